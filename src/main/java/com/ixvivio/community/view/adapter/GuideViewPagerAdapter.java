/*
 * A PagerAdapter over page views supplied by the caller. When a page is instantiated, it gets the
 * matching image resource as its background and full-size layout params. Pages are added to and
 * removed from the container by position, using the same view list.
 */
package com.ixvivio.community.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    private List<View> viewList;
    private List<Integer> imageIdArray;


    public GuideViewPagerAdapter(List<View> viewList, List<Integer> imgArray) {
        this.viewList = viewList;
        this.imageIdArray = imgArray;
    }

    @Override
    public int getCount(){
        // A null view list yields zero pages instead of throwing.
        if (viewList != null) {
            return viewList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1){
        // instantiateItem returns the page view itself, so identity comparison is enough to match
        // a view with its key.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        View view = viewList.get(arg1);
        int ima = getCount();
        ViewGroup.LayoutParams parm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The index wraps with arg1 % getCount(). Since arg1 is below the view count, position 2
        // with 3 views uses image 2, so imageIdArray must hold at least as many entries as
        // viewList.
        view.setBackgroundResource(imageIdArray.get(arg1%ima));
        view.setLayoutParams(parm);
        arg0.addView(viewList.get(arg1));
        return viewList.get(arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int arg1, Object arg2) {
        // Removes the same view instance that instantiateItem added, looked up again by position.
        container.removeView(viewList.get(arg1));
    }
}
