/*
 * Binds one row for a mention notice by pushing a NoticitionType item, a Context named ac and an
 * ItemClickPresenter into a layout with seven views. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views that depend on the inputs that changed. Five click
 * listeners are made once in the constructor and attached only on the first full pass. Every tap
 * goes through _internalCallbackOnClick, which reads the current presenter and item at the moment
 * of the click.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsanor.basemode.utils.StringUtils;
import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;
import com.ixvivio.community.util.yyUtil.KeybordUtil;

/**
 * Implements the Listener interface so each OnClickListener instance can call back into
 * _internalCallbackOnClick with its numeric id.
 */
public class ItemMessageAtMeLayoutBindingImpl extends ItemMessageAtMeLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings finds every view through
     * its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null as well, because no view is reached by id alone: every bound view is one of the tagged
     * indices 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * Each listener field carries a fixed id that picks its switch case in
     * _internalCallbackOnClick: mCallback21 is 1, mCallback22 is 2, and so on up to mCallback25,
     * which is 5.
     */
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback21;

    public ItemMessageAtMeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into an array of seven entries, indices 0
        // to 6, before the private constructor takes over.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMessageAtMeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched. Each cast picks a view
        // out of the bindings array by index, with index 0 the root ConstraintLayout, and index 6
        // is kept locally as mboundView6.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.ixvivio.community.view.EllipsizingTextView) bindings[4]
            );
        // The tags were only needed to locate the views; from here on the binding reaches them
        // through its fields.
        this.followBtnInList.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.lin.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 4);
        mCallback22 = new OnClickListener(this, 2);
        mCallback25 = new OnClickListener(this, 5);
        mCallback23 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-invalidation bit
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full pass redoes every view and any
                // earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the presenter bit 0x2, even though no view reads the
            // presenter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the value was
     * ignored. A value of the wrong type for a known id fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.api.entity.jsonapi.NoticitionType) variable);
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

    public void setItem(@Nullable com.ixvivio.community.model.api.entity.jsonapi.NoticitionType Item) {
        // The field is written before the bit is set, so executeBindings, which reads mItem after
        // taking the bits, sees the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // This bit schedules a rebind but changes no view, because the click handlers read
        // mPresenter directly when a tap happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setAc(@Nullable android.content.Context Ac) {
        // ac only feeds the fallback text used for the nickname in tvTitle.
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the field count is 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // marks its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.api.entity.jsonapi.NoticitionType item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        android.content.Context ac = mAc;
        java.lang.CharSequence itemThreadTitleMetion = null;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemUserAvatar = null;
        java.lang.String itemFirstPostImage = null;
        java.lang.String switchCreateTimeMsg = null;
        java.lang.String itemUsernickname = null;
        java.lang.String acStringComUserNotFound = null;
        java.lang.String nickname = null;

        // 0xd covers item, ac and full invalidation, the inputs the nickname depends on. For
        // example, setAc alone leaves 0x4, which passes this test but fails the 0x9 test below, so
        // only tvTitle is redone.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null item the four values stay null, and they are still handed to the
                // views below.
                if (item != null) {
                    // read item.thread_title_metion
                    itemThreadTitleMetion = item.getThread_title_metion();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                    // read item.userAvatar
                    itemUserAvatar = item.getUserAvatar();
                    // read item.first_post_image
                    itemFirstPostImage = item.getFirst_post_image();
                }

                // KeybordUtil.switchCreateTimeMsg(item.createdAt)
                switchCreateTimeMsg = KeybordUtil.switchCreateTimeMsg(itemCreatedAt);
            }

            // This read sits outside the 0x9 block so that a change of ac alone still picks up the
            // current nickname.
            if (item != null) {
                // read item.usernickname
                itemUsernickname = item.getUsernickname();
            }
            // A null ac leaves the fallback text null.
            if (ac != null) {
                // read ac.getString(@string/com_user_not_found)
                acStringComUserNotFound = ac.getString(R.string.com_user_not_found);
            }
            // StringUtils.empty(item.usernickname, ac.getString(@string/com_user_not_found))
            nickname = StringUtils.INSTANCE.empty(itemUsernickname, acStringComUserNotFound);
        }
        // The images, the time text and the mention title depend only on item, so they are skipped
        // when only ac or presenter changed.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_gone1(this.followBtnInList, itemFirstPostImage);
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, switchCreateTimeMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemThreadTitleMetion);
        }
        // Listeners and the HTML flag are set only on a full pass. The listener objects never
        // change and look up presenter and item when clicked, so later setter calls need not
        // attach them again.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.followBtnInList.setOnClickListener(mCallback24);
            this.ivHeadPortrait.setOnClickListener(mCallback22);
            this.lin.setOnClickListener(mCallback23);
            this.mboundView6.setOnClickListener(mCallback25);
            this.rootView.setOnClickListener(mCallback21);
            com.ixvivio.community.bind.DatabindKt.com_tv_html(this.tvTitle2, true);
        }
        // Runs under the same condition as the nickname computation, so tvTitle always gets the
        // value just derived.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nickname);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener: 1 is the root, 2 ivHeadPortrait, 3 lin, 4
        // followBtnInList and 5 mboundView6. All five cases report the same item.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.NoticitionType item = mItem;



                // A null presenter makes the tap do nothing; a null item is passed on as it is.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Avatar tap, handled exactly like case 1.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.NoticitionType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Tap on lin, handled exactly like case 1.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.NoticitionType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Tap on followBtnInList, handled exactly like case 1.
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.NoticitionType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Tap on the time text mboundView6, which also reports the whole item.
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.NoticitionType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): ac
        flag 3 (0x8L): null
    flag mapping end*/
}
