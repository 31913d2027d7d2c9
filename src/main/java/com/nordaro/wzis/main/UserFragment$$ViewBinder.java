/*
 * Binds UserFragment's profile widgets from a layout root and sends clicks on eleven of them to
 * the fragment's single onViewClicked, which tells them apart by view id. bind only constructs an
 * InnerUnbinder, whose constructor does every lookup and listener registration. Its unbind
 * reverses that work: it clears the fragment's fields, detaches each listener and drops the
 * target. The fragment stores the returned Unbinder and calls unbind once when its view is
 * destroyed.
 */
package com.nordaro.wzis.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.commonutils.view.NiceImageView;
import com.nordaro.wzis.R;

/**
 * The type bound lets the binder write straight into UserFragment's package-private view fields,
 * which works because both classes share a package.
 */
public class UserFragment$$ViewBinder<T extends com.nordaro.wzis.main.UserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call produces a fresh InnerUnbinder tied to this target and source, so each bind
    // has its own unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.nordaro.wzis.main.UserFragment>implements Unbinder {
    /**
     * Set to null by unbind. While it is non-null the bindings are live.
     */
    protected T target;

    /**
     * Each ...ClickView field keeps the exact view a listener was set on. unbind needs these views
     * after the fragment's own fields are nulled, and software_setting has no fragment field at
     * all.
     */
    private View ivAvatarClickView;

    private View tvUserInfoClickView;

    private View tvChangePwdClickView;

    private View tvUserCollectionClickView;

    private View tvFeedbackClickView;

    private View tvSwitchAccountClickView;

    private View tvLogOutClickView;

    private View tvUsernameClickView;

    private View userSoftwareShareClickView;

    private View tvAppVersionClickView;

    private View softwareSettingClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails at once if the layout lacks this id, and its message names the
      // field and method. castView then converts the view to the field's declared type.
      view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
      target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
      ivAvatarClickView = view;
      // Every listener passes the clicked view itself, so onViewClicked can switch on its id. The
      // debouncing base class drops rapid repeat clicks before they reach the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onViewClicked'");
      target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
      tvUserInfoClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
      target.tvChangePwd = finder.castView(view, R.id.tv_change_pwd, "field 'tvChangePwd'");
      tvChangePwdClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_user_collection, "field 'tvUserCollection' and method 'onViewClicked'");
      target.tvUserCollection = finder.castView(view, R.id.tv_user_collection, "field 'tvUserCollection'");
      tvUserCollectionClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
      target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
      tvFeedbackClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_switch_account, "field 'tvSwitchAccount' and method 'onViewClicked'");
      target.tvSwitchAccount = finder.castView(view, R.id.tv_switch_account, "field 'tvSwitchAccount'");
      tvSwitchAccountClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
      target.tvLogOut = finder.castView(view, R.id.tv_log_out, "field 'tvLogOut'");
      tvLogOutClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // tvUsername gets a listener just like the menu rows. What a tap does depends only on how
      // onViewClicked handles its id.
      view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
      target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
      tvUsernameClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The phone and community labels are display-only. They are looked up and cast in one step,
      // and no listener or click view is kept for them.
      target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
      target.tvCommunityName = finder.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
      view = finder.findRequiredView(source, R.id.user_software_share, "field 'userSoftwareShare' and method 'onViewClicked'");
      target.userSoftwareShare = finder.castView(view, R.id.user_software_share, "field 'userSoftwareShare'");
      userSoftwareShareClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion' and method 'onViewClicked'");
      target.tvAppVersion = finder.castView(view, R.id.tv_app_version, "field 'tvAppVersion'");
      tvAppVersionClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The settings row is bound only for its click. The fragment has no field for it, so
      // softwareSettingClickView is the only reference to it.
      view = finder.findRequiredView(source, R.id.software_setting, "method 'onViewClicked'");
      softwareSettingClickView = view;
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
      // Checking the target first makes a second unbind throw a clear error instead of calling
      // setOnClickListener on click views that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fragment's fields stops the fragment from holding views of the destroyed
      // layout, while the fragment itself lives on.
      target.ivAvatar = null;
      target.tvUserInfo = null;
      target.tvChangePwd = null;
      target.tvUserCollection = null;
      target.tvFeedback = null;
      target.tvSwitchAccount = null;
      target.tvLogOut = null;
      target.tvUsername = null;
      target.tvUserPhone = null;
      target.tvCommunityName = null;
      target.userSoftwareShare = null;
      target.tvAppVersion = null;

      // Each anonymous listener captures the target. Detaching them means the views no longer lead
      // back to the fragment.
      ivAvatarClickView.setOnClickListener(null);
      ivAvatarClickView = null;
      tvUserInfoClickView.setOnClickListener(null);
      tvUserInfoClickView = null;
      tvChangePwdClickView.setOnClickListener(null);
      tvChangePwdClickView = null;
      tvUserCollectionClickView.setOnClickListener(null);
      tvUserCollectionClickView = null;
      tvFeedbackClickView.setOnClickListener(null);
      tvFeedbackClickView = null;
      tvSwitchAccountClickView.setOnClickListener(null);
      tvSwitchAccountClickView = null;
      tvLogOutClickView.setOnClickListener(null);
      tvLogOutClickView = null;
      tvUsernameClickView.setOnClickListener(null);
      tvUsernameClickView = null;
      userSoftwareShareClickView.setOnClickListener(null);
      userSoftwareShareClickView = null;
      tvAppVersionClickView.setOnClickListener(null);
      tvAppVersionClickView = null;
      softwareSettingClickView.setOnClickListener(null);
      softwareSettingClickView = null;

      // target is nulled last, which marks this binder as spent for the check at the top of
      // unbind.
      this.target = null;
    }
  }
}
