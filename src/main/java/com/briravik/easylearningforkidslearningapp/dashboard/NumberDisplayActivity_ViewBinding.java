/*
 * Connects `NumberDisplayActivity` to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's package-visible fields. It also attaches click
 * listeners to the back button, banner and both arrows, which call the matching activity handlers.
 * The clicked views are kept so `unbind` can detach their listeners and clear every field, and it
 * may be called only once.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class NumberDisplayActivity_ViewBinding implements Unbinder {
  private NumberDisplayActivity target;

  /**
   * Back button view, kept so its listener can be removed in `unbind`.
   */
  private View view7f0a013a;

  private View view7f0a0061;

  private View view7f0a016e;

  private View view7f0a01ee;

  @UiThread
  public NumberDisplayActivity_ViewBinding(NumberDisplayActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberDisplayActivity_ViewBinding(final NumberDisplayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description when the id is absent or the view has another
    // type, instead of leaving the field null.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
    target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
    view7f0a013a = view;
    // The debouncing listener drops near-simultaneous repeat clicks before the activity's own
    // one-second `checkValidation` guard runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_imageList, "field 'viewPager'", ViewPager.class);
    target.countNumber = Utils.findRequiredViewAsType(source, R.id.countNumber, "field 'countNumber'", TextView.class);
    target.linearLayoutMain = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'linearLayoutMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_side, "field 'leftSide' and method 'onClickLeftSide'");
    target.leftSide = Utils.castView(view, R.id.left_side, "field 'leftSide'", ImageView.class);
    view7f0a016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftSide();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_side, "field 'rightSide' and method 'onClickRightSide'");
    target.rightSide = Utils.castView(view, R.id.right_side, "field 'rightSide'", ImageView.class);
    view7f0a01ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightSide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled first, so a second `unbind` call hits the check and throws.
    NumberDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.backImage = null;
    target.adContainer = null;
    target.viewPager = null;
    target.countNumber = null;
    target.linearLayoutMain = null;
    target.leftSide = null;
    target.rightSide = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the anonymous click handlers.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a016e.setOnClickListener(null);
    view7f0a016e = null;
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
  }
}
