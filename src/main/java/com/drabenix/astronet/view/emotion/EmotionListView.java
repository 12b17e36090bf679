/*
 * Shows emotion images in an eight-column grid that types into an EditText. buildEmotionViews
 * installs the grid layout and an EmotionAdapter. The adapter's click callback inserts the tapped
 * emotion's code at the cursor, turned by EmojiSpanBuilder into an image span. The field therefore
 * holds the code text, displayed as a picture.
 */
package com.drabenix.astronet.view.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.astronet.R;

import java.util.ArrayList;
import java.util.List;

public class EmotionListView extends RecyclerView {
    private RecyclerView.Adapter mAdapter;

    private final int currentWidth = -1;
    private final int currentHeight = -1;

    public EmotionListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EmotionListView(Context context) {
        this(context, null);
    }


    /**
     * build emotions
     *
     * @param editText the EditText that emotion changed
     * @param emotions emotion data source
     * @param width    emotion panel width
     * @param height   emotion panel height
     */
    public void buildEmotionViews(EditText editText, List<Emotion> emotions, int width, int height) {
        // On null or empty input, the list gets no layout manager and no adapter.
        if (emotions == null || emotions.isEmpty() || editText == null) {
            return;
        }
        // Both fields are fixed at -1, so this returns early only when width and height are both
        // -1.
        if (currentWidth == width && currentHeight == height) {
            return;
        }
        setLayoutManager(new GridLayoutManager(getContext(), 8));
        setAdapter(new EmotionAdapter(getContext(), emotions, new MyCallBack<Emotion>() {
            @Override
            public void callBack(Emotion emotion) {
                // The code goes in at the selection start, and any selected text is kept.
                int index = editText.getSelectionStart();
                editText.getEditableText().insert(index, EmojiSpanBuilder.buildEmotionSpannable(getContext(), emotion.text));
            }
        }));
    }

    /**
     * Holds the emotion list and the click callback. A null list is replaced by an empty one, so
     * getItemCount returns 0.
     */
    public static class EmotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Emotion> mEmotions;
        private final Context mContext;
        MyCallBack<Emotion> callBack;

        public EmotionAdapter(Context context, List<Emotion> emotions, MyCallBack<Emotion> callBack) {
            mEmotions = emotions == null ? new ArrayList<>() : emotions;
            mContext = context;
            this.callBack = callBack;
        }


        /**
         * Binds in ListView style: reuses convertView when one is given, otherwise inflates the
         * item layout, then shows the image for the position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.vh_emotion_item_layout, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            image.setImageResource(mEmotions.get(position).drawableRes);
            return convertView;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.vh_emotion_item_layout, parent, false);
            // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract. The image
            // view is looked up again on each bind.
            return new RecyclerView.ViewHolder(convertView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ImageView image = holder.itemView.findViewById(R.id.image);
            image.setImageResource(mEmotions.get(position).drawableRes);
            // The position is captured at bind time, so a click reports the emotion that was at
            // that position when it was bound.
            holder.itemView.setOnClickListener(v -> callBack.callBack(mEmotions.get(position)));
        }

        @Override
        public int getItemCount() {
            return mEmotions.size();
        }
    }
}
