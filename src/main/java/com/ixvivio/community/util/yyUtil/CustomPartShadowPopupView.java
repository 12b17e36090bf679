/*
 * Dropdown with a partial shadow that lists SelectorBean rows, with an optional title and cancel
 * button. setData fills both the backing list and the adapter. Tapping a row sends its position
 * and bean to the pick listener and then closes the popup. Showing and dismissing are reported to
 * a separate visibility listener as true and false. Selected beans are drawn with a highlight
 * background, a check mark and accent-coloured text.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.valsanor.basemode.log.PLog;
import com.ixvivio.community.R;
import com.ixvivio.community.util.UiUtils;

import java.util.ArrayList;

public class CustomPartShadowPopupView extends PartShadowPopupView {

  /**
   * Optional; a row tap still dismisses the popup when no listener is set.
   */
  public OnMySelectorPickListener mySelectorPickListener;
  RecyclerView recyclerView;
  OnDissmissListener onDissmissListener;
  private Context mContext;

  /**
   * Rows are looked up here by adapter position, so this list must be in the same order as the
   * adapter contents.
   */
  private ArrayList<SelectorBean> data = new ArrayList<>();

  private SelectorAdapter adapter = new SelectorAdapter();

  /**
   * Null hides the title view; onCreate reads it once, so it must be set before the popup is
   * created.
   */
  private String titleStr = null;
  /**
   * Null hides the cancel button; otherwise the button shows this text and only dismisses the
   * popup.
   */
  private String cancelStr = null;

  public CustomPartShadowPopupView(Context context) {
    super(context);
    this.mContext = context;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout._xpopup_custom_part_shadow_popup;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    TextView tv_title = findViewById(R.id.tv_title);
    TextView tv_cancel = findViewById(R.id.tv_cancel);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);
    // The lambda's adapter parameter shadows the field, and the bean passed to the listener is
    // taken from data, not from the adapter.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      if (mySelectorPickListener != null) {
        mySelectorPickListener.onItemPick(position, data.get(position));
      }
      dismiss();
    });
    tv_cancel.setOnClickListener(v -> dismiss());
    if (cancelStr == null) {
      tv_cancel.setVisibility(GONE);
    } else {
      tv_cancel.setVisibility(VISIBLE);
      tv_cancel.setText(cancelStr);
    }
    if (titleStr == null) {
      tv_title.setVisibility(GONE);
    } else {
      tv_title.setVisibility(VISIBLE);
      tv_title.setText(titleStr);
    }
  }

  /**
   * Clears the adapter's old rows before setting the new list, so repeated calls replace the rows
   * instead of adding to them. This works before onCreate because the adapter is built along with
   * the popup.
   */
  public void setData(ArrayList<SelectorBean> data) {
    this.data = data;
    if (adapter != null) {
      adapter.getData().clear();
      adapter.setList(data);
      adapter.notifyDataSetChanged();
    }
  }

  public void setTitleStr(String title) {
    this.titleStr = title;
  }

  /**
   * Reports true to the visibility listener after the base show logic has run.
   */
  @Override
  protected void onShow() {
    super.onShow();
    PLog.INSTANCE.e("弹窗显示");
    if (onDissmissListener != null) {
      onDissmissListener.onDissmiss(true);
    }
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
    PLog.INSTANCE.e("弹窗消失");

    if (onDissmissListener != null) {
      onDissmissListener.onDissmiss(false);
    }
  }

  public void setOnDissmissListener(OnDissmissListener onDissmissListener) {
    this.onDissmissListener = onDissmissListener;
  }

  public void setMySelectorPickListener(OnMySelectorPickListener listener) {
    this.mySelectorPickListener = listener;
  }

  public interface OnMySelectorPickListener {
    void onItemPick(int position, SelectorBean bean);
  }

  /**
   * isShowing is true when called from onShow and false when called from onDismiss.
   */
  public interface OnDissmissListener {
    void onDissmiss(boolean isShowing);
  }

  /**
   * value is the displayed text; key is null when the one-argument constructor is used; isSelected
   * controls highlighting in the adapter.
   */
  public static class SelectorBean {
    private String key;
    private String value;

    private boolean isSelected;

    public SelectorBean(String value) {
      this.value = value;
    }

    public SelectorBean(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public boolean isSelected() {
      return isSelected;
    }

    public void setSelected(boolean selected) {
      isSelected = selected;
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * Inner class so it can read mContext. Selected rows get a highlight background, a check mark
   * and accent text; other rows get day or night colours depending on UiUtils.isDarkMode.
   */
  public class SelectorAdapter extends BaseQuickAdapter<SelectorBean, BaseViewHolder> {

    public SelectorAdapter() {
      super(R.layout.dialog_bottom_selector_item1);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectorBean bean) {
      TextView tv_selector_value = baseViewHolder.getView(R.id.tv_selector_value);
      // Every branch sets the background, the check mark visibility and the text colour, because a
      // recycled row view keeps the previous row's state.
      if (bean.isSelected()) {
        baseViewHolder.getView(R.id.root).setBackgroundResource(R.color.com_color_F2F3F7_202020);
        baseViewHolder.getView(R.id.img_selected).setVisibility(VISIBLE);
        tv_selector_value.setTextColor(mContext.getResources()
          .getColor(R.color.com_gradient_red_start));
      } else {
        // Unselected rows pick explicit night or day resources based on the current mode.
        if (UiUtils.INSTANCE.isDarkMode(getContext())) {
          baseViewHolder.getView(R.id.root).setBackgroundResource(R.color.com_main_white_night);
          baseViewHolder.getView(R.id.img_selected).setVisibility(GONE);
          tv_selector_value.setTextColor(mContext.getResources()
            .getColor(R.color.com_text_level_1_night));
        } else {

          baseViewHolder.getView(R.id.root).setBackgroundResource(R.color.com_main_white);
          baseViewHolder.getView(R.id.img_selected).setVisibility(GONE);
          tv_selector_value.setTextColor(mContext.getResources()
            .getColor(R.color.com_text_level_1));
        }
      }
      tv_selector_value.setText(bean.getValue());
    }
  }
}
