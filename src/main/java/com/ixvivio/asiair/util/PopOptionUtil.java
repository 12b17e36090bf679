/*
 * Shows a small popup of star actions above an anchor view and sends each tap to a PopClickEvent
 * listener. The constructor inflates the layout, makes visible the buttons whose localized labels
 * appear in menuText, and measures the popup once. Call setOnPopClickEvent before show, because
 * show is where the listeners get attached.
 */
package com.ixvivio.asiair.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvivio.asiair.R;

import java.util.List;

public class PopOptionUtil {

    private TextView deleteBtn, removeBtn, addToBtn, renameBtn;

    private Context mContext;
    private int popupWidth, popupHeight;
    private PopupWindow popupWindow;
    private PopClickEvent mEvent;


    /**
     * Each entry in menuText is compared with the localized label strings, so callers must pass
     * the same resource strings. Buttons it does not match keep whatever visibility the layout
     * gives them.
     */
    public PopOptionUtil(Context context, List<String> menuText) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_star_operat_pop, null);
        deleteBtn = view.findViewById(R.id.tv_delete);
        removeBtn = view.findViewById(R.id.tv_remove);
        addToBtn = view.findViewById(R.id.tv_dadd_to);
        renameBtn = view.findViewById(R.id.tv_rename);

        for (String item : menuText){
            if (item.equals(context.getString(R.string.delete))){
                deleteBtn.setVisibility(View.VISIBLE);
            }
            if (item.equals(context.getString(R.string.remove))){
                removeBtn.setVisibility(View.VISIBLE);
            }
            if (item.equals(context.getString(R.string.star_add_to))){
                addToBtn.setVisibility(View.VISIBLE);
            }
            if (item.equals(context.getString(R.string.rename))){
                renameBtn.setVisibility(View.VISIBLE);
            }
        }
        // The last argument makes the popup focusable, so it takes input while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Measuring here, before anything is shown, gives the size that show needs to place the
        // popup; UNSPECIFIED lets the content take its natural size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = view.getMeasuredWidth();
        popupHeight = view.getMeasuredHeight();
    }

    public void show(View anchorView) {
        initEvent();
        int[] location = new int[2];
        // Example: an anchor at x=100 with width 200 and a popup width of 80 gives x = 100 + 100 -
        // 40 = 160. Subtracting popupHeight from the anchor's top edge puts the popup's bottom
        // edge on that top edge.
        anchorView.getLocationOnScreen(location);
        // center horizontally above the anchor
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                location[0] + anchorView.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight);
    }

    /**
     * Only stores the listener; it takes effect on the next show.
     */
    public void setOnPopClickEvent(PopClickEvent event) {
        this.mEvent = event;
    }

    /**
     * Called on every show, replacing earlier listeners. With no listener set, the buttons get
     * none and taps do nothing.
     */
    private void initEvent() {
        if (mEvent != null) {
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEvent.onDeleteClick();
                    // Each button runs its callback first and then closes the popup.
                    popupWindow.dismiss();
                }
            });

            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEvent.onRemoveClick();
                    popupWindow.dismiss();
                }
            });
            addToBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEvent.onAddToClick();
                    popupWindow.dismiss();
                }
            });
            renameBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEvent.onRenameClick();
                    popupWindow.dismiss();
                }
            });
        }
    }
}
