/*
 * Binds the reset-password screen's views onto a ResetPasswordActivity, wires their clicks, and
 * undoes both on request. bind only creates an InnerUnbinder, and its constructor does all the
 * lookups, casts and listener setup against the given source; the same object is then returned as
 * the Unbinder. The five view fields keep the clickable views so unbind can detach their
 * listeners, while the four EditText inputs are looked up once and only written to the target.
 * unbind must follow bind exactly once, since a second call finds target null and throws.
 */
package com.nordaro.wzis.main.login.resetPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between construction and unbind; the target is
   * cleared last, so a repeat unbind can be detected.
   */
  protected static class InnerUnbinder<T extends ResetPasswordActivity> implements Unbinder {
    protected T target;

    private View view2131231591;

    private View view2131231597;

    private View view2131231174;

    private View view2131231173;

    private View view2131231016;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails with an error built from the quoted description if the id is absent
      // from the source, so each id here must exist in the activity's layout.
      view2131231591 = finder.findRequiredView(source, R.id.tv_reload_pic_code, "field 'tvReloadPicCode', method 'onViewClicked', and method 'onViewClicked'");
      target.tvReloadPicCode = (TextView) finder.castView(view2131231591, R.id.tv_reload_pic_code, "field 'tvReloadPicCode'");
      // DebouncingOnClickListener swallows a tap that arrives while a previous one is still being
      // handled, so a fast double tap does not reach the target twice.
      view2131231591.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // This view has two click handlers in the target: the one taking the View runs first,
          // then the no-argument one.
          target.onViewClicked(clicked);
          target.onViewClicked();
        }
      });
      view2131231597 = finder.findRequiredView(source, R.id.tv_reset_pwd_send_verify_code, "field 'tvResetPwdSendVerifyCode' and method 'onViewClicked'");
      target.tvResetPwdSendVerifyCode = (TextView) finder.castView(view2131231597, R.id.tv_reset_pwd_send_verify_code, "field 'tvResetPwdSendVerifyCode'");
      view2131231597.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view2131231174 = finder.findRequiredView(source, R.id.reset_pwd_modify_now, "field 'resetPwdModifyNow' and method 'onViewClicked'");
      target.resetPwdModifyNow = (TextView) finder.castView(view2131231174, R.id.reset_pwd_modify_now, "field 'resetPwdModifyNow'");
      view2131231174.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view2131231173 = finder.findRequiredView(source, R.id.reset_pwd_already_has_account, "field 'resetPwdAlreadyHasAccount' and method 'onViewClicked'");
      target.resetPwdAlreadyHasAccount = (TextView) finder.castView(view2131231173, R.id.reset_pwd_already_has_account, "field 'resetPwdAlreadyHasAccount'");
      view2131231173.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // Views with no click handler are cast and assigned in one call and are not kept in this
      // object, since unbind has no listener to remove from them.
      target.etResetPwdPhoneNum = finder.findRequiredViewAsType(source, R.id.et_reset_pwd_phone_num, "field 'etResetPwdPhoneNum'", EditText.class);
      target.etResetPwdPicCode = finder.findRequiredViewAsType(source, R.id.et_reset_pwd_pic_code, "field 'etResetPwdPicCode'", EditText.class);
      view2131231016 = finder.findRequiredView(source, R.id.iv_reset_pwd_pic_code, "field 'ivResetPwdPicCode' and method 'onViewClicked'");
      target.ivResetPwdPicCode = (ImageView) finder.castView(view2131231016, R.id.iv_reset_pwd_pic_code, "field 'ivResetPwdPicCode'");
      view2131231016.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.etResetPwdVerifyCode = finder.findRequiredViewAsType(source, R.id.et_reset_pwd_verify_code, "field 'etResetPwdVerifyCode'", EditText.class);
      target.etResetPwdNewWd = finder.findRequiredViewAsType(source, R.id.et_reset_pwd_new_wd, "field 'etResetPwdNewWd'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind this.target is null, so a second call stops here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvReloadPicCode = null;
      target.tvResetPwdSendVerifyCode = null;
      target.resetPwdModifyNow = null;
      target.resetPwdAlreadyHasAccount = null;
      target.etResetPwdPhoneNum = null;
      target.etResetPwdPicCode = null;
      target.ivResetPwdPicCode = null;
      target.etResetPwdVerifyCode = null;
      target.etResetPwdNewWd = null;

      // Removing the listeners means the views no longer hold the anonymous listeners, each of
      // which captures the target activity.
      view2131231591.setOnClickListener(null);
      view2131231591 = null;
      view2131231597.setOnClickListener(null);
      view2131231597 = null;
      view2131231174.setOnClickListener(null);
      view2131231174 = null;
      view2131231173.setOnClickListener(null);
      view2131231173 = null;
      view2131231016.setOnClickListener(null);
      view2131231016 = null;

      this.target = null;
    }
  }
}
