/*
 * Shows a grid of emotion icons and, on a tap, inserts the emotion's code into an EditText as text
 * that is already rendered as an image. buildEmotionViews sets an 8-column grid and an
 * EmotionAdapter. The adapter's click callback builds the span through EmojiSpanBuilder and
 * inserts it at the cursor. The adapter only binds icons and forwards clicks; all text handling
 * stays in the callback.
 */
package com.ixvivio.community.view.emotion;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.basemode.interf.MyCallBack;
import com.ixvivio.community.R;

import java.util.ArrayList;
import java.util.List;

public class EmotionListView extends RecyclerView {

    /**
     * Both start at -1 and are compared against the requested size before building.
     */
    private int currentWidth = -1;
    private int currentHeight = -1;
    private RecyclerView.Adapter mAdapter;

    public EmotionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionListView(Context context) {
        this(context, null);
    }

    public void buildEmotionViews(final EditText editText, List<Emotion> emotions, int emotionWidth, int emotionHeight) {
        // With no emotions or no EditText nothing is built, and any earlier layout manager and
        // adapter stay in place.
        if (emotions == null || emotions.isEmpty()) {
            return;
        }
        if (editText == null) {
            return;
        }
        if (currentWidth == emotionWidth && emotionHeight == currentHeight)
            return;

        setLayoutManager(new GridLayoutManager(getContext(), 8));

        setAdapter(new EmotionAdapter(getContext(), emotions, new MyCallBack<Emotion>() {
            @Override
            public void callBack(@NonNull Emotion emotion) {
                // Inserts at the selection start without removing a selected range. The inserted
                // Spannable already carries the image span, so the field needs no later re-parse.
                int selectionStart = editText.getSelectionStart();
                Editable editable = editText.getEditableText();
                editable.insert(selectionStart, EmojiSpanBuilder.buildEmotionSpannable(EmotionListView.this.getContext(), emotion.text));
            }
        }));
    }

    public static class EmotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        public List<Emotion> mEmotions;

        MyCallBack<Emotion> callBack;

        public EmotionAdapter(Context context, List<Emotion> emotions, MyCallBack<Emotion> callBack) {
            // A null list is replaced by an empty one, so getItemCount returns 0 instead of
            // failing.
            this.mEmotions = emotions == null ? new ArrayList<Emotion>() : emotions;
            this.mContext = context;
            this.callBack = callBack;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.vh_emotion_item_layout, parent, false);
            }
            ImageView imageView = convertView.findViewById(R.id.image);
            imageView.setImageResource(mEmotions.get(position).drawableRes);
            return convertView;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.vh_emotion_item_layout, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated view.
            return new RecyclerView.ViewHolder(convertView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.image);
            imageView.setImageResource(mEmotions.get(position).drawableRes);
            // The listener is set on every bind and reports the Emotion at the position captured
            // for this binding.
            holder.itemView.setOnClickListener(view -> {
                callBack.callBack(mEmotions.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return mEmotions.size();
        }

    }

}
