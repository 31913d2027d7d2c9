/*
 * Binds RegisterActivity's widgets with ButterKnife and routes taps on five of them to the
 * activity's onViewClicked. The constructor of InnerUnbinder does all the lookups in one pass. It
 * also keeps each clickable view in its own field so that unbind can detach the listeners later.
 * unbind undoes both steps and may run only once per binding.
 */
package com.nordaro.wzis.main.login.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

/**
 * bind creates a fresh InnerUnbinder for each call. The caller keeps the returned Unbinder to
 * release the views later.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the binding state for one activity instance. A null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these five view fields keeps a clickable view only so that unbind can remove its
     * listener. The target's own fields are nulled before that happens.
     */
    private View view2131231588;

    private View view2131231015;

    private View view2131231589;

    private View view2131231171;

    private View view2131231170;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails at bind time if the layout lacks the id, so a missing widget shows
      // up at once instead of as a later null.
      target.etRegisterPhoneNum = finder.findRequiredViewAsType(source, R.id.et_register_phone_num, "field 'etRegisterPhoneNum'", EditText.class);
      target.etRegisterPicCode = finder.findRequiredViewAsType(source, R.id.et_register_pic_code, "field 'etRegisterPicCode'", EditText.class);
      // This view is both assigned to a field and wired for clicks, so it is found untyped first
      // and then cast.
      view = finder.findRequiredView(source, R.id.tv_register_reload_pic_code, "field 'tvRegisterReloadPicCode' and method 'onViewClicked'");
      target.tvRegisterReloadPicCode = finder.castView(view, R.id.tv_register_reload_pic_code, "field 'tvRegisterReloadPicCode'");
      view2131231588 = view;
      // The debouncing listener drops taps that arrive in quick succession, so a double tap does
      // not fire onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_register_pic_code, "field 'ivRegisterPicCode' and method 'onViewClicked'");
      target.ivRegisterPicCode = finder.castView(view, R.id.iv_register_pic_code, "field 'ivRegisterPicCode'");
      view2131231015 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.etRegisterVerifyCode = finder.findRequiredViewAsType(source, R.id.et_register_verify_code, "field 'etRegisterVerifyCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_register_send_verify_code, "field 'tvRegisterSendVerifyCode' and method 'onViewClicked'");
      target.tvRegisterSendVerifyCode = finder.castView(view, R.id.tv_register_send_verify_code, "field 'tvRegisterSendVerifyCode'");
      view2131231589 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.etRegisterNewWd = finder.findRequiredViewAsType(source, R.id.et_register_new_wd, "field 'etRegisterNewWd'", EditText.class);
      view = finder.findRequiredView(source, R.id.register_now, "field 'registerNow' and method 'onViewClicked'");
      target.registerNow = finder.castView(view, R.id.register_now, "field 'registerNow'");
      view2131231171 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.register_already_has_account, "field 'registerAlreadyHasAccount' and method 'onViewClicked'");
      target.registerAlreadyHasAccount = finder.castView(view, R.id.register_already_has_account, "field 'registerAlreadyHasAccount'");
      view2131231170 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same binder throws here instead of touching views that are already
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields keeps it from holding views after the binding ends.
      target.etRegisterPhoneNum = null;
      target.etRegisterPicCode = null;
      target.tvRegisterReloadPicCode = null;
      target.ivRegisterPicCode = null;
      target.etRegisterVerifyCode = null;
      target.tvRegisterSendVerifyCode = null;
      target.etRegisterNewWd = null;
      target.registerNow = null;
      target.registerAlreadyHasAccount = null;

      // Listeners are detached before the references are dropped, so the views no longer hold
      // callbacks into the activity.
      view2131231588.setOnClickListener(null);
      view2131231588 = null;
      view2131231015.setOnClickListener(null);
      view2131231015 = null;
      view2131231589.setOnClickListener(null);
      view2131231589 = null;
      view2131231171.setOnClickListener(null);
      view2131231171 = null;
      view2131231170.setOnClickListener(null);
      view2131231170 = null;

      // Clearing target last arms the already-cleared check for any later call.
      this.target = null;
    }
  }
}
