/*
 * Connects three rows of the SettingActivity layout to its onViewClicked method and removes those
 * connections again. bind hands the work to an InnerUnbinder, whose constructor looks up each row
 * by id, stores it in a field and attaches a debouncing click listener that forwards the tapped
 * view to the target. unbind detaches the listeners, drops the stored views and clears target, so
 * it works once and a second call throws IllegalStateException.
 */
package com.nordaro.wzis.main.user.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * Each clicked view is kept only so that unbind can remove its listener later.
     */
    private View view2131231623;

    private View view2131231542;

    private View view2131231604;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from the layout, and the description string
      // names the broken binding in that error.
      view = finder.findRequiredView(source, R.id.tv_software_setting, "method 'onViewClicked'");
      view2131231623 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_notify, "method 'onViewClicked'");
      view2131231542 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_score, "method 'onViewClicked'");
      view2131231604 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131231623.setOnClickListener(null);
      view2131231623 = null;
      view2131231542.setOnClickListener(null);
      view2131231542 = null;
      view2131231604.setOnClickListener(null);
      view2131231604 = null;

      this.target = null;
    }
  }
}
