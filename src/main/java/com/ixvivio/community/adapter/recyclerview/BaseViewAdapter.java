/*
 * Base RecyclerView adapter that binds each row of an observable list through data binding, then
 * decorates and animates it. onBindViewHolder maps the adapter position to a list index, reversed
 * when reserve is set. It sets item and presenter on the row's binding, runs the optional bindData
 * and bindDataPos hooks, flushes the bindings, calls itemDecorator and finally plays one of
 * itemAnimator's animations. mLastPosition is the state kept between binds that picks the
 * animation direction and, with isFirstOnly, stops repeats. Subclasses create the view holders;
 * this class does not listen to the list itself.
 */
package com.ixvivio.community.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.BR;
import com.ixvivio.newstartmap.view.recyclerview.BindingViewHolder;
import com.ixvivio.newstartmap.view.recyclerview.ItemAnimator;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.newstartmap.view.recyclerview.ItemDecorator;
import com.ixvivio.newstartmap.view.recyclerview.animators.ScaleInItemAnimator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each item goes to the layout's item variable and itemPresenter to presenter. Item layouts need
 * those variables to receive them.
 */
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<? extends ViewDataBinding>> {

    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so changes made
     * elsewhere show on the next bind.
     */
    public final ObservableList<T> list;

    /**
     * Built from the constructor's context for subclasses to inflate row layouts.
     */
    protected final LayoutInflater mLayoutInflater;

    /**
     * Called after executePendingBindings with the adapter position and view type, so it sees the
     * row's bound values.
     */
    public ItemDecorator itemDecorator;

    /**
     * Runs on every bind after item and presenter are set and before the bindings are flushed; its
     * Boolean result is ignored.
     */
    public Function1<? super ViewDataBinding, Boolean> bindData;

    /**
     * Gets the adapter position, not the list index, so with reserve set position 0 is the last
     * list item.
     */
    public Function2<? super ViewDataBinding, ? super Integer, Boolean> bindDataPos;

    public ItemClickPresenter<? super T> itemPresenter;

    /**
     * Turns row animation off without dropping itemAnimator; both must allow it for a row to
     * animate.
     */
    public boolean showItemAnimator = true;

    /**
     * 是否需要反转数据，使最新在最上面
     */
    public boolean reserve = false;

    /**
     * With this set, scrollUpAnim is never reached: a bound row is either past mLastPosition and
     * scrolls down, or is reset.
     */
    public boolean isFirstOnly = false;

    /** Adapter position that was animated last. */
    public int mLastPosition = -1;

    // 可以通过itemAnimator = null 取消
    public ItemAnimator itemAnimator = new ScaleInItemAnimator(0.5f, 300, new DecelerateInterpolator());

    /**
     * The list may be empty but not null, since getItemCount calls its size.
     */
    public BaseViewAdapter(Context context, ObservableList<T> list) {
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public ObservableList<T> getList() {
        return list;
    }

    public void setItemPresenter(ItemClickPresenter<? super T> itemPresenter) {
        this.itemPresenter = itemPresenter;
    }

    public void setItemDecorator(ItemDecorator itemDecorator) {
        this.itemDecorator = itemDecorator;
    }

    public void setBindData(Function1<? super ViewDataBinding, Boolean> bindData) {
        this.bindData = bindData;
    }

    public void setBindDataPos(Function2<? super ViewDataBinding, ? super Integer, Boolean> bindDataPos) {
        this.bindDataPos = bindDataPos;
    }

    public boolean isShowItemAnimator() {
        return showItemAnimator;
    }

    public void setShowItemAnimator(boolean showItemAnimator) {
        this.showItemAnimator = showItemAnimator;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<? extends ViewDataBinding> holder, int position) {
        // With reserve set, positions are read from the end of the list.
        T item = list.get(reserve ? getItemCount() - position - 1 : position);
        // A binding whose layout lacks item or presenter returns false from setVariable and the
        // value is dropped.
        holder.getBinding().setVariable(BR.item, item);
        holder.getBinding().setVariable(BR.presenter, itemPresenter);
        if (bindData != null) bindData.invoke(holder.getBinding());
        if (bindDataPos != null) bindDataPos.invoke(holder.getBinding(), position);
        // Flushes now so the row shows its new item before the decorator and animator run, rather
        // than on the next frame.
        holder.getBinding().executePendingBindings();
        if (itemDecorator != null) itemDecorator.decorator(holder, position, getItemViewType(position));
        if (itemAnimator != null && showItemAnimator) {
            int pos = holder.getAdapterPosition();
            // With isFirstOnly, each position animates only once.
            if (isFirstOnly && pos <= mLastPosition) {
                clear(holder.getBinding().getRoot());
            } else {
                // Direction comes from comparing with the last animated position: with
                // mLastPosition 6, binding position 7 scrolls down and position 3 scrolls up.
                if (pos >= mLastPosition) {
                    itemAnimator.scrollDownAnim(holder.getBinding().getRoot());
                } else {
                    itemAnimator.scrollUpAnim(holder.getBinding().getRoot());
                }
                // Only animated rows move it; reset rows leave it unchanged.
                mLastPosition = pos;
            }
        }
    }

    // 获取数据
    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Resets transforms a recycled view may still hold from an earlier animation.
     */
    private void clear(View v) {
        v.setAlpha(1f);
        v.setScaleY(1f);
        v.setScaleX(1f);
        v.setTranslationY(0f);
        v.setTranslationX(0f);
        v.setRotation(0f);
        v.setRotationY(0f);
        v.setRotationX(0f);
        // Pivot goes back to the view's center, the default pivot, using its last measured size.
        v.setPivotY(v.getMeasuredHeight() / 2f);
        v.setPivotX(v.getMeasuredWidth() / 2f);
        // Drops any interpolator and start delay left on the view's ViewPropertyAnimator.
        v.animate().setInterpolator(null).setStartDelay(0);
    }
}
