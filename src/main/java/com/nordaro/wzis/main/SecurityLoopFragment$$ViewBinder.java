/*
 * Binds SecurityLoopFragment's search box, camera icon, tab strip and pager from a layout root,
 * sends clicks on the first two to the fragment's onViewClicked, and releases all of it on unbind.
 * bind only creates an InnerUnbinder, and that object's constructor does every lookup. The
 * fragment keeps the returned object and must call unbind once when its view goes away.
 */
package com.nordaro.wzis.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.wzis.R;

public class SecurityLoopFragment$$ViewBinder<T extends com.nordaro.wzis.main.SecurityLoopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clickable views so unbind can detach their listeners. tab and vp
   * get no listener, so unbind only clears them on the target.
   */
  protected static class InnerUnbinder<T extends com.nordaro.wzis.main.SecurityLoopFragment>implements Unbinder {
    protected T target;

    private View etSearchClickView;

    private View ivCameraClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails here if the layout has no view with this id, rather than leaving
      // the field null.
      view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
      target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
      etSearchClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
      target.ivCamera = finder.castView(view, R.id.iv_camera, "field 'ivCamera'");
      ivCameraClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
      target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so unbind must be called exactly
      // once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etSearch = null;
      target.ivCamera = null;
      target.tab = null;
      target.vp = null;

      etSearchClickView.setOnClickListener(null);
      etSearchClickView = null;
      ivCameraClickView.setOnClickListener(null);
      ivCameraClickView = null;

      this.target = null;
    }
  }
}
