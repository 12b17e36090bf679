/*
 * Bottom sheet that lists SelectorBean rows with an optional title and cancel button. The title
 * and cancel text come from the constructor and are applied in onCreate. setData fills the list,
 * and tapping a row sends its position and bean to the pick listener and then closes the sheet.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvivio.community.R;

import java.util.ArrayList;

public class CustomSelectorBottomPopup extends BottomPopupView {

  /**
   * Optional; a row tap still dismisses the sheet when no listener is set.
   */
  public OnMySelectorPickListener mySelectorPickListener;
  RecyclerView recyclerView;
  private Context mContext;

  private ArrayList<SelectorBean> data = new ArrayList<>();

  private SelectorAdapter adapter = new SelectorAdapter();

  private String titleStr = null;
  /**
   * Null hides the cancel button; otherwise the button shows this text and only dismisses the
   * sheet.
   */
  private String cancelStr = null;

  /**
   * Pass null for titleStr or cancelStr to hide that view.
   */
  public CustomSelectorBottomPopup(Context context, String titleStr, String cancelStr) {
    super(context);
    this.mContext = context;

    this.titleStr = titleStr;

    this.cancelStr = cancelStr;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_bottom_selector;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    TextView tv_title = findViewById(R.id.tv_title);
    TextView tv_cancel = findViewById(R.id.tv_cancel);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);
    // The bean comes from data by adapter position, so data and the adapter contents must stay in
    // the same order, which setData keeps.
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
   * Clears the adapter's old rows first, so repeated calls replace the rows instead of adding to
   * them. This works before the sheet is created because the adapter exists from construction.
   */
  public void setData(ArrayList<SelectorBean> data) {
    this.data = data;
    if (adapter != null) {
      adapter.getData().clear();
      adapter.setList(data);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onShow() {
    super.onShow();
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
  }

  public void setMySelectorPickListener(OnMySelectorPickListener listener) {
    this.mySelectorPickListener = listener;
  }

  public interface OnMySelectorPickListener {
    void onItemPick(int position, SelectorBean bean);
  }

  /**
   * Holds no selection state, unlike the bean in CustomPartShadowPopupView; key is null when only
   * value is given.
   */
  public static class SelectorBean {
    private String key;
    private String value;

    public SelectorBean(String value) {
      this.value = value;
    }

    public SelectorBean(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * Binds only the value text and draws no selection highlight.
   */
  public class SelectorAdapter extends BaseQuickAdapter<SelectorBean, BaseViewHolder> {

    public SelectorAdapter() {
      super(R.layout.dialog_bottom_selector_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectorBean bean) {
      TextView tv_selector_value = baseViewHolder.getView(R.id.tv_selector_value);
      tv_selector_value.setText(bean.getValue());
    }
  }
}
