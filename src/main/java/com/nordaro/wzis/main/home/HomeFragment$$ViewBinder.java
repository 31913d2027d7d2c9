/*
 * Binds every view field that HomeFragment reads from its inflated layout and connects twenty-four
 * of those views to the fragment's onViewClicked. bind only creates an InnerUnbinder, and that
 * constructor does all the work. For each id it finds the view in the source, casts it to the
 * field's type and stores it on the fragment. For the clickable ones it also keeps its own
 * reference and installs a debounced listener. The other eleven fields, which are the banner, the
 * nine message texts and their container, are found by type and get no listener. unbind reverses
 * this: it nulls every fragment field, detaches each listener through the kept references, then
 * drops the fragment, and it can succeed only once per bind.
 */
package com.nordaro.wzis.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;
import com.youth.banner.Banner;

/**
 * T is bounded by HomeFragment so the unbinder can assign the fragment's package-private fields
 * directly, which works only because this class sits in the same package as the fragment.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {

    /**
     * In HomeFragment, source is the inflated root view passed to ButterKnife.bind, and finder is
     * the lookup strategy the library matches to that source.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only handle that can release these bindings, so the caller
        // must keep it; HomeFragment stores it and calls unbind in onDestroyView.
        return new InnerUnbinder<>(target, finder,source);
    }

    /**
     * Being static, it holds no reference to the outer binder instance; it holds only the fragment
     * and the clickable views for the lifetime of one binding.
     */
    protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
        /**
         * Set in the constructor and cleared at the end of unbind; a null value marks the binding
         * as already released.
         */
        protected T target;

        /**
         * Each View field below mirrors one fragment field that gets a click listener. They are
         * kept here because unbind nulls the fragment's fields first and still needs these
         * references afterwards to detach the listeners.
         */
        private View ivAvatarView;

        private View tvUsernameView;

        private View tvUserPhoneView;

        private View ivMoreBoxView;

        private View rlUserTitleView;

        private View tvVideoFunctionView;

        private View tvDeviceMaintainView;

        private View tvSecurityReportView;

        private View tvTemporaryResidencePermitView;

        private View tvSecurityInspectionView;

        private View tvSecurityFileView;

        private View tvHouseLeaseView;

        private View tvSecurityAccountView;

        private View llFunctionView;

        private View tvCommunityNameView;

        private View tvUnitNameView;

        private View tvHomeTimeView;

        private View tvOneKeyHelpView;

        private View tvUserinfoView;

        private View tvDeviceOnlineView;

        private View tvSuspiciousReportView;

        private View tvFeedBackView;

        private View tvManagerView;

        private View tvSecurityKnowledgeView;

        /**
         * Runs the whole binding eagerly, in layout order. If a required id is missing from
         * source, or its view has a different widget type, the library throws
         * IllegalStateException quoting the description string. Any fields assigned before that
         * point stay set on the fragment.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view: it is found once as a plain View, cast for the
            // fragment field, and kept uncast for this unbinder.
            View view;
            // The description names both the field and onViewClicked, so the error for a missing
            // view points at both bindings that need it.
            view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
            // castView checks the view against the field's declared widget class; this description
            // names only the field, because at this step only the cast can fail.
            target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
            ivAvatarView = view;
            // DebouncingOnClickListener drops clicks that arrive while one is already being
            // handled, until the main thread re-enables it, so a quick double tap starts one
            // action. The listener captures the constructor parameter target rather than
            // this.target, so it keeps the fragment reachable from the view until unbind detaches
            // it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every clickable view forwards to this same method, which tells them apart by
                    // view id.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
            target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
            tvUsernameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
            target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
            tvUserPhoneView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_more_box, "field 'ivMoreBox' and method 'onViewClicked'");
            target.ivMoreBox = (ImageView) finder.castView(view, R.id.iv_more_box, "field 'ivMoreBox'");
            ivMoreBoxView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_user_title, "field 'rlUserTitle' and method 'onViewClicked'");
            target.rlUserTitle = (RelativeLayout) finder.castView(view, R.id.rl_user_title, "field 'rlUserTitle'");
            rlUserTitleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_video_function, "field 'tvVideoFunction' and method 'onViewClicked'");
            target.tvVideoFunction = (TextView) finder.castView(view, R.id.tv_video_function, "field 'tvVideoFunction'");
            tvVideoFunctionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_device_maintain, "field 'tvDeviceMaintain' and method 'onViewClicked'");
            target.tvDeviceMaintain = (TextView) finder.castView(view, R.id.tv_device_maintain, "field 'tvDeviceMaintain'");
            tvDeviceMaintainView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_security_report, "field 'tvSecurityReport' and method 'onViewClicked'");
            target.tvSecurityReport = (TextView) finder.castView(view, R.id.tv_security_report, "field 'tvSecurityReport'");
            tvSecurityReportView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit' and method 'onViewClicked'");
            target.tvTemporaryResidencePermit = (TextView) finder.castView(view, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit'");
            tvTemporaryResidencePermitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_security_inspection, "field 'tvSecurityInspection' and method 'onViewClicked'");
            target.tvSecurityInspection = (TextView) finder.castView(view, R.id.tv_security_inspection, "field 'tvSecurityInspection'");
            tvSecurityInspectionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_security_file, "field 'tvSecurityFile' and method 'onViewClicked'");
            target.tvSecurityFile = (TextView) finder.castView(view, R.id.tv_security_file, "field 'tvSecurityFile'");
            tvSecurityFileView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_house_lease, "field 'tvHouseLease' and method 'onViewClicked'");
            target.tvHouseLease = (TextView) finder.castView(view, R.id.tv_house_lease, "field 'tvHouseLease'");
            tvHouseLeaseView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_security_account, "field 'tvSecurityAccount' and method 'onViewClicked'");
            target.tvSecurityAccount = (TextView) finder.castView(view, R.id.tv_security_account, "field 'tvSecurityAccount'");
            tvSecurityAccountView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The LinearLayout container gets the same kind of listener as the text entries, and
            // its clicks reach onViewClicked under R.id.ll_function.
            view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction' and method 'onViewClicked'");
            target.llFunction = (LinearLayout) finder.castView(view, R.id.ll_function, "field 'llFunction'");
            llFunctionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_community_name, "field 'tvCommunityName' and method 'onViewClicked'");
            target.tvCommunityName = (TextView) finder.castView(view, R.id.tv_community_name, "field 'tvCommunityName'");
            tvCommunityNameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onViewClicked'");
            target.tvUnitName = (TextView) finder.castView(view, R.id.tv_unit_name, "field 'tvUnitName'");
            tvUnitNameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_home_time, "field 'tvHomeTime' and method 'onViewClicked'");
            target.tvHomeTime = (TextView) finder.castView(view, R.id.tv_home_time, "field 'tvHomeTime'");
            tvHomeTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_one_key_help, "field 'tvOneKeyHelp' and method 'onViewClicked'");
            target.tvOneKeyHelp = (TextView) finder.castView(view, R.id.tv_one_key_help, "field 'tvOneKeyHelp'");
            tvOneKeyHelpView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onViewClicked'");
            target.tvUserinfo = (TextView) finder.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'");
            tvUserinfoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_device_online, "field 'tvDeviceOnline' and method 'onViewClicked'");
            target.tvDeviceOnline = (TextView) finder.castView(view, R.id.tv_device_online, "field 'tvDeviceOnline'");
            tvDeviceOnlineView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_suspicious_report, "field 'tvSuspiciousReport' and method 'onViewClicked'");
            target.tvSuspiciousReport = (TextView) finder.castView(view, R.id.tv_suspicious_report, "field 'tvSuspiciousReport'");
            tvSuspiciousReportView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
            target.tvFeedBack = (TextView) finder.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'");
            tvFeedBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Both tvManager and tvSecurityKnowledge get listeners here. HomeFragment later makes
            // one of them GONE, and a view that is GONE receives no clicks.
            view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
            target.tvManager = (TextView) finder.castView(view, R.id.tv_manager, "field 'tvManager'");
            tvManagerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge' and method 'onViewClicked'");
            target.tvSecurityKnowledge = (TextView) finder.castView(view, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge'");
            tvSecurityKnowledgeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // From here on, each view is looked up and cast in one call and gets no listener. No
            // local reference is kept for these views, so unbind only nulls their fragment fields.
            target.vpHome = finder.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", Banner.class);
            target.tvHomeMessageType = finder.findRequiredViewAsType(source, R.id.tv_home_message_type, "field 'tvHomeMessageType'", TextView.class);
            target.tvHomeMessageTime = finder.findRequiredViewAsType(source, R.id.tv_home_message_time, "field 'tvHomeMessageTime'", TextView.class);
            target.tvHomeMessageDetail = finder.findRequiredViewAsType(source, R.id.tv_home_message_detail, "field 'tvHomeMessageDetail'", TextView.class);
            target.tvHomeMessageType1 = finder.findRequiredViewAsType(source, R.id.tv_home_message_type1, "field 'tvHomeMessageType1'", TextView.class);
            target.tvHomeMessageTime1 = finder.findRequiredViewAsType(source, R.id.tv_home_message_time1, "field 'tvHomeMessageTime1'", TextView.class);
            target.tvHomeMessageDetail1 = finder.findRequiredViewAsType(source, R.id.tv_home_message_detail1, "field 'tvHomeMessageDetail1'", TextView.class);
            target.tvHomeMessageType2 = finder.findRequiredViewAsType(source, R.id.tv_home_message_type2, "field 'tvHomeMessageType2'", TextView.class);
            target.tvHomeMessageTime2 = finder.findRequiredViewAsType(source, R.id.tv_home_message_time2, "field 'tvHomeMessageTime2'", TextView.class);
            target.tvHomeMessageDetail2 = finder.findRequiredViewAsType(source, R.id.tv_home_message_detail2, "field 'tvHomeMessageDetail2'", TextView.class);
            target.msgView = finder.findRequiredViewAsType(source, R.id.msg_view, "field 'msgView'", LinearLayout.class);
        }

        /**
         * Call only after the fragment stops using its views; a second call throws because target
         * is already null.
         */
        @Override
        public void unbind() {
            // Read into a local so the null check and all the writes below use the same reference.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Nulling the fragment's fields lets the released view tree be collected while the
            // fragment instance lives on. Any later access through these fields sees null, which
            // is why HomeFragment's request callbacks check them before use.
            target.ivAvatar = null;
            target.tvUsername = null;
            target.tvUserPhone = null;
            target.ivMoreBox = null;
            target.rlUserTitle = null;
            target.tvVideoFunction = null;
            target.tvDeviceMaintain = null;
            target.tvSecurityReport = null;
            target.tvTemporaryResidencePermit = null;
            target.tvSecurityInspection = null;
            target.tvSecurityFile = null;
            target.tvHouseLease = null;
            target.tvSecurityAccount = null;
            target.llFunction = null;
            target.tvCommunityName = null;
            target.tvUnitName = null;
            target.tvHomeTime = null;
            target.tvOneKeyHelp = null;
            target.tvUserinfo = null;
            target.tvDeviceOnline = null;
            target.tvSuspiciousReport = null;
            target.tvFeedBack = null;
            target.tvManager = null;
            target.tvSecurityKnowledge = null;
            target.vpHome = null;
            target.tvHomeMessageType = null;
            target.tvHomeMessageTime = null;
            target.tvHomeMessageDetail = null;
            target.tvHomeMessageType1 = null;
            target.tvHomeMessageTime1 = null;
            target.tvHomeMessageDetail1 = null;
            target.tvHomeMessageType2 = null;
            target.tvHomeMessageTime2 = null;
            target.tvHomeMessageDetail2 = null;
            target.msgView = null;

            // Detaching each listener breaks the chain from view to listener to fragment that the
            // constructor built; nulling the kept reference then releases the view from this
            // unbinder as well.
            ivAvatarView.setOnClickListener(null);
            ivAvatarView = null;
            tvUsernameView.setOnClickListener(null);
            tvUsernameView = null;
            tvUserPhoneView.setOnClickListener(null);
            tvUserPhoneView = null;
            ivMoreBoxView.setOnClickListener(null);
            ivMoreBoxView = null;
            rlUserTitleView.setOnClickListener(null);
            rlUserTitleView = null;
            tvVideoFunctionView.setOnClickListener(null);
            tvVideoFunctionView = null;
            tvDeviceMaintainView.setOnClickListener(null);
            tvDeviceMaintainView = null;
            tvSecurityReportView.setOnClickListener(null);
            tvSecurityReportView = null;
            tvTemporaryResidencePermitView.setOnClickListener(null);
            tvTemporaryResidencePermitView = null;
            tvSecurityInspectionView.setOnClickListener(null);
            tvSecurityInspectionView = null;
            tvSecurityFileView.setOnClickListener(null);
            tvSecurityFileView = null;
            tvHouseLeaseView.setOnClickListener(null);
            tvHouseLeaseView = null;
            tvSecurityAccountView.setOnClickListener(null);
            tvSecurityAccountView = null;
            llFunctionView.setOnClickListener(null);
            llFunctionView = null;
            tvCommunityNameView.setOnClickListener(null);
            tvCommunityNameView = null;
            tvUnitNameView.setOnClickListener(null);
            tvUnitNameView = null;
            tvHomeTimeView.setOnClickListener(null);
            tvHomeTimeView = null;
            tvOneKeyHelpView.setOnClickListener(null);
            tvOneKeyHelpView = null;
            tvUserinfoView.setOnClickListener(null);
            tvUserinfoView = null;
            tvDeviceOnlineView.setOnClickListener(null);
            tvDeviceOnlineView = null;
            tvSuspiciousReportView.setOnClickListener(null);
            tvSuspiciousReportView = null;
            tvFeedBackView.setOnClickListener(null);
            tvFeedBackView = null;
            tvManagerView.setOnClickListener(null);
            tvManagerView = null;
            tvSecurityKnowledgeView.setOnClickListener(null);
            tvSecurityKnowledgeView = null;

            // Cleared last, so a repeated unbind fails on the null check above instead of nulling
            // fields and detaching listeners a second time.
            this.target = null;
        }
    }
}
