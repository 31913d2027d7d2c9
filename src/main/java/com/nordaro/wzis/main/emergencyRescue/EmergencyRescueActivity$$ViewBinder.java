/*
 * Binds the emergency rescue screen's view fields to views looked up through a Butter Knife
 * `Finder`, and wires click handling on ten number text views. `bind` does no lookup itself; it
 * builds an `InnerUnbinder`, whose constructor finds every view, assigns it onto the target and
 * attaches a debouncing listener to each clickable number view. Each listener forwards to the
 * target's `onViewClicked`. The returned `Unbinder` keeps the target and the ten clickable views
 * until `unbind` clears the fields and removes the listeners. `unbind` may succeed only once; a
 * second call throws.
 */
package com.nordaro.wzis.main.emergencyRescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

/**
 * Typed to `EmergencyRescueActivity` and its subclasses, so the constructor can assign the
 * activity's package-private view fields directly and call its `onViewClicked`.
 */
public class EmergencyRescueActivity$$ViewBinder<T extends EmergencyRescueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in this constructor. The returned object is the only handle the
    // caller has for releasing the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus every view that received a click listener, so `unbind` can undo
   * exactly what the constructor set up.
   */
  protected static class InnerUnbinder<T extends EmergencyRescueActivity> implements
      Unbinder {
    /**
     * Non-null from construction until `unbind`; `unbind` treats null as "already cleared".
     */
    protected T target;

    /**
     * This field and the nine like it below each keep one clickable number view. Only views that
     * got a listener are stored, because `unbind` must reach them again to detach it. Plain
     * field-only views need no such reference.
     */
    private View view2131231455;

    private View view2131231596;

    private View view2131231585;

    private View view2131231652;

    private View view2131231391;

    private View view2131231683;

    private View view2131231397;

    private View view2131231439;

    private View view2131231414;

    private View view2131231378;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused scratch variable: each clickable view is found once, then both cast into the target
      // field and stored in its own field.
      View view;
      // `findRequiredViewAsType` looks the id up in `source` and casts it to the given class,
      // failing if the view is absent. The quoted text only describes the binding in Butter
      // Knife's error message.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivSetting = finder.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
      target.tvTitleRightTopTxt = finder.findRequiredViewAsType(source, R.id.tv_title_right_top_txt, "field 'tvTitleRightTopTxt'", TextView.class);
      target.tvFocus = finder.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
      target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
      // Clickable views use `findRequiredView` plus `castView` instead of the one-step typed
      // lookup. The uncast `View` is needed to attach the listener and to keep for `unbind`. The
      // description names both the field and the method, so a failure message covers both
      // bindings.
      view = finder.findRequiredView(source, R.id.tv_fire_alarm_num, "field 'tvFireAlarmNum' and method 'onViewClicked'");
      target.tvFireAlarmNum = finder.castView(view, R.id.tv_fire_alarm_num, "field 'tvFireAlarmNum'");
      view2131231455 = view;
      // Butter Knife's debouncing listener drops a click that arrives while a previous debounced
      // click is still being handled. A quick double tap therefore reaches `onViewClicked` once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // All ten listeners call the same handler with the clicked view. The handler tells them
          // apart by `getId()`, so each view's id must stay among the ids it switches on.
          target.onViewClicked(clicked);
        }
      });
      // Row containers are bound as fields only; no click handling is attached to them.
      target.fireAlarm = finder.findRequiredViewAsType(source, R.id.fire_alarm, "field 'fireAlarm'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_rescue_num, "field 'tvRescueNum' and method 'onViewClicked'");
      target.tvRescueNum = finder.castView(view, R.id.tv_rescue_num, "field 'tvRescueNum'");
      view2131231596 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.rescue = finder.findRequiredViewAsType(source, R.id.rescue, "field 'rescue'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_public_security_num, "field 'tvPublicSecurityNum' and method 'onViewClicked'");
      target.tvPublicSecurityNum = finder.castView(view, R.id.tv_public_security_num, "field 'tvPublicSecurityNum'");
      view2131231585 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.publicSecurity = finder.findRequiredViewAsType(source, R.id.public_security, "field 'publicSecurity'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_traffic_num, "field 'tvTrafficNum' and method 'onViewClicked'");
      target.tvTrafficNum = finder.castView(view, R.id.tv_traffic_num, "field 'tvTrafficNum'");
      view2131231652 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.traffic = finder.findRequiredViewAsType(source, R.id.traffic, "field 'traffic'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_check_number_num, "field 'tvCheckNumberNum' and method 'onViewClicked'");
      target.tvCheckNumberNum = finder.castView(view, R.id.tv_check_number_num, "field 'tvCheckNumberNum'");
      view2131231391 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.checkNumber = finder.findRequiredViewAsType(source, R.id.check_number, "field 'checkNumber'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_weather_num, "field 'tvWeatherNum' and method 'onViewClicked'");
      target.tvWeatherNum = finder.castView(view, R.id.tv_weather_num, "field 'tvWeatherNum'");
      view2131231683 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.weather = finder.findRequiredViewAsType(source, R.id.weather, "field 'weather'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_co_organizer_num, "field 'tvCo_organizerNum' and method 'onViewClicked'");
      target.tvCo_organizerNum = finder.castView(view, R.id.tv_co_organizer_num, "field 'tvCo_organizerNum'");
      view2131231397 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.coOrganizer = finder.findRequiredViewAsType(source, R.id.co_organizer, "field 'coOrganizer'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_emergency_management_num, "field 'tvEmergencyManagementNum' and method 'onViewClicked'");
      target.tvEmergencyManagementNum = finder.castView(view, R.id.tv_emergency_management_num, "field 'tvEmergencyManagementNum'");
      view2131231439 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.emergencyManagement = finder.findRequiredViewAsType(source, R.id.emergency_management, "field 'emergencyManagement'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_dark_horse_rescue_team_num, "field 'tvDarkHorseRescueTeamNum' and method 'onViewClicked'");
      target.tvDarkHorseRescueTeamNum = finder.castView(view, R.id.tv_dark_horse_rescue_team_num, "field 'tvDarkHorseRescueTeamNum'");
      view2131231414 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.darkHorseRescueTeam = finder.findRequiredViewAsType(source, R.id.dark_horse_rescue_team, "field 'darkHorseRescueTeam'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_blue_rescue_team_num, "field 'tvBlueRescueTeamNum' and method 'onViewClicked'");
      target.tvBlueRescueTeamNum = finder.castView(view, R.id.tv_blue_rescue_team_num, "field 'tvBlueRescueTeamNum'");
      view2131231378 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.blueRescueTeam = finder.findRequiredViewAsType(source, R.id.blue_rescue_team, "field 'blueRescueTeam'", RelativeLayout.class);
      // The four name text views are filled later by the activity's network response, not by the
      // binder.
      target.tvCoOrganizer = finder.findRequiredViewAsType(source, R.id.tv_co_organizer, "field 'tvCoOrganizer'", TextView.class);
      target.tvEmergencyManagement = finder.findRequiredViewAsType(source, R.id.tv_emergency_management, "field 'tvEmergencyManagement'", TextView.class);
      target.tvDarkHorseRescueTeam = finder.findRequiredViewAsType(source, R.id.tv_dark_horse_rescue_team, "field 'tvDarkHorseRescueTeam'", TextView.class);
      target.tvBlueRescueTeam = finder.findRequiredViewAsType(source, R.id.tv_blue_rescue_team, "field 'tvBlueRescueTeam'", TextView.class);
    }

    /**
     * Reverses the constructor: clears every target field, then detaches and drops each stored
     * listener view, and finally marks the bindings as cleared.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A repeated `unbind` call fails loudly here rather than dereferencing the already-nulled
      // view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After this point any access to these activity fields reads null, so the activity must not
      // touch its views once unbound.
      target.ivBack = null;
      target.tvTitle = null;
      target.ivSetting = null;
      target.tvTitleRightTopTxt = null;
      target.tvFocus = null;
      target.tvHint = null;
      target.tvFireAlarmNum = null;
      target.fireAlarm = null;
      target.tvRescueNum = null;
      target.rescue = null;
      target.tvPublicSecurityNum = null;
      target.publicSecurity = null;
      target.tvTrafficNum = null;
      target.traffic = null;
      target.tvCheckNumberNum = null;
      target.checkNumber = null;
      target.tvWeatherNum = null;
      target.weather = null;
      target.tvCoOrganizer = null;
      target.coOrganizer = null;
      target.tvEmergencyManagement = null;
      target.emergencyManagement = null;
      target.tvDarkHorseRescueTeam = null;
      target.darkHorseRescueTeam = null;
      target.tvBlueRescueTeam = null;
      target.blueRescueTeam = null;
      target.tvCo_organizerNum = null;
      target.tvEmergencyManagementNum = null;
      target.tvDarkHorseRescueTeamNum = null;
      target.tvBlueRescueTeamNum = null;

      // Each anonymous listener captures `target`. Removing the listener cuts the reference from
      // the view back to the activity before the stored view itself is released.
      view2131231455.setOnClickListener(null);
      view2131231455 = null;
      view2131231596.setOnClickListener(null);
      view2131231596 = null;
      view2131231585.setOnClickListener(null);
      view2131231585 = null;
      view2131231652.setOnClickListener(null);
      view2131231652 = null;
      view2131231391.setOnClickListener(null);
      view2131231391 = null;
      view2131231683.setOnClickListener(null);
      view2131231683 = null;
      view2131231397.setOnClickListener(null);
      view2131231397 = null;
      view2131231439.setOnClickListener(null);
      view2131231439 = null;
      view2131231414.setOnClickListener(null);
      view2131231414 = null;
      view2131231378.setOnClickListener(null);
      view2131231378 = null;

      // Nulling `target` last makes it the single flag the guard at the top of `unbind` checks.
      this.target = null;
    }
  }
}
