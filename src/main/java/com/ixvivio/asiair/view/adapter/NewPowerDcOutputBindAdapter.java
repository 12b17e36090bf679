package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvivio.asiair.databinding.ItemDc12vOuputNewBindBinding;
import com.ixvivio.asiair.entity.DcDeviceBean;
import com.ixvivio.asiair.model.api.entity.DcOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the power box's DC outputs: a switch, the device type picked for the port (from the
 * same list of names as the activity), the PWM level for dew heaters and flat panels, and the
 * voltage and current read back.
 */
public class NewPowerDcOutputBindAdapter extends CommonBindAdapter<DcOutput, ItemDc12vOuputNewBindBinding> {

    private OnItemChildClickListener childClickListener;
    private OnItemPickClickListener pickClickListener;
    private OnProgressChangeListener progressChangeListener;
    private OnTypeChangeListener typeChangeListener;

    public NewPowerDcOutputBindAdapter(Context context, List<DcOutput> datas) {
        super(context, com.ixvivio.asiair.R.layout.item_dc_12v_ouput_new_bind, datas);
    }

    @Override
    public ItemDc12vOuputNewBindBinding createBinding(ViewGroup viewGroup, int i, int mLayoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), mLayoutId, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(CommonBindAdapter.UserAdapterHolder holder, int position) {
        ItemDc12vOuputNewBindBinding binding = (ItemDc12vOuputNewBindBinding) holder.getBinding();
        DcOutput bean = getItem(position);
        binding.setVm(bean);
        binding.setPos(position);
        binding.setClick(childClickListener);
        binding.setPick(pickClickListener);

        // The level is sent when the finger leaves the bar, and by one step with the - and + buttons.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeProgress(position, seekBar.getProgress());
            }
        });
        binding.ivReduce.setOnClickListener(v -> changeProgress(position, Math.max(0, bean.IntStateObser.get() - 1)));
        binding.ivAdd.setOnClickListener(v -> changeProgress(position, Math.min(binding.seekBar.getMax(), bean.IntStateObser.get() + 1)));

        // The device list of the row opens from the picker; choosing a device changes the port type.
        List<DcDeviceBean> devices = new ArrayList<>();
        String[] names = deviceNames(mContext);
        for (int i = 0; i < names.length; i++) {
            devices.add(new DcDeviceBean(i, names[i], bean.typeObser));
        }
        DcOutputDeviceAdapter deviceAdapter = new DcOutputDeviceAdapter(mContext, devices);
        deviceAdapter.setOnDcDeviceClickListener((device, pos) -> {
            binding.deviceRecycle.setVisibility(View.GONE);
            if (typeChangeListener != null && device.getIndex() != bean.typeObser.get()) {
                typeChangeListener.onTypeChange(position, device.getIndex());
            }
        });
        binding.deviceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        binding.deviceRecycle.setAdapter(deviceAdapter);
        binding.deviceRecycle.setVisibility(View.GONE);
        binding.devicePicker.setOnClickListener(v -> binding.deviceRecycle.setVisibility(
                binding.deviceRecycle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        binding.executePendingBindings();
    }

    private void changeProgress(int position, int progress) {
        getItem(position).IntStateObser.set(progress);
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChange(position, progress);
        }
    }

    private static String[] deviceNames(Context context) {
        return new String[]{
                context.getString(com.ixvivio.asiair.R.string.common_mount),
                context.getString(com.ixvivio.asiair.R.string.common_camera),
                context.getString(com.ixvivio.asiair.R.string.common_focuser),
                context.getString(com.ixvivio.asiair.R.string.common_dew_heater),
                context.getString(com.ixvivio.asiair.R.string.common_flat_panel),
                context.getString(com.ixvivio.asiair.R.string.common_others)
        };
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.childClickListener = listener;
    }

    public void setOnItemPickClickListener(OnItemPickClickListener listener) {
        this.pickClickListener = listener;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    public void setOnTypeChangeListener(OnTypeChangeListener listener) {
        this.typeChangeListener = listener;
    }

    /**
     * Dew heaters (3) and flat panels (4) are driven by PWM, so they get a level instead of on/off.
     */
    public static boolean isPosThreeOrFour(int type) {
        return type == 3 || type == 4;
    }

    /**
     * "12.1V 0.52A"; red when the current is too high. Empty while no reading came (voltage -1).
     */
    public static CharSequence getAvStr(double v, double a, boolean err) {
        if (v == -1) {
            return "";
        }
        String text = String.format(Locale.US, "%.1fV %.2fA", v, a);
        if (!err) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The device name of the port, with its PWM level when it is a dew heater or flat panel that is on.
     */
    public static CharSequence getDeviceStr(boolean state, int type, String name, int intState) {
        String device = name == null ? "" : name;
        if (state && isPosThreeOrFour(type)) {
            return device + " " + intState + "%";
        }
        return device;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(DcOutput bean, int position);
    }

    public interface OnItemPickClickListener {
        void onItemPickClick(DcOutput bean, int position);
    }

    public interface OnProgressChangeListener {
        void onProgressChange(int position, int progress);
    }

    public interface OnTypeChangeListener {
        void onTypeChange(int position, int type);
    }
}
