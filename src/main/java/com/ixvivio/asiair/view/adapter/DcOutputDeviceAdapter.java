/*
 * Binds DC output device items through data binding. Each row's binding receives the item, its
 * position and the click listener, and the layout uses that listener to report clicks through
 * OnDcDeviceClickListener.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixvivio.asiair.databinding.LayoutDcOutputDeviceItemBinding;
import com.ixvivio.asiair.entity.DcDeviceBean;

import java.util.List;

public class DcOutputDeviceAdapter extends CommonBindAdapter<DcDeviceBean, LayoutDcOutputDeviceItemBinding> {

    OnDcDeviceClickListener listener;

    public DcOutputDeviceAdapter(Context context, List<DcDeviceBean> datas) {
        super(context, com.ixvivio.asiair.R.layout.layout_dc_output_device_item, datas);
    }

    @Override
    public LayoutDcOutputDeviceItemBinding createBinding(ViewGroup viewGroup, int i, int mLayoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), mLayoutId, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(CommonBindAdapter.UserAdapterHolder holder, int position) {
        LayoutDcOutputDeviceItemBinding binding = (LayoutDcOutputDeviceItemBinding)holder.getBinding();
        binding.setBean(getItem(position));
        binding.setPos(position);
        // A listener set after a row is bound reaches that row only when it is rebound.
        if (this.listener != null) {
            binding.setClick(listener);
        }
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    public void setOnDcDeviceClickListener(OnDcDeviceClickListener listener) {
        this.listener = listener;
    }

    public interface OnDcDeviceClickListener {
        public void onItemClick(DcDeviceBean bean, int pos);
    }
}
