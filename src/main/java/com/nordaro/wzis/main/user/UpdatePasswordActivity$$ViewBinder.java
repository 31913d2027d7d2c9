/*
 * Binds the password-change screen's views into an UpdatePasswordActivity and connects its
 * clickable views to the activity's handlers. bind passes the work to InnerUnbinder. Its
 * constructor looks up each required view by resource id and stores it in the activity's field.
 * For the four clickable views it also keeps the view in its own field and installs a debouncing
 * click listener. The returned Unbinder may be used once: unbind nulls the activity's fields,
 * detaches the four listeners and drops the target, and a second call throws.
 */
package com.nordaro.wzis.main.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call builds its own InnerUnbinder, so each binding keeps its own record of the
    // views whose listeners must be cleared later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the reload-text view so unbind can still reach it after the matching activity field
     * has been nulled; the three fields below serve the same purpose for the other clickable
     * views.
     */
    private View view2131231591;

    private View view2131231674;

    private View view2131231661;

    private View view2131231009;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Butter Knife fails the bind when the id is absent from the layout or the view has another
      // type; the quoted text names the field in that error.
      target.etValPhone = finder.findRequiredViewAsType(source, R.id.et_val_phone, "field 'etValPhone'", EditText.class);
      target.etValPicCode = finder.findRequiredViewAsType(source, R.id.et_val_pic_code, "field 'etValPicCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_reload_pic_code, "field 'tvReloadPicCode' and method 'onViewClicked'");
      target.tvReloadPicCode = finder.castView(view, R.id.tv_reload_pic_code, "field 'tvReloadPicCode'");
      view2131231591 = view;
      // The debouncing listener suppresses rapid repeat clicks; every clickable view here forwards
      // to onViewClicked(View), which picks the action by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etValVerifyCode = finder.findRequiredViewAsType(source, R.id.et_val_verify_code, "field 'etValVerifyCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_verify_code_val, "field 'tvVerifyCodeVal' and method 'onViewClicked'");
      target.tvVerifyCodeVal = finder.castView(view, R.id.tv_verify_code_val, "field 'tvVerifyCodeVal'");
      view2131231674 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etValNewPassword = finder.findRequiredViewAsType(source, R.id.et_val_new_password, "field 'etValNewPassword'", EditText.class);
      target.etValConfirmPassword = finder.findRequiredViewAsType(source, R.id.et_val_confirm_password, "field 'etValConfirmPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_update_usr_password, "field 'tvUpdateUsrPassword' and method 'onViewClicked'");
      target.tvUpdateUsrPassword = finder.castView(view, R.id.tv_update_usr_password, "field 'tvUpdateUsrPassword'");
      view2131231661 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The picture-code image is bound to two handlers, and each click calls both: the View
      // overload first, then the no-argument one.
      view = finder.findRequiredView(source, R.id.iv_pic_code, "field 'ivPicCode', method 'onViewClicked', and method 'onViewClicked'");
      target.ivPicCode = finder.castView(view, R.id.iv_pic_code, "field 'ivPicCode'");
      view2131231009 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails with this exception instead
      // of dereferencing the views that were nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etValPhone = null;
      target.etValPicCode = null;
      target.tvReloadPicCode = null;
      target.etValVerifyCode = null;
      target.tvVerifyCodeVal = null;
      target.etValNewPassword = null;
      target.etValConfirmPassword = null;
      target.tvUpdateUsrPassword = null;
      target.ivPicCode = null;

      // Listeners are removed because each anonymous listener captures the target, so the views
      // would otherwise keep referring to the activity through them.
      view2131231591.setOnClickListener(null);
      view2131231591 = null;
      view2131231674.setOnClickListener(null);
      view2131231674 = null;
      view2131231661.setOnClickListener(null);
      view2131231661 = null;
      view2131231009.setOnClickListener(null);
      view2131231009 = null;

      this.target = null;
    }
  }
}
