/*
 * Connects a ContactActivity to its layout. bind returns an InnerUnbinder whose constructor looks
 * up each view by id and stores it in the activity's matching field. It also wires three
 * phone-number views to onViewClicked. unbind later reverses all of this and drops the activity
 * reference, so bind must come first and unbind may run only once.
 */
package com.nordaro.wzis.main.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens inside the constructor, so every lookup has already succeeded or thrown by
    // the time the caller holds an Unbinder.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContactActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which makes it the flag that rejects a second unbind.
     */
    protected T target;

    /**
     * Raw reference kept apart from target.tvNameVal5 because unbind nulls the activity field
     * before it needs this view to remove its click listener.
     */
    private View tvNameVal5View;

    private View tvNameVal6View;

    private View tvNameVal7View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing from source or the view is not of the
      // given class; the quoted text only names the field in that error.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivSetting = finder.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
      target.tvTitleRightTopTxt = finder.findRequiredViewAsType(source, R.id.tv_title_right_top_txt, "field 'tvTitleRightTopTxt'", TextView.class);
      target.tvFocus = finder.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
      target.tvName1 = finder.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
      target.tvNameVal1 = finder.findRequiredViewAsType(source, R.id.tv_name_val1, "field 'tvNameVal1'", TextView.class);
      target.tvName2 = finder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
      target.tvNameVal2 = finder.findRequiredViewAsType(source, R.id.tv_name_val2, "field 'tvNameVal2'", TextView.class);
      target.tvName3 = finder.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
      target.tvNameVal3 = finder.findRequiredViewAsType(source, R.id.tv_name_val3, "field 'tvNameVal3'", TextView.class);
      target.tvName5 = finder.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
      // Looked up untyped first because this view serves both a field and a click handler;
      // castView then checks its type for the field.
      view = finder.findRequiredView(source, R.id.tv_name_val5, "field 'tvNameVal5' and method 'onViewClicked'");
      target.tvNameVal5 = finder.castView(view, R.id.tv_name_val5, "field 'tvNameVal5'");
      tvNameVal5View = view;
      // ButterKnife's debouncing listener drops a click that arrives too soon after another, and
      // the anonymous listener captures target, which unbind has to release.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.tvName6 = finder.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
      // Same pattern as tvNameVal5: all three value views share onViewClicked, which tells them
      // apart by view id.
      view = finder.findRequiredView(source, R.id.tv_name_val6, "field 'tvNameVal6' and method 'onViewClicked'");
      target.tvNameVal6 = finder.castView(view, R.id.tv_name_val6, "field 'tvNameVal6'");
      tvNameVal6View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.tvName7 = finder.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_name_val7, "field 'tvNameVal7' and method 'onViewClicked'");
      target.tvNameVal7 = finder.castView(view, R.id.tv_name_val7, "field 'tvNameVal7'");
      tvNameVal7View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind fails fast here instead of touching already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field lets the views be collected even while the activity object lives on;
      // code reading them afterwards sees null.
      target.ivBack = null;
      target.tvTitle = null;
      target.ivSetting = null;
      target.tvTitleRightTopTxt = null;
      target.tvFocus = null;
      target.tvName1 = null;
      target.tvNameVal1 = null;
      target.tvName2 = null;
      target.tvNameVal2 = null;
      target.tvName3 = null;
      target.tvNameVal3 = null;
      target.tvName5 = null;
      target.tvNameVal5 = null;
      target.tvName6 = null;
      target.tvNameVal6 = null;
      target.tvName7 = null;
      target.tvNameVal7 = null;
      target.tv = null;

      // Removing the listeners breaks the path from each view back to the activity captured in its
      // listener.
      tvNameVal5View.setOnClickListener(null);
      tvNameVal5View = null;
      tvNameVal6View.setOnClickListener(null);
      tvNameVal6View = null;
      tvNameVal7View.setOnClickListener(null);
      tvNameVal7View = null;

      // Cleared last so the guard above trips only once all cleanup has run.
      this.target = null;
    }
  }
}
