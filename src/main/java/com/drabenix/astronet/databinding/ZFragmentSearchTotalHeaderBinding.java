/*
 * Holds every view of the total search header: six section containers, five "more" containers,
 * five recycler lists and six count labels. They are grouped by idea, news, question, spot, user
 * and work. bind resolves all twenty-two ids below the root in field order and stops at the first
 * one missing. A layout edit that drops or renames an id therefore fails at bind time with that
 * id's name. The work section has a container and a count label but no "more" container and no
 * list.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZFragmentSearchTotalHeaderBinding implements ViewBinding {
  /**
   * The header's top view, returned by getRoot. It is separate from the eleven cl fields, which
   * are looked up below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Section containers are typed as ConstraintLayout. If the layout declares one of these ids on
   * another view class, bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout clIdea;

  /**
   * Each More container pairs with the section container of the same name. clWork, at the end, has
   * no such partner.
   */
  @NonNull
  public final ConstraintLayout clIdeaMore;

  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final ConstraintLayout clNewsMore;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final ConstraintLayout clQuestionMore;

  @NonNull
  public final ConstraintLayout clSpot;

  @NonNull
  public final ConstraintLayout clSpotMore;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ConstraintLayout clUserMore;

  @NonNull
  public final ConstraintLayout clWork;

  /**
   * Five lists, one per section except work. These are plain RecyclerViews, unlike the shimmer
   * lists in the search bindings.
   */
  @NonNull
  public final RecyclerView recyclerIdea;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final RecyclerView recyclerQuestion;

  @NonNull
  public final RecyclerView recyclerSpot;

  @NonNull
  public final RecyclerView recyclerUser;

  /**
   * Six count labels, one per section including work, in the same idea, news, question, spot,
   * user, work order as the containers.
   */
  @NonNull
  public final TextView tvIdeaCount;

  @NonNull
  public final TextView tvNewsCount;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvSpotCount;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvWorkCount;

  /**
   * Takes the twenty-three views in field order and only stores them. It is private, so every
   * instance comes from bind with all views already checked non-null.
   */
  private ZFragmentSearchTotalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIdea, @NonNull ConstraintLayout clIdeaMore,
      @NonNull ConstraintLayout clNews, @NonNull ConstraintLayout clNewsMore,
      @NonNull ConstraintLayout clQuestion, @NonNull ConstraintLayout clQuestionMore,
      @NonNull ConstraintLayout clSpot, @NonNull ConstraintLayout clSpotMore,
      @NonNull ConstraintLayout clUser, @NonNull ConstraintLayout clUserMore,
      @NonNull ConstraintLayout clWork, @NonNull RecyclerView recyclerIdea,
      @NonNull RecyclerView recyclerNews, @NonNull RecyclerView recyclerQuestion,
      @NonNull RecyclerView recyclerSpot, @NonNull RecyclerView recyclerUser,
      @NonNull TextView tvIdeaCount, @NonNull TextView tvNewsCount,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvSpotCount,
      @NonNull TextView tvUserCount, @NonNull TextView tvWorkCount) {
    this.rootView = rootView;
    this.clIdea = clIdea;
    this.clIdeaMore = clIdeaMore;
    this.clNews = clNews;
    this.clNewsMore = clNewsMore;
    this.clQuestion = clQuestion;
    this.clQuestionMore = clQuestionMore;
    this.clSpot = clSpot;
    this.clSpotMore = clSpotMore;
    this.clUser = clUser;
    this.clUserMore = clUserMore;
    this.clWork = clWork;
    this.recyclerIdea = recyclerIdea;
    this.recyclerNews = recyclerNews;
    this.recyclerQuestion = recyclerQuestion;
    this.recyclerSpot = recyclerSpot;
    this.recyclerUser = recyclerUser;
    this.tvIdeaCount = tvIdeaCount;
    this.tvNewsCount = tvNewsCount;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSpotCount = tvSpotCount;
    this.tvUserCount = tvUserCount;
    this.tvWorkCount = tvWorkCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentSearchTotalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated from one. This form suits
    // callers that add the view to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentSearchTotalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.z_fragment_search_total_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentSearchTotalHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. Example: if a layout edit removes both cl_news and
      // tv_user_count, bind reaches cl_news at the third lookup and breaks out there. The
      // exception then names cl_news, and tv_user_count is never checked.
      ConstraintLayout clIdea = ViewBindings.findChildViewById(rootView, R.id.cl_idea);
      if (clIdea == null) {
        id = R.id.cl_idea;
        break missingId;
      }

      ConstraintLayout clIdeaMore = ViewBindings.findChildViewById(rootView, R.id.cl_idea_more);
      if (clIdeaMore == null) {
        id = R.id.cl_idea_more;
        break missingId;
      }

      ConstraintLayout clNews = ViewBindings.findChildViewById(rootView, R.id.cl_news);
      if (clNews == null) {
        id = R.id.cl_news;
        break missingId;
      }

      ConstraintLayout clNewsMore = ViewBindings.findChildViewById(rootView, R.id.cl_news_more);
      if (clNewsMore == null) {
        id = R.id.cl_news_more;
        break missingId;
      }

      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, R.id.cl_question);
      if (clQuestion == null) {
        id = R.id.cl_question;
        break missingId;
      }

      ConstraintLayout clQuestionMore = ViewBindings.findChildViewById(rootView, R.id.cl_question_more);
      if (clQuestionMore == null) {
        id = R.id.cl_question_more;
        break missingId;
      }

      ConstraintLayout clSpot = ViewBindings.findChildViewById(rootView, R.id.cl_spot);
      if (clSpot == null) {
        id = R.id.cl_spot;
        break missingId;
      }

      ConstraintLayout clSpotMore = ViewBindings.findChildViewById(rootView, R.id.cl_spot_more);
      if (clSpotMore == null) {
        id = R.id.cl_spot_more;
        break missingId;
      }

      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, R.id.cl_user);
      if (clUser == null) {
        id = R.id.cl_user;
        break missingId;
      }

      ConstraintLayout clUserMore = ViewBindings.findChildViewById(rootView, R.id.cl_user_more);
      if (clUserMore == null) {
        id = R.id.cl_user_more;
        break missingId;
      }

      ConstraintLayout clWork = ViewBindings.findChildViewById(rootView, R.id.cl_work);
      if (clWork == null) {
        id = R.id.cl_work;
        break missingId;
      }

      // From here the lookups switch from containers to the five lists. A missing recycler_idea is
      // reported only when all eleven containers were found.
      RecyclerView recyclerIdea = ViewBindings.findChildViewById(rootView, R.id.recycler_idea);
      if (recyclerIdea == null) {
        id = R.id.recycler_idea;
        break missingId;
      }

      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, R.id.recycler_news);
      if (recyclerNews == null) {
        id = R.id.recycler_news;
        break missingId;
      }

      RecyclerView recyclerQuestion = ViewBindings.findChildViewById(rootView, R.id.recycler_question);
      if (recyclerQuestion == null) {
        id = R.id.recycler_question;
        break missingId;
      }

      RecyclerView recyclerSpot = ViewBindings.findChildViewById(rootView, R.id.recycler_spot);
      if (recyclerSpot == null) {
        id = R.id.recycler_spot;
        break missingId;
      }

      RecyclerView recyclerUser = ViewBindings.findChildViewById(rootView, R.id.recycler_user);
      if (recyclerUser == null) {
        id = R.id.recycler_user;
        break missingId;
      }

      // The count labels come last. An error for a missing tv_idea_count therefore means every
      // container and list before it resolved.
      TextView tvIdeaCount = ViewBindings.findChildViewById(rootView, R.id.tv_idea_count);
      if (tvIdeaCount == null) {
        id = R.id.tv_idea_count;
        break missingId;
      }

      TextView tvNewsCount = ViewBindings.findChildViewById(rootView, R.id.tv_news_count);
      if (tvNewsCount == null) {
        id = R.id.tv_news_count;
        break missingId;
      }

      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, R.id.tv_question_count);
      if (tvQuestionCount == null) {
        id = R.id.tv_question_count;
        break missingId;
      }

      TextView tvSpotCount = ViewBindings.findChildViewById(rootView, R.id.tv_spot_count);
      if (tvSpotCount == null) {
        id = R.id.tv_spot_count;
        break missingId;
      }

      TextView tvUserCount = ViewBindings.findChildViewById(rootView, R.id.tv_user_count);
      if (tvUserCount == null) {
        id = R.id.tv_user_count;
        break missingId;
      }

      // This is the final check. Once it passes, all twenty-two children are non-null and the
      // holder can be built.
      TextView tvWorkCount = ViewBindings.findChildViewById(rootView, R.id.tv_work_count);
      if (tvWorkCount == null) {
        id = R.id.tv_work_count;
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many parameters share a
      // type, so a swap would still compile and wire the wrong view to a field. The root cast also
      // requires a ConstraintLayout root.
      return new ZFragmentSearchTotalHeaderBinding((ConstraintLayout) rootView, clIdea, clIdeaMore,
          clNews, clNewsMore, clQuestion, clQuestionMore, clSpot, clSpotMore, clUser, clUserMore,
          clWork, recyclerIdea, recyclerNews, recyclerQuestion, recyclerSpot, recyclerUser,
          tvIdeaCount, tvNewsCount, tvQuestionCount, tvSpotCount, tvUserCount, tvWorkCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The message therefore
    // ends with, for example, :id/cl_news instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
