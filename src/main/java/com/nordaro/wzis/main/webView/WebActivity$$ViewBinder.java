/*
 * Fills nine view fields of WebActivity from its layout and clears them again on unbind. No click
 * listeners are attached here, so this binder keeps no views of its own, and unbind only has to
 * null the target's fields before clearing target.
 */
package com.nordaro.wzis.main.webView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordaro.wzis.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required and typed, so activity_web_view must contain all nine ids with
      // these view classes, or binding fails with the description naming the field.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivSetting = finder.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
      target.tvTitleRightTopTxt = finder.findRequiredViewAsType(source, R.id.tv_title_right_top_txt, "field 'tvTitleRightTopTxt'", TextView.class);
      target.bridgeWebView = finder.findRequiredViewAsType(source, R.id.bridge_web_view, "field 'bridgeWebView'", BridgeWebView.class);
      target.webErrPic = finder.findRequiredViewAsType(source, R.id.web_err_pic, "field 'webErrPic'", ImageView.class);
      target.webErrView = finder.findRequiredViewAsType(source, R.id.web_err_view, "field 'webErrView'", LinearLayout.class);
      target.webContainer = finder.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", LinearLayout.class);
      target.mHeadView = finder.findRequiredViewAsType(source, R.id.ll_web_head_view, "field 'mHeadView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvTitle = null;
      target.ivSetting = null;
      target.tvTitleRightTopTxt = null;
      target.bridgeWebView = null;
      target.webErrPic = null;
      target.webErrView = null;
      target.webContainer = null;
      target.mHeadView = null;

      this.target = null;
    }
  }
}
