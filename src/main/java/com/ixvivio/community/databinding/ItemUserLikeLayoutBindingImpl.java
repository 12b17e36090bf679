/*
 * Fills a user row from a UserType item: an avatar image, a title and a signature line, with taps
 * on the whole row sent to an ItemClickPresenter. Setters store a variable, set its dirty bit and
 * request a rebind. executeBindings then snapshots and clears the bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 marks the item, 0x2 the presenter and 0x8 a full
 * refresh. The click handler reads the current presenter and item at tap time, so neither has to
 * be set before the listener is attached.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemUserLikeLayoutBindingImpl extends ItemUserLikeLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The follow button has an id but no binding expression, so it is listed here to give it
        // slot 4; mapBindings fills that slot and the constructor casts it to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.follow_btn_in_list, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback133;

    public ItemUserLikeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots (0..4): the four bound views take 0..3 and the id-only
        // follow button takes 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserLikeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields: the UserType fields are read once per rebind and not
        // observed, so a change inside an item only shows after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings located these views through their binding tags; clearing the tags frees them
        // for other uses once the views are held in fields.
        this.ivHeadPortrait.setTag(null);
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x8. Since 0x8 & 0x9 is non-zero, a full refresh both
                // reattaches the root listener and re-reads every item field.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings, which zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this layout has no such variable; ac
        // is accepted but only stored.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.api.entity.jsonapi.UserType) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.ac == variableId) {
            setAc((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.api.entity.jsonapi.UserType Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No binding step tests 0x2 alone, so a presenter change only schedules a rebind; taps
            // pick up the new presenter because the handler reads mPresenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setAc(@Nullable android.content.Context Ac) {
        // Stores the Context only: no dirty bit, no rebind request, and executeBindings never
        // reads mAc.
        this.mAc = Ac;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSignature = null;
        java.lang.String itemAvatarUrl = null;
        boolean boolItemSignatureEmptyFromItemSignatureIsEmpty = false;
        com.ixvivio.community.model.api.entity.jsonapi.UserType item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String boolItemSignatureEmptyTvTitle2AndroidStringEmptyItemNicknameStringItemUsername = null;
        java.lang.String itemNickname = null;
        java.lang.String itemUsername = null;

        // 0x9 is the item bit 0x1 plus the full-refresh bit 0x8; a presenter-only change (0x2)
        // skips all text and image work.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, all four strings stay null and the StringUtils calls receive
                // nulls, so their handling decides what an empty row shows.
                if (item != null) {
                    // read item.avatarUrl
                    itemAvatarUrl = item.getAvatarUrl();
                    // read item.signature
                    itemSignature = item.getSignature();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.username
                    itemUsername = item.getUsername();
                }


                // read item.signature.empty()
                boolItemSignatureEmptyFromItemSignatureIsEmpty = com.valsanor.basemode.utils.StringUtils.INSTANCE.isEmpty(itemSignature);
                // read item.nickname.empty(item.username)
                boolItemSignatureEmptyTvTitle2AndroidStringEmptyItemNicknameStringItemUsername = com.valsanor.basemode.utils.StringUtils.INSTANCE.empty(itemNickname, itemUsername);
            if((dirtyFlags & 0x9L) != 0) {
                if(boolItemSignatureEmptyFromItemSignatureIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // com_header_url is called even when itemAvatarUrl is null, so that adapter handles a
            // missing avatar.
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, boolItemSignatureEmptyTvTitle2AndroidStringEmptyItemNicknameStringItemUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemSignature);
            // GONE, not INVISIBLE, so an empty signature frees the second line's space and the row
            // shrinks.
            this.tvTitle2.setVisibility(boolItemSignatureEmptyFromItemSignatureIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh, not
            // when item or presenter change.
            this.rootView.setOnClickListener(mCallback133);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.community.model.api.entity.jsonapi.UserType item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A tap that comes before setPresenter is dropped; item may still be null when it reaches
        // onItemClick.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
