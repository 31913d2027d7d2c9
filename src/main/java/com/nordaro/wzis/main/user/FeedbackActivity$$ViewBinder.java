/*
 * Looks up the four views FeedbackActivity uses (back icon, title, tab strip and pager) and stores
 * them in its fields. unbind sets them back to null. bind returns an InnerUnbinder whose
 * constructor does every lookup against source, so the fields are ready once bind returns.
 */
package com.nordaro.wzis.main.user;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.wzis.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // The field is typed as SlidingTabLayout, so a view with this id of any other class makes
      // the lookup throw.
      target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
      target.vpFeedback = finder.findRequiredViewAsType(source, R.id.vp_feedback, "field 'vpFeedback'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared on the first unbind, so repeating the call fails here instead of nulling
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvTitle = null;
      target.tab = null;
      target.vpFeedback = null;

      this.target = null;
    }
  }
}
