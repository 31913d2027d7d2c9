/*
 * Binds the user-profile screen's views into a UserInfoActivity and attaches click handling. The
 * InnerUnbinder constructor looks up each required view by id and writes it into the activity's
 * matching field. The save text and the community, building and room rows get debouncing listeners
 * that all forward to onViewClicked(View). Those four views are also kept in the unbinder's own
 * fields. unbind clears the activity's fields, removes the four listeners and drops the target, so
 * it may run only once.
 */
package com.nordaro.wzis.main.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzis.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the activity's field so unbind can still detach the listener after that
     * field is nulled. The next three fields hold rows the activity has no field for at all.
     */
    private View view2131231603;

    private View view2131231049;

    private View view2131231046;

    private View view2131231089;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The requested type has to match the activity's field, which is declared as EditText
      // although the other value views are TextViews.
      target.tvNameVal = finder.findRequiredViewAsType(source, R.id.tv_name_val, "field 'tvNameVal'", EditText.class);
      target.tvPhoneVal = finder.findRequiredViewAsType(source, R.id.tv_phone_val, "field 'tvPhoneVal'", TextView.class);
      target.tvCommunityVal = finder.findRequiredViewAsType(source, R.id.tv_community_val, "field 'tvCommunityVal'", TextView.class);
      target.tvBuildVal = finder.findRequiredViewAsType(source, R.id.tv_build_val, "field 'tvBuildVal'", TextView.class);
      target.tvRoomVal = finder.findRequiredViewAsType(source, R.id.tv_room_val, "field 'tvRoomVal'", TextView.class);
      target.tvPreviewVal = finder.findRequiredViewAsType(source, R.id.tv_preview_val, "field 'tvPreviewVal'", TextView.class);
      target.tvUnderReview = finder.findRequiredViewAsType(source, R.id.tv_under_review, "field 'tvUnderReview'", TextView.class);
      target.tvUnderReviewVal = finder.findRequiredViewAsType(source, R.id.tv_under_review_val, "field 'tvUnderReviewVal'", TextView.class);
      // A missing id or a view of another type makes the bind fail, and the quoted text names the
      // field in that error.
      target.llUnderReview = finder.findRequiredViewAsType(source, R.id.ll_under_review, "field 'llUnderReview'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
      target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
      view2131231603 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The community row is bound only for its click; the activity never holds a reference to it,
      // and the building and room rows below are handled the same way.
      view = finder.findRequiredView(source, R.id.ll_community, "method 'onViewClicked'");
      view2131231049 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_build, "method 'onViewClicked'");
      view2131231046 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_room, "method 'onViewClicked'");
      view2131231089 = view;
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
      // A cleared target means unbind already ran; a repeat call throws instead of touching the
      // nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNameVal = null;
      target.tvPhoneVal = null;
      target.tvCommunityVal = null;
      target.tvBuildVal = null;
      target.tvRoomVal = null;
      target.tvPreviewVal = null;
      target.tvUnderReview = null;
      target.tvUnderReviewVal = null;
      target.llUnderReview = null;
      target.tvSave = null;

      // Detaching removes listeners that capture the activity, so the views stop referring to it
      // through them.
      view2131231603.setOnClickListener(null);
      view2131231603 = null;
      view2131231049.setOnClickListener(null);
      view2131231049 = null;
      view2131231046.setOnClickListener(null);
      view2131231046 = null;
      view2131231089.setOnClickListener(null);
      view2131231089 = null;

      this.target = null;
    }
  }
}
