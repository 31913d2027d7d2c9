/*
 * Attaches a Contact_ComplaintActivity to its views. bind builds an InnerUnbinder that resolves
 * every id into the activity's fields during construction. It hooks the three number views to
 * onViewClicked through debouncing listeners. The same unbinder later clears the fields and
 * listeners, and its target reference tells whether that cleanup has already run.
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

public class Contact_ComplaintActivity$$ViewBinder<T extends Contact_ComplaintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No lookups happen here; the returned unbinder's constructor does them, so a missing view
    // throws before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Contact_ComplaintActivity> implements Unbinder {
    /**
     * Non-null exactly between construction and the first unbind.
     */
    protected T target;

    /**
     * Needed separately from target.tvNameVal5, which unbind clears before it detaches this view's
     * listener.
     */
    private View tvNameVal5View;

    private View tvNameVal6View;

    private View tvNameVal7View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws when source lacks the id or the view has another class; the
      // quoted text names the field in that error.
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
      // Fetched untyped because one view feeds both a field and a click handler; castView checks
      // the type for the field afterwards.
      view = finder.findRequiredView(source, R.id.tv_name_val5, "field 'tvNameVal5' and method 'onViewClicked'");
      target.tvNameVal5 = finder.castView(view, R.id.tv_name_val5, "field 'tvNameVal5'");
      tvNameVal5View = view;
      // The debouncing listener ignores a click that arrives too soon after another, and it holds
      // target, so the listener is removed in unbind.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.tvName6 = finder.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
      // Same pattern as tvNameVal5; onViewClicked tells the three views apart by id.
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
      // Fails fast on a repeated unbind, since target is already null by then.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the views be collected while the activity object survives; later
      // reads get null.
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

      // Detaching the listeners severs each view's hold on the activity captured in its listener.
      tvNameVal5View.setOnClickListener(null);
      tvNameVal5View = null;
      tvNameVal6View.setOnClickListener(null);
      tvNameVal6View = null;
      tvNameVal7View.setOnClickListener(null);
      tvNameVal7View = null;

      // Nulled last so the guard above trips only after a full cleanup.
      this.target = null;
    }
  }
}
