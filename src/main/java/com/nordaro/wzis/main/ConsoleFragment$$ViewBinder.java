/*
 * Binds ConsoleFragment's views through Butter Knife and later releases them. bind hands off at
 * once to InnerUnbinder, whose constructor looks up 31 views by id, stores each in the fragment's
 * package-private field, and gives 20 of them a debouncing click listener that calls the
 * fragment's single onViewClicked. Those 20 views are also kept in the unbinder's own fields, so
 * unbind can null every fragment field, remove each listener and then drop its target. An
 * InnerUnbinder supports exactly one unbind; a second call throws.
 */
package com.nordaro.wzis.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class ConsoleFragment$$ViewBinder<T extends ConsoleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Every lookup runs in the InnerUnbinder constructor, so a missing or wrongly typed view fails
    // here, during bind, and not later at first use. The returned Unbinder is the only handle that
    // can undo the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns one binding: created with a target fragment, it must be unbound once when that fragment's
   * view goes away.
   */
  protected static class InnerUnbinder<T extends ConsoleFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null as the marker that
     * bindings are already cleared.
     */
    protected T target;

    /**
     * One field per view that got a click listener. They are separate from the target's fields so
     * unbind can still reach each view to remove its listener after the target fields are nulled.
     */
    private View tvServerCenterNumClick;
    private View tvServerCenterClick;
    private View tvVideoFunctionClick;
    private View tvDeviceMaintainClick;
    private View tvSecurityReportClick;
    private View tvTemporaryResidencePermitClick;
    private View tvSecurityInspectionClick;
    private View tvSecurityFileClick;
    private View tvHouseLeaseClick;
    private View tvSecurityAccountClick;
    private View tvSecurityKnowledgeClick;
    private View tvSuspiciousReportClick;
    private View tvPoliceHereClick;
    private View tvDeviceOnlineClick;
    private View rlEventClick;
    private View rlServerCenterClick;
    private View rlTobeProcessClick;
    private View tvEntryWatchClick;
    private View tvManagerClick;
    private View ivSecurityLoopClick;

    /**
     * The field assignments work only because ConsoleFragment's fields have no access modifier and
     * this class is in the same package.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch reference reused for each clickable view: it is cast into the target field, stored
      // in the matching click field and given a listener.
      View view;
      // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
      // step; the quoted description names the field in the exception thrown when the view is
      // absent or of the wrong class.
      target.tvTobeProcessNum = finder.findRequiredViewAsType(source, R.id.tv_tobe_process_num, "field 'tvTobeProcessNum'", TextView.class);
      target.tvTobeProcess = finder.findRequiredViewAsType(source, R.id.tv_tobe_process, "field 'tvTobeProcess'", TextView.class);
      target.tvEventNum = finder.findRequiredViewAsType(source, R.id.tv_event_num, "field 'tvEventNum'", TextView.class);
      target.tvEvent = finder.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
      // Clickable views are looked up untyped first because the same View is needed three times:
      // cast into the target field, kept for unbind, and given the listener. The description names
      // both the field and onViewClicked so a failure points at either.
      view = finder.findRequiredView(source, R.id.tv_server_center_num, "field 'tvServerCenterNum' and method 'onViewClicked'");
      target.tvServerCenterNum = finder.castView(view, R.id.tv_server_center_num, "field 'tvServerCenterNum'");
      tvServerCenterNumClick = view;
      // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
      // re-enables it after the current one, so a quick double tap calls onViewClicked only once
      // and does not start two screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This target is the final constructor parameter captured by the anonymous class, not
          // the field, so the listener keeps the fragment reachable until unbind removes the
          // listener.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_server_center, "field 'tvServerCenter' and method 'onViewClicked'");
      target.tvServerCenter = finder.castView(view, R.id.tv_server_center, "field 'tvServerCenter'");
      tvServerCenterClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_video_function, "field 'tvVideoFunction' and method 'onViewClicked'");
      target.tvVideoFunction = finder.castView(view, R.id.tv_video_function, "field 'tvVideoFunction'");
      tvVideoFunctionClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_device_maintain, "field 'tvDeviceMaintain' and method 'onViewClicked'");
      target.tvDeviceMaintain = finder.castView(view, R.id.tv_device_maintain, "field 'tvDeviceMaintain'");
      tvDeviceMaintainClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_report, "field 'tvSecurityReport' and method 'onViewClicked'");
      target.tvSecurityReport = finder.castView(view, R.id.tv_security_report, "field 'tvSecurityReport'");
      tvSecurityReportClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit' and method 'onViewClicked'");
      target.tvTemporaryResidencePermit = finder.castView(view, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit'");
      tvTemporaryResidencePermitClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_inspection, "field 'tvSecurityInspection' and method 'onViewClicked'");
      target.tvSecurityInspection = finder.castView(view, R.id.tv_security_inspection, "field 'tvSecurityInspection'");
      tvSecurityInspectionClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_file, "field 'tvSecurityFile' and method 'onViewClicked'");
      target.tvSecurityFile = finder.castView(view, R.id.tv_security_file, "field 'tvSecurityFile'");
      tvSecurityFileClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_house_lease, "field 'tvHouseLease' and method 'onViewClicked'");
      target.tvHouseLease = finder.castView(view, R.id.tv_house_lease, "field 'tvHouseLease'");
      tvHouseLeaseClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_account, "field 'tvSecurityAccount' and method 'onViewClicked'");
      target.tvSecurityAccount = finder.castView(view, R.id.tv_security_account, "field 'tvSecurityAccount'");
      tvSecurityAccountClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // llFunction only gets a field; it has no click listener and so no entry among the click
      // fields.
      target.llFunction = finder.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge' and method 'onViewClicked'");
      target.tvSecurityKnowledge = finder.castView(view, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge'");
      tvSecurityKnowledgeClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_suspicious_report, "field 'tvSuspiciousReport' and method 'onViewClicked'");
      target.tvSuspiciousReport = finder.castView(view, R.id.tv_suspicious_report, "field 'tvSuspiciousReport'");
      tvSuspiciousReportClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_police_here, "field 'tvPoliceHere' and method 'onViewClicked'");
      target.tvPoliceHere = finder.castView(view, R.id.tv_police_here, "field 'tvPoliceHere'");
      tvPoliceHereClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_device_online, "field 'tvDeviceOnline' and method 'onViewClicked'");
      target.tvDeviceOnline = finder.castView(view, R.id.tv_device_online, "field 'tvDeviceOnline'");
      tvDeviceOnlineClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // rlEvent, rlServerCenter and rlTobeProcess are whole layouts made clickable; castView casts
      // to whatever type the target field declares.
      view = finder.findRequiredView(source, R.id.rl_event, "field 'rlEvent' and method 'onViewClicked'");
      target.rlEvent = finder.castView(view, R.id.rl_event, "field 'rlEvent'");
      rlEventClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_server_center, "field 'rlServerCenter' and method 'onViewClicked'");
      target.rlServerCenter = finder.castView(view, R.id.rl_server_center, "field 'rlServerCenter'");
      rlServerCenterClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_tobe_process, "field 'rlTobeProcess' and method 'onViewClicked'");
      target.rlTobeProcess = finder.castView(view, R.id.rl_tobe_process, "field 'rlTobeProcess'");
      rlTobeProcessClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_entry_watch, "field 'tvEntryWatch' and method 'onViewClicked'");
      target.tvEntryWatch = finder.castView(view, R.id.tv_entry_watch, "field 'tvEntryWatch'");
      tvEntryWatchClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
      target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
      tvManagerClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The two containers are bound without listeners; the fragment only toggles their visibility
      // from the user's role flags.
      target.containerManager = finder.findRequiredViewAsType(source, R.id.container_manager, "field 'containerManager'", FrameLayout.class);
      target.containerSecurity = finder.findRequiredViewAsType(source, R.id.container_security, "field 'containerSecurity'", FrameLayout.class);
      // The blank views are declared as plain View, so findRequiredView is enough and no cast step
      // is needed.
      target.blankView1 = finder.findRequiredView(source, R.id.blankView1, "field 'blankView1'");
      target.blankView2 = finder.findRequiredView(source, R.id.blankView2, "field 'blankView2'");
      // The last clickable view; it brings the count of listeners to 20, matching the 20 ids in
      // onViewClicked's annotation.
      view = finder.findRequiredView(source, R.id.iv_security_loop, "field 'ivSecurityLoop' and method 'onViewClicked'");
      target.ivSecurityLoop = finder.castView(view, R.id.iv_security_loop, "field 'ivSecurityLoop'");
      ivSecurityLoopClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // tvSecurityLoopNum is the label the fragment's network callback writes the article count
      // into.
      target.tvSecurityLoop = finder.findRequiredViewAsType(source, R.id.tv_security_loop, "field 'tvSecurityLoop'", TextView.class);
      target.tvSecurityLoopNum = finder.findRequiredViewAsType(source, R.id.tv_security_loop_num, "field 'tvSecurityLoopNum'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copied to a local so the null check and all writes below use one reference. A second
      // unbind finds the field already null and throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls all 31 fragment fields so the fragment does not keep the destroyed view hierarchy
      // alive; any use of these fields after this point will throw NullPointerException.
      target.tvTobeProcessNum = null;
      target.tvTobeProcess = null;
      target.tvEventNum = null;
      target.tvEvent = null;
      target.tvServerCenterNum = null;
      target.tvServerCenter = null;
      target.tvVideoFunction = null;
      target.tvDeviceMaintain = null;
      target.tvSecurityReport = null;
      target.tvTemporaryResidencePermit = null;
      target.tvSecurityInspection = null;
      target.tvSecurityFile = null;
      target.tvHouseLease = null;
      target.tvSecurityAccount = null;
      target.llFunction = null;
      target.tvSecurityKnowledge = null;
      target.tvSuspiciousReport = null;
      target.tvPoliceHere = null;
      target.tvDeviceOnline = null;
      target.rlEvent = null;
      target.rlServerCenter = null;
      target.rlTobeProcess = null;
      target.tvEntryWatch = null;
      target.tvManager = null;
      target.containerManager = null;
      target.containerSecurity = null;
      target.blankView1 = null;
      target.blankView2 = null;
      target.ivSecurityLoop = null;
      target.tvSecurityLoop = null;
      target.tvSecurityLoopNum = null;

      // Removing each listener drops the captured fragment reference held by the view; nulling
      // only this.target would leave those listeners still pointing at the fragment.
      tvServerCenterNumClick.setOnClickListener(null);
      tvServerCenterNumClick = null;
      tvServerCenterClick.setOnClickListener(null);
      tvServerCenterClick = null;
      tvVideoFunctionClick.setOnClickListener(null);
      tvVideoFunctionClick = null;
      tvDeviceMaintainClick.setOnClickListener(null);
      tvDeviceMaintainClick = null;
      tvSecurityReportClick.setOnClickListener(null);
      tvSecurityReportClick = null;
      tvTemporaryResidencePermitClick.setOnClickListener(null);
      tvTemporaryResidencePermitClick = null;
      tvSecurityInspectionClick.setOnClickListener(null);
      tvSecurityInspectionClick = null;
      tvSecurityFileClick.setOnClickListener(null);
      tvSecurityFileClick = null;
      tvHouseLeaseClick.setOnClickListener(null);
      tvHouseLeaseClick = null;
      tvSecurityAccountClick.setOnClickListener(null);
      tvSecurityAccountClick = null;
      tvSecurityKnowledgeClick.setOnClickListener(null);
      tvSecurityKnowledgeClick = null;
      tvSuspiciousReportClick.setOnClickListener(null);
      tvSuspiciousReportClick = null;
      tvPoliceHereClick.setOnClickListener(null);
      tvPoliceHereClick = null;
      tvDeviceOnlineClick.setOnClickListener(null);
      tvDeviceOnlineClick = null;
      rlEventClick.setOnClickListener(null);
      rlEventClick = null;
      rlServerCenterClick.setOnClickListener(null);
      rlServerCenterClick = null;
      rlTobeProcessClick.setOnClickListener(null);
      rlTobeProcessClick = null;
      tvEntryWatchClick.setOnClickListener(null);
      tvEntryWatchClick = null;
      tvManagerClick.setOnClickListener(null);
      tvManagerClick = null;
      ivSecurityLoopClick.setOnClickListener(null);
      ivSecurityLoopClick = null;

      // Done last, after all cleanup has used the local copy; from here on the unbinder is spent.
      this.target = null;
    }
  }
}
