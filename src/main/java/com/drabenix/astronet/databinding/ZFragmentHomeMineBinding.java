/*
 * Connects the views of the z_fragment_home_mine layout to typed fields, so callers need no
 * findViewById calls of their own. Control runs from inflate, which builds the view tree, to bind,
 * which looks up 41 child views by id in a fixed order, and then to the private constructor, which
 * stores them. A lookup that returns null stops bind at once and throws a NullPointerException
 * naming that id, so a binding object exists only when every view was found. The instance holds no
 * state beyond these final references.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.BadgeView;
import com.drabenix.kit.view.VpSwipeRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this field set.
 */
public final class ZFragmentHomeMineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view object that was passed
     * into bind, cast to ConstraintLayout, and not a copy of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here on is assigned once, by the constructor called from bind. None
     * can be null, because bind throws before construction if any lookup returns null.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BadgeView badge;

    @NonNull
    public final ConstraintLayout clAction;

    @NonNull
    public final ConstraintLayout clApproved;

    @NonNull
    public final ConstraintLayout clBarHeader;

    @NonNull
    public final ConstraintLayout clFans;

    @NonNull
    public final ConstraintLayout clFollow;

    @NonNull
    public final ConstraintLayout clLiked;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivAvatarSmall;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBgAbove;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ShapeLinearLayout llBottom;

    /**
     * Typed as ConstraintLayout whatever its name suggests. The view with R.id.ll_creative must be
     * a ConstraintLayout or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llCreative;


    @NonNull
    public final VpSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvApproved;

    @NonNull
    public final TextView tvApprovedCount;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvDraft;

    @NonNull
    public final ShapeTextView tvEdit;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMessageRedDot;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvNicknameSmall;

    @NonNull
    public final TextView tvPraise;

    @NonNull
    public final TextView tvPraiseCount;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSignature;

    @NonNull
    public final TextView tvSites;

    /**
     * Last in the lookup order, so it is checked only after every other view has been found.
     */
    @NonNull
    public final ViewPager2 vp;

    /**
     * Private, so bind is the only way to create an instance. The argument order must match the
     * call in bind exactly. Many parameters share the type TextView or ConstraintLayout, so
     * swapping two of them would still compile but would wire fields to the wrong views.
     */
    private ZFragmentHomeMineBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppBarLayout appBarLayout,
                                     @NonNull BadgeView badge,
                                     @NonNull ConstraintLayout clAction,
                                     @NonNull ConstraintLayout clApproved,
                                     @NonNull ConstraintLayout clBarHeader,
                                     @NonNull ConstraintLayout clFans,
                                     @NonNull ConstraintLayout clFollow,
                                     @NonNull ConstraintLayout clLiked,
                                     @NonNull MagicIndicator indicator,
                                     @NonNull ShapeableImageView ivAvatar,
                                     @NonNull ShapeableImageView ivAvatarSmall,
                                     @NonNull ImageView ivBg,
                                     @NonNull ImageView ivBgAbove,
                                     @NonNull ImageView ivCountry,
                                     @NonNull ImageView ivLevel,
                                     @NonNull ShapeLinearLayout llBottom,
                                     @NonNull ConstraintLayout llCreative,
                                     @NonNull VpSwipeRefreshLayout swipeRefreshLayout,
                                     @NonNull TextView tvApproved,
                                     @NonNull TextView tvApprovedCount,
                                     @NonNull TextView tvBack,
                                     @NonNull TextView tvCollect,
                                     @NonNull TextView tvDevice,
                                     @NonNull TextView tvDraft,
                                     @NonNull ShapeTextView tvEdit,
                                     @NonNull TextView tvFans,
                                     @NonNull TextView tvFansCount,
                                     @NonNull TextView tvFollow,
                                     @NonNull TextView tvFollowCount,
                                     @NonNull TextView tvLike,
                                     @NonNull TextView tvMessage,
                                     @NonNull TextView tvMessageRedDot,
                                     @NonNull TextView tvNickname,
                                     @NonNull TextView tvNicknameSmall,
                                     @NonNull TextView tvPraise,
                                     @NonNull TextView tvPraiseCount,
                                     @NonNull TextView tvSetting,
                                     @NonNull TextView tvShare,
                                     @NonNull TextView tvSignature,
                                     @NonNull TextView tvSites,
                                     @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.badge = badge;
        this.clAction = clAction;
        this.clApproved = clApproved;
        this.clBarHeader = clBarHeader;
        this.clFans = clFans;
        this.clFollow = clFollow;
        this.clLiked = clLiked;
        this.indicator = indicator;
        this.ivAvatar = ivAvatar;
        this.ivAvatarSmall = ivAvatarSmall;
        this.ivBg = ivBg;
        this.ivBgAbove = ivBgAbove;
        this.ivCountry = ivCountry;
        this.ivLevel = ivLevel;
        this.llBottom = llBottom;
        this.llCreative = llCreative;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvApproved = tvApproved;
        this.tvApprovedCount = tvApprovedCount;
        this.tvBack = tvBack;
        this.tvCollect = tvCollect;
        this.tvDevice = tvDevice;
        this.tvDraft = tvDraft;
        this.tvEdit = tvEdit;
        this.tvFans = tvFans;
        this.tvFansCount = tvFansCount;
        this.tvFollow = tvFollow;
        this.tvFollowCount = tvFollowCount;
        this.tvLike = tvLike;
        this.tvMessage = tvMessage;
        this.tvMessageRedDot = tvMessageRedDot;
        this.tvNickname = tvNickname;
        this.tvNicknameSmall = tvNicknameSmall;
        this.tvPraise = tvPraise;
        this.tvPraiseCount = tvPraiseCount;
        this.tvSetting = tvSetting;
        this.tvShare = tvShare;
        this.tvSignature = tvSignature;
        this.tvSites = tvSites;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, so callers can use
        // constraint-specific methods on the root without casting.
        return rootView;
    }

    @NonNull
    public static ZFragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment. The root's layout_* attributes then have no
        // parent to produce LayoutParams, and the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZFragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // true, LayoutInflater returns the parent instead of the layout root, and bind would then
        // search and cast the wrong view. The parent is still passed so the root gets LayoutParams
        // that match it.
        View root = inflater.inflate(R.layout.z_fragment_home_mine, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. The caller must supply a non-null parent
            // whenever attachToParent is true, otherwise this addView call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The lookups run after any attachment, so a missing view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ZFragmentHomeMineBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it identifies exactly the view
        // that was not found. For example, a failure at the badge lookup leaves id equal to
        // R.id.badge.
        int id;
        // A labeled block, so each failed check can jump straight to the error path below with one
        // break, skipping the construction and the return.
        missingId:
        {
            id = R.id.app_bar_layout;
            // Searches the views beneath rootView by id and returns null when none matches. The
            // generic result is cast to the declared local type, so a view of the wrong class
            // throws ClassCastException here rather than taking the missing-id path.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                // The first missing view wins. If both app_bar_layout and vp were absent, only
                // app_bar_layout would be reported, and later ids would never be looked up.
                break missingId;
            }

            id = R.id.badge;
            BadgeView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.cl_action;
            ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
            if (clAction == null) {
                break missingId;
            }

            id = R.id.cl_approved;
            ConstraintLayout clApproved = ViewBindings.findChildViewById(rootView, id);
            if (clApproved == null) {
                break missingId;
            }

            id = R.id.cl_bar_header;
            ConstraintLayout clBarHeader = ViewBindings.findChildViewById(rootView, id);
            if (clBarHeader == null) {
                break missingId;
            }

            id = R.id.cl_fans;
            ConstraintLayout clFans = ViewBindings.findChildViewById(rootView, id);
            if (clFans == null) {
                break missingId;
            }

            id = R.id.cl_follow;
            ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
            if (clFollow == null) {
                break missingId;
            }

            id = R.id.cl_liked;
            ConstraintLayout clLiked = ViewBindings.findChildViewById(rootView, id);
            if (clLiked == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_small;
            ShapeableImageView ivAvatarSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarSmall == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg_above;
            ImageView ivBgAbove = ViewBindings.findChildViewById(rootView, id);
            if (ivBgAbove == null) {
                break missingId;
            }

            id = R.id.iv_country;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            ShapeLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_creative;
            ConstraintLayout llCreative = ViewBindings.findChildViewById(rootView, id);
            if (llCreative == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // Typed with the kit's own class, so the element with R.id.swipe_refresh_layout in the
            // layout must be declared as that class for the cast on assignment to succeed.
            VpSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_approved;
            TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
            if (tvApproved == null) {
                break missingId;
            }

            id = R.id.tv_approved_count;
            TextView tvApprovedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovedCount == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            // Typed as ShapeTextView rather than plain TextView, unlike its neighbours. Changing
            // the layout element to a plain TextView would make this assignment throw
            // ClassCastException.
            ShapeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_fans;
            TextView tvFans = ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tv_fans_count;
            TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFansCount == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_follow_count;
            TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowCount == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_message_red_dot;
            TextView tvMessageRedDot = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageRedDot == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_nickname_small;
            TextView tvNicknameSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameSmall == null) {
                break missingId;
            }

            id = R.id.tv_praise;
            TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
            if (tvPraise == null) {
                break missingId;
            }

            id = R.id.tv_praise_count;
            TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPraiseCount == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            id = R.id.tv_sites;
            TextView tvSites = ViewBindings.findChildViewById(rootView, id);
            if (tvSites == null) {
                break missingId;
            }

            id = R.id.vp;
            // A missing vp leaves id as R.id.vp when the break runs, which produces the message
            // shown in the comment below the block.
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The cast of rootView runs only after all lookups succeed. A root that is not a
            // ConstraintLayout therefore passes every id check and then fails here with
            // ClassCastException, not with the missing-view exception.
            return new ZFragmentHomeMineBinding((ConstraintLayout) rootView, appBarLayout, badge, clAction,
                    clApproved, clBarHeader, clFans, clFollow, clLiked, indicator, ivAvatar, ivAvatarSmall, ivBg,
                    ivBgAbove, ivCountry, ivLevel, llBottom, llCreative, swipeRefreshLayout, tvApproved,
                    tvApprovedCount, tvBack, tvCollect, tvDevice, tvDraft, tvEdit, tvFans, tvFansCount, tvFollow,
                    tvFollowCount, tvLike, tvMessage, tvMessageRedDot, tvNickname, tvNicknameSmall, tvPraise,
                    tvPraiseCount, tvSetting, tvShare, tvSignature, tvSites, vp);
        }
        // Only reached through a break, never after the return above. getResourceName gives the
        // full "package:type/entry" form, so a missing ViewPager2 would yield "Missing required
        // view with ID: com.drabenix.astronet:id/vp". An id unknown to these resources makes
        // getResourceName itself throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than a checked exception, so nothing forces callers
        // of inflate or bind to handle it. A layout that lacks any listed id fails at runtime the
        // first time it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
