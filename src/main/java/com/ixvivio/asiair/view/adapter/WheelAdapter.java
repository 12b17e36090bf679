/*
 * Lists one editable row per entry in the chosen filter-name list, and pairs each name with the
 * exposure at the same index in the parallel exposure list. A row's name is either one of the
 * preset names, with the first preset replaced by the row's 1-based index and shown through a
 * picker, or free text typed into an edit box; the check box switches between the two modes.
 * Finishing an edit writes the typed name into the adapter's per-position maps and reports it to
 * the name listener. Picker and row taps are only forwarded to the view-click listener. Only the
 * row at selectPos shows its controls and highlight, and other rows show just their values.
 */
package com.ixvivio.asiair.view.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.socket.callback.OnNameUpdateListener;
import com.ixvivio.asiair.view.pop.DropDownBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.ViewHolder> {
    private static final String TAG = "WheelAdapter";
    /**
     * Position-to-name maps seeded from the filter list; lastChosenMap is what each bind displays,
     * and both receive the typed name when an edit finishes.
     */
    private HashMap<Integer, String> chosenMap = new HashMap<>();
    private HashMap<Integer, String> lastChosenMap = new HashMap<>();
    private ArrayList<String> mChosenFilterList;//选择过的滤镜
    /**
     * Read by position in onBindViewHolder, so it needs an entry for every row of the filter list;
     * updateData does not replace it.
     */
    private ArrayList<Float> mChosenExpList;
    private OnViewClickListener onViewClickListener;
    /**
     * Row whose controls are shown; the pickers, switch and background of every other row are set
     * INVISIBLE.
     */
    private int selectPos = 0;
    private OnNameUpdateListener mOnNameUpdateListener;

    /**
     * A row's exposure must equal one of these exactly once it is turned into whole seconds plus
     * "s".
     */
    public final ArrayList<String> expDictArray = new ArrayList<>(Arrays.asList(
            "1s", "2s", "3s", "5s", "8s", "10s", "15s", "20s"));
    /**
     * Preset names; a name found here, after entry 0 is swapped for the row index, is shown with
     * the picker instead of the text box.
     */
    public final ArrayList<String> filterDictArray = new ArrayList<>(Arrays.asList(
            "default", "R", "G", "B", "L", "S", "H", "O", "Dark", "None"));

    public WheelAdapter(ArrayList<String> chosenFilterList, ArrayList<Float> chosenExpList) {
        mChosenFilterList = chosenFilterList;
        mChosenExpList = chosenExpList;
        // Seeds both maps so the first bind has a name for each row.
        updateLastChosenMap();
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Full refresh because the old and new selected rows, and the divider on the row above
        // each, all change.
        notifyDataSetChanged();
    }

    public void setOnNameUpdateListener(OnNameUpdateListener onNameUpdateListener) {
        this.mOnNameUpdateListener = onNameUpdateListener;
    }

    /**
     * Replaces only the name list; the exposure list stays the one passed to the constructor.
     */
    public void updateData(ArrayList<String> data) {
        this.mChosenFilterList = data;
        updateLastChosenMap();
        this.notifyDataSetChanged();
    }

    /**
     * Copies list index i to key i in both maps; keys at or above the new size keep their old
     * values because the maps are never cleared. A null list returns early and an empty one
     * changes nothing.
     */
    public void updateLastChosenMap() {
        if (mChosenFilterList == null) return;
        for (int i = 0; i < mChosenFilterList.size(); i++) {
            lastChosenMap.put(i, mChosenFilterList.get(i));
            chosenMap.put(i, mChosenFilterList.get(i));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wheel_name_edit_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The 1-based index doubles as the default name: it replaces "default" in the preset copy,
        // and an empty edit falls back to it.
        String indexString = String.valueOf(position + 1);
        holder.mIndexTv.setText(indexString);
        // 创建过滤数组的副本
        List<String> filterList = new ArrayList<>();
        // A per-row copy, so overwriting entry 0 leaves filterDictArray unchanged.
        for (String filterName : filterDictArray) {
            filterList.add(filterName);
        }
        // 将默认过滤器名称替换为 "索引"
        filterList.set(0, indexString);

        // Registered before setChecked below, so that call swaps picker and edit box whenever it
        // really flips the state; checked means free-text entry.
        holder.inputSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.mFilterPicker.setVisibility(View.GONE);
                    holder.editText.setVisibility(View.VISIBLE);
                } else {
                    holder.mFilterPicker.setVisibility(View.VISIBLE);
                    holder.editText.setVisibility(View.GONE);
                }
            }
        });

        boolean isInList = false;
        holder.mExpLayout.setVisibility(View.VISIBLE);
        // The name comes from lastChosenMap, so a name typed earlier wins over the passed-in list
        // until updateData or the constructor reseeds it.
        String targetString = lastChosenMap.get(position);

        // 查找当前名称是否在滤镜列表中
        for (int i = 0; i < filterList.size(); i++) {
            // Example: row 3 holding "3" matches the swapped entry 0 and uses the picker, while a
            // name matching no preset leaves the switch checked and shows in the text box.
            if (filterList.get(i).equals(targetString)) {
                isInList = true;
                DropDownBean bean = new DropDownBean(0, targetString);
                holder.mFilterPicker.setText(bean.getTitle());
                holder.mFilterPicker.setTag(bean);
                // Dark frames get no exposure block; every other match keeps it, and an unmatched
                // name keeps the visibility set before the loop.
                if ("Dark".equals(targetString)) {
                    holder.mExpLayout.setVisibility(View.GONE);
                } else {
                    holder.mExpLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        holder.inputSwitch.setChecked(!isInList);
        holder.editText.setText(targetString);
        holder.mFilterValueTv.setText(targetString);

        holder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The trimmed text goes to the value label as typed, even when empty; only the
                    // stored and reported name falls back to the index. A blank edit on row 2
                    // stores "2" while the label shows nothing.
                    String editString = holder.editText.getText().toString().trim();
                    holder.mFilterValueTv.setText(editString);
                    if (TextUtils.isEmpty(editString)) {
                        editString = String.valueOf(position + 1);
                    }

                    // 更新 chosenMap
                    chosenMap.put(position, editString);

                    // 更新 lastChosenMap
                    lastChosenMap.put(position, editString);

                    // 通知名称更新
                    if (mOnNameUpdateListener != null) {
                        mOnNameUpdateListener.onNameUpdate(position, editString);
                    }

                    // Rebinding reruns the preset lookup, so typing a preset name such as "R"
                    // turns the row back into picker mode.
                    notifyDataSetChanged();
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs.
                return false;
            }
        });


        // 更新曝光时间数据
        for (int i = 0; i < expDictArray.size(); i++) {
            // Fractional exposures are truncated: 2.5f becomes "2s" and matches, whereas 4f gives
            // "4s", which is not listed, so this bind does not set the picker text or tag.
            if (expDictArray.get(i).equals(mChosenExpList.get(position).intValue() + "s")) {
                DropDownBean bean = new DropDownBean(mChosenExpList.get(position).intValue(), expDictArray.get(i));
                holder.mExpPicker.setText(bean.getTitle());
                holder.mExpPicker.setTag(bean);
                holder.mExpValueTv.setText(expDictArray.get(i));
            }
        }

        // The selected row shows the edit box or the picker according to the switch; unselected
        // rows hide every control but keep their value labels.
        if (selectPos == position) {
            if (holder.inputSwitch.isChecked()) {
                holder.editText.setVisibility(View.VISIBLE);
            } else {
                holder.mFilterPicker.setVisibility(View.VISIBLE);
            }
            holder.inputSwitch.setVisibility(View.VISIBLE);
            holder.mExpPicker.setVisibility(View.VISIBLE);
            holder.mBg.setVisibility(View.VISIBLE);
        } else {
            holder.editText.setVisibility(View.INVISIBLE);
            holder.mFilterPicker.setVisibility(View.INVISIBLE);
            holder.inputSwitch.setVisibility(View.INVISIBLE);
            holder.mExpPicker.setVisibility(View.INVISIBLE);
            holder.mBg.setVisibility(View.INVISIBLE);
        }

        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    // Only reports the position; this adapter changes selectPos only through
                    // setSelectPos.
                    onViewClickListener.onItemClick(position);
                }
            }
        });

        holder.mFilterPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    // Passes the tapped picker view and the position; the name itself is not
                    // changed here.
                    onViewClickListener.onPickFilterNameClick(v, position);
                }
            }
        });

        holder.mExpPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onPickExpClick(v, position);
                }
            }
        });

        // No divider under the last row, the selected row or the row just above it. With 5 rows
        // and selectPos 2, rows 1, 2 and 4 have no divider.
        if (position == mChosenFilterList.size() - 1) {
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            if (selectPos == position) {
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                if (selectPos - 1 == position) {
                    holder.dividerLine.setVisibility(View.GONE);
                } else {
                    holder.dividerLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mChosenFilterList == null ? 0 : mChosenFilterList.size();
    }

    /**
     * Holds the views of one row, looked up once per inflated item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        CheckBox inputSwitch;
        View dividerLine;
        FrameLayout mRootView, mExpLayout;
        View mBg;
        TextView mIndexTv, mFilterValueTv, mExpValueTv;
        TextView mFilterPicker, mExpPicker;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.rl_root);
            mBg = itemView.findViewById(R.id.bg_view);
            mFilterValueTv = itemView.findViewById(R.id.tv_filter_value);
            mExpValueTv = itemView.findViewById(R.id.tv_exp_value);
            mIndexTv = itemView.findViewById(R.id.index_tv);
            mFilterPicker = itemView.findViewById(R.id.filter_picker);
            mExpPicker = itemView.findViewById(R.id.af_exp_picker);
            mExpLayout = itemView.findViewById(R.id.af_exp_time_layout);
            inputSwitch = itemView.findViewById(R.id.input_switch);
            editText = itemView.findViewById(R.id.edit_text);
            dividerLine = itemView.findViewById(R.id.divider_line);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Callbacks for row, name-picker and exposure-picker taps, each given the position captured at
     * bind time.
     */
    public interface OnViewClickListener {
        void onItemClick(int position);

        void onPickFilterNameClick(View v, int position);

        void onPickExpClick(View v, int position);
    }
}
