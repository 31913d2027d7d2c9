/*
 * Connects FocusOnActivity's six view fields to the views in source, and routes clicks on the
 * blank image to the activity's onViewClicked. The constructor looks up each required view and
 * keeps the blank image in ivBlankView. unbind can then detach that listener before clearing all
 * the fields and the target.
 */
package com.nordaro.wzis.main.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class FocusOnActivity$$ViewBinder<T extends FocusOnActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FocusOnActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View ivBlankView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitleRightTopTxt = finder.findRequiredViewAsType(source, R.id.tv_title_right_top_txt, "field 'tvTitleRightTopTxt'", TextView.class);
      // The view is fetched as a plain View first because it is both the ivBlank field and the
      // click source. castView then checks that it is an ImageView.
      View view = finder.findRequiredView(source, R.id.iv_blank, "field 'ivBlank' and method 'onViewClicked'");
      target.ivBlank = (ImageView) finder.castView(view, R.id.iv_blank, "field 'ivBlank'");
      ivBlankView = view;
      // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked();
        }
      });
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rvFocusOn = finder.findRequiredViewAsType(source, R.id.rv_focus_on, "field 'rvFocusOn'", RecyclerView.class);
      target.ivSetting = finder.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitleRightTopTxt = null;
      target.ivBlank = null;
      target.ivBack = null;
      target.tvTitle = null;
      target.rvFocusOn = null;
      target.ivSetting = null;

      // Removing the listener keeps a late click from calling onViewClicked on a target whose
      // fields are already null.
      ivBlankView.setOnClickListener(null);
      ivBlankView = null;

      this.target = null;
    }
  }
}
