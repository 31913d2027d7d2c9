/*
 * Fills eight view fields of SoftwareShareActivity from its layout and routes taps on the QR image
 * and the share button to onViewClicked. bind creates an InnerUnbinder whose constructor assigns
 * the fields one by one and keeps the two clickable views so that unbind can detach their
 * listeners. unbind nulls every field on the target, removes both listeners and clears target, and
 * calling it again throws IllegalStateException.
 */
package com.nordaro.wzis.main.user.share;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordaro.commonutils.view.NiceImageView;
import com.nordaro.wzis.R;

public class SoftwareShareActivity$$ViewBinder<T extends SoftwareShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SoftwareShareActivity> implements Unbinder {
    protected T target;

    private View view2131231014;

    private View view2131230794;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvFocus = finder.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", NiceImageView.class);
      target.tvAppName = finder.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
      target.tvAppVersionName = finder.findRequiredViewAsType(source, R.id.tv_app_version_name, "field 'tvAppVersionName'", TextView.class);
      // A view that is both a field and a click target is looked up once and then cast, so the
      // field and the listener refer to the same view; castView fails with the description if the
      // type does not match.
      view = finder.findRequiredView(source, R.id.iv_qcode, "field 'ivQcode' and method 'onViewClicked'");
      target.ivQcode = (ImageView) finder.castView(view, R.id.iv_qcode, "field 'ivQcode'");
      view2131231014 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.flFace = finder.findRequiredViewAsType(source, R.id.fl_face, "field 'flFace'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
      target.btnShare = (Button) finder.castView(view, R.id.btn_share, "field 'btnShare'");
      view2131230794 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      // refreshLayout is bound as SmartRefreshLayout, so the layout must declare that class for
      // this id.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Once these fields are nulled, the activity no longer references the layout's views.
      target.tvFocus = null;
      target.ivLogo = null;
      target.tvAppName = null;
      target.tvAppVersionName = null;
      target.ivQcode = null;
      target.flFace = null;
      target.btnShare = null;
      target.refreshLayout = null;

      view2131231014.setOnClickListener(null);
      view2131231014 = null;
      view2131230794.setOnClickListener(null);
      view2131230794 = null;

      this.target = null;
    }
  }
}
