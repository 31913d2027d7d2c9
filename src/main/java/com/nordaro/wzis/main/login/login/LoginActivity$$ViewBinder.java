/*
 * Connects LoginActivity's view fields to the views found by id in a source object, and sends
 * clicks on twelve of those views to the activity's single onViewClicked method. bind only creates
 * an InnerUnbinder, and its constructor does every lookup at once. Each clickable view is also
 * kept in a private field of the unbinder so its listener can be removed later. unbind reverses
 * the work and may be called only once; afterwards the activity's view fields are null again.
 */
package com.nordaro.wzis.main.login.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

/**
 * The type bound allows only LoginActivity or a subclass, because the constructor writes that
 * class's package-visible view fields directly.
 */
public class LoginActivity$$ViewBinder<T extends com.nordaro.wzis.main.login.login.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so a missing or wrongly typed view fails here,
    // during bind, rather than on first use. The returned unbinder is the only handle for undoing
    // the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the twelve clickable views from bind until unbind. It is static, so it
   * keeps no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends com.nordaro.wzis.main.login.login.LoginActivity> implements Unbinder {
    /**
     * unbind sets this to null, and a null value is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Holds the view found for R.id.iv_pic_code. Each of the twelve view fields exists only so
     * that unbind can remove the click listener set on its view; the assignment in the constructor
     * shows which id each field holds.
     */
    private View view2131231009;

    private View view2131231593;

    private View view2131231071;

    private View view2131231617;

    private View view2131231010;

    private View view2131231592;

    private View view2131231505;

    private View view2131231503;

    private View view2131230793;

    private View view2131231502;

    private View view2131231500;

    private View view2131231501;

    /**
     * Lookups run in layout-field order. If a required view is missing, or its cast fails, an
     * exception is thrown and the fields assigned before that point stay set on the target. The
     * description strings only feed those exception messages.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // This is a scratch variable, reused for each clickable view before its listener is
      // attached.
      View view;
      // findRequiredViewAsType finds and casts in one call. It is used for views that get no
      // listener, so they need no unbinder field.
      target.ivLoginLogo = finder.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
      target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
      target.llLoginInputPhoneNum = finder.findRequiredViewAsType(source, R.id.ll_login_input_phone_num, "field 'llLoginInputPhoneNum'", LinearLayout.class);
      target.etPicCode = finder.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", EditText.class);
      // For clickable views, the raw View is fetched first so that it can be cast into the field,
      // kept for unbind and given a listener. The description names both the field and the method
      // for error messages.
      view = finder.findRequiredView(source, R.id.iv_pic_code, "field 'ivPicCode' and method 'onViewClicked'");
      target.ivPicCode = (ImageView) finder.castView(view, R.id.iv_pic_code, "field 'ivPicCode'");
      view2131231009 = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // dispatched, so a fast double tap calls onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener captures the final constructor parameter, so each view refers to the
          // activity until unbind clears the listener.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_reload_pic_code_2, "field 'tvReloadPicCode2' and method 'onViewClicked'");
      target.tvReloadPicCode2 = (TextView) finder.castView(view, R.id.tv_reload_pic_code_2, "field 'tvReloadPicCode2'");
      view2131231593 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // LoginActivity.onViewClicked has no case for ll_login_input_poc_code, so a click on this
      // view passes through the switch with no effect.
      view = finder.findRequiredView(source, R.id.ll_login_input_poc_code, "field 'llLoginInputPocCode' and method 'onViewClicked'");
      target.llLoginInputPocCode = (LinearLayout) finder.castView(view, R.id.ll_login_input_poc_code, "field 'llLoginInputPocCode'");
      view2131231071 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onViewClicked'");
      target.tvSendVerifyCode = (TextView) finder.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'");
      view2131231617 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llLoginInputVerifyCode = finder.findRequiredViewAsType(source, R.id.ll_login_input_verify_code, "field 'llLoginInputVerifyCode'", LinearLayout.class);
      target.llLoginVerifyCode = finder.findRequiredViewAsType(source, R.id.ll_login_verify_code, "field 'llLoginVerifyCode'", LinearLayout.class);
      target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
      target.llLoginInputUsername = finder.findRequiredViewAsType(source, R.id.ll_login_input_username, "field 'llLoginInputUsername'", LinearLayout.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
      target.llLoginInputVerifyCodeTypePassword = finder.findRequiredViewAsType(source, R.id.ll_login_input_verify_code_type_password, "field 'llLoginInputVerifyCodeTypePassword'", LinearLayout.class);
      target.etPicTypePassword = finder.findRequiredViewAsType(source, R.id.et_pic_type_password, "field 'etPicTypePassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_pic_type_password, "field 'ivPicTypePassword' and method 'onViewClicked'");
      target.ivPicTypePassword = (ImageView) finder.castView(view, R.id.iv_pic_type_password, "field 'ivPicTypePassword'");
      view2131231010 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_reload_pic_code_1, "field 'tvReloadPicCode1' and method 'onViewClicked'");
      target.tvReloadPicCode1 = (TextView) finder.castView(view, R.id.tv_reload_pic_code_1, "field 'tvReloadPicCode1'");
      view2131231592 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llLoginInputPicCodeTypePassword = finder.findRequiredViewAsType(source, R.id.ll_login_input_pic_code_type_password, "field 'llLoginInputPicCodeTypePassword'", LinearLayout.class);
      target.llLoginContainerTypePassword = finder.findRequiredViewAsType(source, R.id.ll_login_container_type_password, "field 'llLoginContainerTypePassword'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_login_user_register, "field 'tvLoginUserRegister' and method 'onViewClicked'");
      target.tvLoginUserRegister = (TextView) finder.castView(view, R.id.tv_login_user_register, "field 'tvLoginUserRegister'");
      view2131231505 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tvLoginForgetPwd' and method 'onViewClicked'");
      target.tvLoginForgetPwd = (TextView) finder.castView(view, R.id.tv_login_forget_pwd, "field 'tvLoginForgetPwd'");
      view2131231503 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // btnLogin is declared as a TextView in LoginActivity, so the cast is checked against
      // TextView.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
      target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      view2131230793 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_by_wx, "field 'tvLoginByWx' and method 'onViewClicked'");
      target.tvLoginByWx = (TextView) finder.castView(view, R.id.tv_login_by_wx, "field 'tvLoginByWx'");
      view2131231502 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_by_username_password, "field 'tvLoginByUsernamePassword' and method 'onViewClicked'");
      target.tvLoginByUsernamePassword = (TextView) finder.castView(view, R.id.tv_login_by_username_password, "field 'tvLoginByUsernamePassword'");
      view2131231500 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_by_verify_code, "field 'tvLoginByVerifyCode' and method 'onViewClicked'");
      target.tvLoginByVerifyCode = (TextView) finder.castView(view, R.id.tv_login_by_verify_code, "field 'tvLoginByVerifyCode'");
      view2131231501 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The second call throws, because the first call ends by setting target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields means the activity no longer holds references to its views after
      // unbinding.
      target.ivLoginLogo = null;
      target.etPhoneNum = null;
      target.llLoginInputPhoneNum = null;
      target.etPicCode = null;
      target.ivPicCode = null;
      target.tvReloadPicCode2 = null;
      target.llLoginInputPocCode = null;
      target.etVerifyCode = null;
      target.tvSendVerifyCode = null;
      target.llLoginInputVerifyCode = null;
      target.llLoginVerifyCode = null;
      target.etUsername = null;
      target.llLoginInputUsername = null;
      target.etPassword = null;
      target.llLoginInputVerifyCodeTypePassword = null;
      target.etPicTypePassword = null;
      target.ivPicTypePassword = null;
      target.tvReloadPicCode1 = null;
      target.llLoginInputPicCodeTypePassword = null;
      target.llLoginContainerTypePassword = null;
      target.tvLoginUserRegister = null;
      target.tvLoginForgetPwd = null;
      target.btnLogin = null;
      target.tvLoginByWx = null;
      target.tvLoginByUsernamePassword = null;
      target.tvLoginByVerifyCode = null;

      // A null listener releases the anonymous listener, which captures the target; the view
      // reference is then dropped as well.
      view2131231009.setOnClickListener(null);
      view2131231009 = null;
      view2131231593.setOnClickListener(null);
      view2131231593 = null;
      view2131231071.setOnClickListener(null);
      view2131231071 = null;
      view2131231617.setOnClickListener(null);
      view2131231617 = null;
      view2131231010.setOnClickListener(null);
      view2131231010 = null;
      view2131231592.setOnClickListener(null);
      view2131231592 = null;
      view2131231505.setOnClickListener(null);
      view2131231505 = null;
      view2131231503.setOnClickListener(null);
      view2131231503 = null;
      view2131230793.setOnClickListener(null);
      view2131230793 = null;
      view2131231502.setOnClickListener(null);
      view2131231502 = null;
      view2131231500.setOnClickListener(null);
      view2131231500 = null;
      view2131231501.setOnClickListener(null);
      view2131231501 = null;

      // This is done last, so only a fully completed unbind marks the unbinder as used.
      this.target = null;
    }
  }
}
