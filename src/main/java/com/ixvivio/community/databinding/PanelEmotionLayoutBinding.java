/*
 * Wraps panel_emotion_layout, a LinearLayout root holding a PageIndicatorView and an
 * EmotionPagerView. The view binding resolves both children by id once and keeps them as final
 * fields. inflate always ends in bind, which fails fast with the resource name of the first child
 * it cannot find.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;
import com.ixvivio.community.R;
import com.ixvivio.community.view.emotion.EmotionPagerView;

public final class PanelEmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final EmotionPagerView viewPager;

  private PanelEmotionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull EmotionPagerView viewPager) {
    this.rootView = rootView;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only if asked. In that case, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.panel_emotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEmotionLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id holding
    // the id that was not found.
    missingId: {
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      EmotionPagerView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view from a layout with another root type fails
      // here.
      return new PanelEmotionLayoutBinding((LinearLayout) rootView, pageIndicatorView, viewPager);
    }
    // Example: if view_pager is absent, id is R.id.view_pager, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
