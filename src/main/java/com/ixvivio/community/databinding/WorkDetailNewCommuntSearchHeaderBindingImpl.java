/*
 * Keeps the search header in step with a SearchNewVM. The root ConstraintLayout is hidden when
 * vm.listHistory is empty, and tvCommentNum shows one of two string resources picked by
 * vm.hasMore. A change arrives through setVm, through onFieldChange when the observed list or
 * boolean changes, or through invalidateAll; each path only sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits, re-reads only what they cover and
 * writes only the affected views.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class WorkDetailNewCommuntSearchHeaderBindingImpl extends WorkDetailNewCommuntSearchHeaderBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Only lintv is looked up by id, into slot 2; slot 0 holds the root and slot 1 holds
            // tvCommentNum, which has no entry here.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.lintv, 2);
        }
        // views
        @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

        public WorkDetailNewCommuntSearchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Maps the tree into a 3-slot array first, so the private constructor can cast fixed
            // indexes.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private WorkDetailNewCommuntSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 2 reserves local field ids 0 and 1, which executeBindings registers for
            // listHistory and hasMore.
            super(bindingComponent, root, 2
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            // Clears the tags that mapBindings used to locate these bound views.
            this.mboundView0.setTag(null);
            this.tvCommentNum.setTag(null);
            setRootTag(root);
            // Makes the first pass fill every view even if no model is ever set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x8 alone falls inside both masks 0xd and 0xe, so the next pass recomputes
                    // visibility and text.
                    mDirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // True from any change until the executeBindings call that consumes its bit.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Only BR.vm is accepted; any other id returns false and leaves state untouched, and
            // an argument of the wrong type throws ClassCastException at the cast.
            if (BR.vm == variableId) {
                setVm((com.ixvivio.community.vm.SearchNewVM) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setVm(@Nullable com.ixvivio.community.vm.SearchNewVM Vm) {
            this.mVm = Vm;
            synchronized(this) {
                // Bit 0x4 is in both 0xd and 0xe, so a new model refreshes both views and
                // re-registers both observables.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The ids match the updateRegistration calls in executeBindings, 0 for listHistory and
            // 1 for hasMore; any other id is ignored.
            switch (localFieldId) {
                case 0 :
                    return onChangeVmListHistory((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType>) object, fieldId);
                case 1 :
                    return onChangeVmHasMore((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            return false;
        }
        private boolean onChangeVmListHistory(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType> VmListHistory, int fieldId) {
            // Only a whole-object notification marks the list dirty; any other field id returns
            // false and schedules nothing.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVmHasMore(androidx.databinding.ObservableBoolean VmHasMore, int fieldId) {
            // Same rule as for the list: only BR._all sets bit 0x2.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Takes a snapshot and clears it under the lock, so a change that arrives while
                // views are being written sets fresh bits for another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            int vmListHistorySizeJava0 = 0;
            androidx.databinding.ObservableBoolean vmHasMore = null;
            com.ixvivio.community.vm.SearchNewVM vm = mVm;
            boolean vmHasMoreBoolean0 = false;
            androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType> vmListHistory = null;
            int jmHistData0 = 0;
            boolean vmListHistoryEmpty = false;
            boolean vmHasMoreBooleanJavaLangObject0 = false;

            if ((dirtyFlags & 0xfL) != 0) {


                    // 0xd is listHistory (0x1), vm (0x4) and the full refresh (0x8), the inputs
                    // that decide visibility.
                    if ((dirtyFlags & 0xdL) != 0) {
                            if (vm != null) {
                                // read vm.listHistory
                                vmListHistory = vm.getListHistory();
                            }
                        // Points local field 0 at the current list, so later changes to that list
                        // reach onFieldChange case 0.
                        updateRegistration(0, vmListHistory);


                            if (vmListHistory != null) {
                                // read vm.listHistory.size()
                                vmListHistorySizeJava0 = vmListHistory.size();
                            }


                            // read vm.listHistory.size() == 0
                            vmListHistoryEmpty = (vmListHistorySizeJava0) == (0);
                        if ((dirtyFlags & 0xdL) != 0) {
                            if (vmListHistoryEmpty) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                            // A null vm or a null list leaves the size at 0, which gives GONE; a
                            // list with 3 entries gives size 3 and VISIBLE.
                            if (vmListHistoryEmpty) {
                                jmHistData0 = android.view.View.GONE;
                            }
                            else {
                                jmHistData0 = android.view.View.VISIBLE;
                            }
                    }
                    // 0xe is hasMore (0x2), vm (0x4) and the full refresh (0x8), the inputs that
                    // decide the text.
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (vm != null) {
                                // read vm.hasMore
                                vmHasMore = vm.getHasMore();
                            }
                        // Points local field 1 at the current ObservableBoolean, so its changes
                        // reach onFieldChange case 1.
                        updateRegistration(1, vmHasMore);


                            // A null vm or a null ObservableBoolean leaves the value false, which
                            // the negation below turns into true.
                            if (vmHasMore != null) {
                                // read vm.hasMore.get()
                                vmHasMoreBoolean0 = vmHasMore.get();
                            }


                            // read !vm.hasMore.get()
                            vmHasMoreBooleanJavaLangObject0 = !androidx.databinding.ViewDataBinding.safeUnbox(vmHasMoreBoolean0);
                        if ((dirtyFlags & 0xeL) != 0) {
                            if (vmHasMoreBooleanJavaLangObject0) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // Visibility applies to the whole root layout, so tvCommentNum is hidden along
                // with it.
                this.mboundView0.setVisibility(jmHistData0);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // hasMore false picks R.string.com_clear_search_his and hasMore true picks
                // R.string.com_all_search_his; with no model set, the first one is shown.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, ((vmHasMoreBooleanJavaLangObject0) ? (tvCommentNum.getResources().getString(R.string.com_clear_search_his)) : (tvCommentNum.getResources().getString(R.string.com_all_search_his))));
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): vm.listHistory
            flag 1 (0x2L): vm.hasMore
            flag 2 (0x4L): vm
            flag 3 (0x8L): null
            flag 4 (0x10L): vm.listHistory.size() == 0 ? View.GONE : View.VISIBLE
            flag 5 (0x20L): vm.listHistory.size() == 0 ? View.GONE : View.VISIBLE
            flag 6 (0x40L): !vm.hasMore.get() ? @string/com_clear_search_his : @string/com_all_search_his
            flag 7 (0x80L): !vm.hasMore.get() ? @string/com_clear_search_his : @string/com_all_search_his
        flag mapping end*/
}
