/*
 * Lists PoiBean places in item_map_poi_select_layout, showing the alias or title, the address and
 * an icon chosen by kind. Search-tip rows get a search icon and no custom button. Other rows pick
 * their icon by type, and when selection is supported, the row at selectedIndex gets a tinted
 * background plus, for type 2, the custom button. Selection is a single index held here.
 */
package com.ixvivio.community.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.PoiBean;

import java.util.List;

public class MapPoiAdapter extends BaseQuickAdapter<PoiBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * until setSelectedIndex is called.
     */
    private int selectedIndex = 0;
    private boolean supportSelect = true;

    public MapPoiAdapter(List<PoiBean> data, Boolean supportSelect) {
        super(R.layout.item_map_poi_select_layout, data);
        // The Boolean is unboxed here, so supportSelect must not be null.
        this.supportSelect = supportSelect;

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full rebind is needed so that both the previously selected row and the newly selected
        // one redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiBean dto) {
        View rlItem = baseViewHolder.getView(R.id.rl_item);
        TextView tvTitleTitle = baseViewHolder.getView(R.id.tv_location_name);//标题
        TextView tvTitleDetail = baseViewHolder.getView(R.id.tv_location_detail);//详情
        ImageView imageView = baseViewHolder.getView(R.id.image_view);//左侧图标
        TextView tvCustomize = baseViewHolder.getView(R.id.tv_customize);//右侧按钮自定义
        TextView tvSelect = baseViewHolder.getView(R.id.tv_select);//选中按钮

        String title = dto.getTitle();
        // A non-empty alias replaces the title; for example, alias "Home" is shown instead of the
        // place's title.
        tvTitleTitle.setText(!TextUtils.isEmpty(dto.getAlias()) ? dto.getAlias() : title);
        tvTitleDetail.setText(dto.getAddress());

        // Tip rows skip the whole selection branch; when selection is supported their background is
        // cleared so that a recycled highlighted row does not stay tinted.
        if (dto.isTip()) {
            imageView.setImageResource(R.drawable.search_nav_search);
            tvCustomize.setVisibility(View.GONE);
            if (supportSelect) {
                rlItem.setBackgroundResource(R.color.transparent);
            }
        } else {
            //自定义的地址
            if (dto.getType() == 2) {
                // Type 2 gets the pick-location icon and type 1 the stargazing icon. Any other
                // type leaves the icon as it was.
                imageView.setImageResource(R.drawable.ic_loaction_pick);
            } else if (dto.getType() == 1) {
                imageView.setImageResource(R.drawable.com_ic_strargazing);
            }

            // When selection is off, neither the row background nor the custom button's visibility
            // is touched.
            if (supportSelect) {
                //选中
                if (selectedIndex == baseViewHolder.getPosition()) {
                    // In the selected row, type 2 shows the custom button and type 1 hides it. The
                    // highlight applies to either type.
                    if (dto.getType() == 2) {
                        tvCustomize.setVisibility(View.VISIBLE);
                    } else if (dto.getType() == 1) {
                        tvCustomize.setVisibility(View.GONE);
                    }
                    rlItem.setBackgroundResource(R.color.bg_user_color_start_95);
                } else {
                    tvCustomize.setVisibility(View.GONE);
                    rlItem.setBackgroundResource(R.color.transparent);
                }
            }
        }
    }
}
