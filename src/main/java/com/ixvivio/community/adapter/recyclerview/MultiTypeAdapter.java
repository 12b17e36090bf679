/*
 * Adapter for lists whose rows use several layouts: multiViewTyper gives each item a view type,
 * addViewTypeToLayoutMap ties each type to a layout, and onCreateViewHolder inflates that layout.
 * The constructor subscribes to the observable list and turns each change into a RecyclerView
 * notification, mapping list indices to adapter positions when reserve is set. Layouts for every
 * type the typer can return have to be registered before the first view holder is created.
 */
package com.ixvivio.community.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.view.recyclerview.BindingViewHolder;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 多布局: picks each row's layout from its item's view type and follows the observable list.
 */
public class MultiTypeAdapter<T> extends BaseViewAdapter<T> {

    /**
     * View type to layout resource; filled only through addViewTypeToLayoutMap, and a repeated
     * type replaces the earlier layout.
     */
    private final ArrayMap<Integer, Integer> mItemTypeToLayoutMap = new ArrayMap<>();

    private final MultiViewTyper<T> multiViewTyper;

    private WeakReference<Function1<Integer, Unit>> weakReference;

    public WeakReference<Function1<Integer, Unit>> getWeakReference() {
        return weakReference;
    }

    public MultiTypeAdapter(Context context, ObservableList<T> list, MultiViewTyper<T> multiViewTyper) {
        super(context, list);
        this.multiViewTyper = multiViewTyper;
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                // With reserve, list index i sits at adapter position size-1-i, so a range
                // starting at i with n items maps to start size-i-n: for 10 items, a change of 3
                // items at 2 notifies positions 5 to 7.
                notifyItemRangeChanged(reserve ? getItemCount() - positionStart - itemCount : positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeInserted(reserve ? getItemCount() - positionStart - itemCount : positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                // Moves are not mapped position by position; the whole list is rebound.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                // An empty list also resets mLastPosition, so the next items animate from the
                // start again.
                if (sender == null || sender.isEmpty()) {
                    mLastPosition = -1;
                    notifyDataSetChanged();
                } else {
                    // The size here is already after removal: 10 items minus 3 removed at 2 leaves
                    // 7, and 7-2 gives 5, the first of the old positions 5 to 7.
                    notifyItemRangeRemoved(reserve ? getItemCount() - positionStart : positionStart, itemCount);
                }
            }
        });
    }

    /**
     * 获取当前 item 的类型 id
     */
    @Override
    public int getItemViewType(int position) {
        // Reverses the same way as onBindViewHolder, so the type matches the item bound at this
        // position.
        return multiViewTyper.getViewType(list.get(reserve ? getItemCount() - 1 - position : position));
    }

    /**
     * 增加 view 类型 id 到 Layout 的映射关系
     */
    public void addViewTypeToLayoutMap(Integer viewType, Integer layoutRes) {
        mItemTypeToLayoutMap.put(viewType, layoutRes);
    }

    protected int getLayoutRes(int viewType) {
        // Unboxes the map value, so a type with no registered layout throws a NullPointerException
        // here.
        return mItemTypeToLayoutMap.get(viewType);
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; RecyclerView attaches
        // it.
        return new BindingViewHolder<>(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false));
    }

    /**
     * 视图类型绑定接口
     */
    public interface MultiViewTyper<T> {
        int getViewType(T item);
    }
}
