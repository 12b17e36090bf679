/*
 * Base RecyclerView adapter for data-binding rows. Subclasses create the binding in createBinding
 * and fill it in onBindViewHolder, while this class keeps the context, layout id and item list and
 * wraps each binding in a holder.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonBindAdapter<T, R extends ViewDataBinding> extends RecyclerView.Adapter<CommonBindAdapter.UserAdapterHolder> {

    protected Context mContext;

    protected LayoutInflater mInflater;

    /**
     * Held by reference rather than copied, and a null list counts as zero items.
     */
    protected List<T> mDatas;

    protected int mLayoutId;

    public CommonBindAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public UserAdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserAdapterHolder(createBinding(viewGroup, i, mLayoutId));


    }

    @Override
    public int getItemCount() {
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    public abstract R createBinding(ViewGroup viewGroup, int i, int mLayoutId);


    /**
     * Non-static, so each holder belongs to the adapter instance that created it. It keeps the
     * binding so the row can be rebound without inflating again.
     */
    public class UserAdapterHolder extends RecyclerView.ViewHolder {
        private R binding;

        UserAdapterHolder(R binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public R getBinding() {
            return binding;
        }
    }

    /**
     * There is no bounds check, so the position must lie within the list.
     */
    public T getItem(int positon) {
        return mDatas.get(positon);
    }

}
