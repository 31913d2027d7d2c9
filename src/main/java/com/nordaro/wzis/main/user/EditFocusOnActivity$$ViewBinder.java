/*
 * Binds the three views EditFocusOnActivity reads into its fields, and clears them again. bind
 * returns an InnerUnbinder. Its constructor looks up each view by id in source and assigns it to
 * target. unbind later sets those fields to null and drops the target, so unbind works once per
 * bind.
 */
package com.nordaro.wzis.main.user;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class EditFocusOnActivity$$ViewBinder<T extends EditFocusOnActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditFocusOnActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view has another class. The
      // quoted text names the field in that error.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rvEditFocusOn = finder.findRequiredViewAsType(source, R.id.rv_edit_focus_on, "field 'rvEditFocusOn'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so calling it a second time reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvTitle = null;
      target.rvEditFocusOn = null;

      this.target = null;
    }
  }
}
