/*
 * Binds ContentActivity's views and click handlers. bind creates an InnerUnbinder whose
 * constructor finds each required view in the source by resource id and casts it. It stores each
 * view in the activity's package-visible fields and sends clicks on six of them to the activity's
 * single onViewClicked method through debouncing listeners. The unbinder keeps its own references
 * to those six clickable views so that unbind can detach their listeners. unbind then nulls every
 * bound field and its own target. Each binding can be cleared once; a second unbind throws.
 */
package com.nordaro.wzis.main.securityloop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class ContentActivity$$ViewBinder<T extends ContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each bind call returns a fresh unbinder, so each binding owns its own listener references
    // and can be cleared on its own.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContentActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener; the five other View fields below
     * serve the same purpose for their views.
     */
    private View ivBlankNoCommentView;

    private View tvFocusView;

    private View ckFocusView;

    private View ivHeartView;

    private View ivShareView;

    private View ivHeadView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is not found in the source, so a layout missing any of
      // these views fails at bind time rather than with a later null. The description string names
      // the field and method in that error.
      view = finder.findRequiredView(source, R.id.iv_blank_no_comment, "field 'ivBlankNoComment' and method 'onViewClicked'");
      target.ivBlankNoComment = (ImageView) finder.castView(view, R.id.iv_blank_no_comment, "field 'ivBlankNoComment'");
      ivBlankNoCommentView = view;
      // DebouncingOnClickListener shares one enabled flag across all its instances, so two taps in
      // quick succession, even on different views, dispatch only one onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // Views without a click handler go through findRequiredViewAsType, which does the lookup and
      // the type check in one call and needs no local reference.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivSetting = finder.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
      target.tvTitleRightTopTxt = finder.findRequiredViewAsType(source, R.id.tv_title_right_top_txt, "field 'tvTitleRightTopTxt'", TextView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.web_View, "field 'webView'", WebView.class);
      view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
      target.tvFocus = (TextView) finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
      tvFocusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.tvPageTitle = finder.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.ck_focus, "field 'ckFocus' and method 'onViewClicked'");
      target.ckFocus = (CheckBox) finder.castView(view, R.id.ck_focus, "field 'ckFocus'");
      ckFocusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.llContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
      target.tvValReadNum = finder.findRequiredViewAsType(source, R.id.tv_val_read_num, "field 'tvValReadNum'", TextView.class);
      target.tvValCommentsNum = finder.findRequiredViewAsType(source, R.id.tv_val_comments_num, "field 'tvValCommentsNum'", TextView.class);
      target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      target.etValInputComments = finder.findRequiredViewAsType(source, R.id.et_val_input_comments, "field 'etValInputComments'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_heart, "field 'ivHeart' and method 'onViewClicked'");
      target.ivHeart = (ImageView) finder.castView(view, R.id.iv_heart, "field 'ivHeart'");
      ivHeartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
      ivShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
      target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
      ivHeadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // Copying to a local keeps the null check and the clearing below on the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this point any activity code touching these fields sees null, so bound views must
      // not be used after unbind.
      target.ivBlankNoComment = null;
      target.ivBack = null;
      target.tvTitle = null;
      target.ivSetting = null;
      target.tvTitleRightTopTxt = null;
      target.webView = null;
      target.tvFocus = null;
      target.tvPageTitle = null;
      target.tvUsername = null;
      target.tvTime = null;
      target.ckFocus = null;
      target.llContainer = null;
      target.tvValReadNum = null;
      target.tvValCommentsNum = null;
      target.rv = null;
      target.etValInputComments = null;
      target.ivHeart = null;
      target.ivShare = null;
      target.ivHead = null;
      target.rvContent = null;

      // Each listener is removed before its reference is dropped because the anonymous listener
      // holds target; leaving it on a view would keep the activity reachable from that view.
      ivBlankNoCommentView.setOnClickListener(null);
      ivBlankNoCommentView = null;
      tvFocusView.setOnClickListener(null);
      tvFocusView = null;
      ckFocusView.setOnClickListener(null);
      ckFocusView = null;
      ivHeartView.setOnClickListener(null);
      ivHeartView = null;
      ivShareView.setOnClickListener(null);
      ivShareView = null;
      ivHeadView.setOnClickListener(null);
      ivHeadView = null;

      this.target = null;
    }
  }
}
