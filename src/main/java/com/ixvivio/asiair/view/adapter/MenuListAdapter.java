/*
 * Binds the page-mode menu, giving each row's button a label and a left icon chosen by the item's
 * index. The polar alignment entry switches its icon on the southern flag given at construction.
 * The button's selected state follows the item's checked flag.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.MenuBean;

import java.util.List;

public class MenuListAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    /**
     * Read only for index 3; it is boxed, so a null value would throw when unboxed there.
     */
    Boolean isSouthern = false;
    public MenuListAdapter(List<MenuBean> data, Boolean isSouthern) {
        super(R.layout.item_page_menu_list, data);
        this.isSouthern = isSouthern;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        Context context = helper.itemView.getContext();
        AppCompatButton btn = helper.getView(R.id.page_mode_btn);
        Drawable d = null;
        // Indexes 0 to 6 each map to a label and an icon. Any other index sets neither, so the
        // button keeps the label and icon from a recycled row.
        switch (item.getIndex()) {
            case 0:
                btn.setText(context.getString(R.string.scene_preview));
                d = context.getResources().getDrawable(R.drawable.ic_menu_preview);
                break;
            case 1:
                btn.setText(context.getString(R.string.scene_focus));
                d = context.getResources().getDrawable(R.drawable.ic_menu_focus);
                break;
            case 2:
                btn.setText(context.getString(R.string.scene_autorun));
                d = context.getResources().getDrawable(R.drawable.ic_menu_auto_run);
                break;
            case 3:
                btn.setText(context.getString(R.string.scene_pa));
                if (isSouthern) {
                    d = context.getResources().getDrawable(R.drawable.ic_menu_pa_scp);
                } else {
                    d = context.getResources().getDrawable(R.drawable.ic_menu_pa_ncp);
                }

                break;
            case 4:
                btn.setText(context.getString(R.string.scene_live));
                d = context.getResources().getDrawable(R.drawable.ic_menu_stack);
                break;
            case 5:
                btn.setText(context.getString(R.string.scene_video));
                d = context.getResources().getDrawable(R.drawable.ic_menu_video);
                break;
            case 6:
                btn.setText(context.getString(R.string.scene_plan));
                d = context.getResources().getDrawable(R.drawable.ic_menu_plan);
                break;
            default:
                break;
        }
        // The call sets all four compound drawables, so it clears the top, right and bottom ones
        // and sets only the left.
        if (d != null)
            btn.setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);
        // Selected state lets the button's selector background show the current mode.
        btn.setSelected(item.getChecked());
    }
}
