/*
 * Finds the dashboard's views under a root view, stores them in MainActivity's fields and attaches
 * eleven click listeners, each of which calls a matching method on the activity. The constructor
 * does all the binding at once, in statement order. unbind() reverses it: it nulls the activity's
 * fields and removes each listener, reaching the views through private fields kept only for that
 * purpose. The target field also records whether the bindings are live, so unbind works once and a
 * second call throws.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.briravik.easylearningforkidslearningapp.R;

/**
 * Unbinder for MainActivity. An instance is live from construction until unbind() runs, and is not
 * reusable after that.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() checks it first and then sets it to null, so a repeated unbind
   * throws instead of clearing the activity twice.
   */
  private MainActivity target;

  /**
   * This field and the ten after it each hold one clicked view only so unbind() can remove its
   * listener. No other code in this class reads them.
   */
  private View view7f0a017c;

  private View view7f0a017e;

  private View view7f0a017f;

  private View view7f0a0181;

  private View view7f0a0061;

  private View view7f0a014e;

  private View view7f0a0158;

  private View view7f0a015e;

  private View view7f0a0156;

  private View view7f0a0151;

  private View view7f0a013b;

  /**
   * Searches from the activity window's decor view. setContentView must already have run, or the
   * required lookups below find nothing and throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws part-way, the fields and listeners set before it stay assigned and unbind()
   * is never reachable, because no instance is returned.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Holder reused for each clickable view, so the same View can be cast into an activity field
    // and also saved for unbind.
    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not an AdView.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    // An untyped lookup comes first so the raw View can take a listener. castView then checks that
    // it is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'otherApp' and method 'onClickMoreApp'");
    target.otherApp = Utils.castView(view, R.id.ll_other, "field 'otherApp'", LinearLayout.class);
    view7f0a017c = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a double tap calls onClickMoreApp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'privacyPolicy' and method 'onClickPolicyApp'");
    target.privacyPolicy = Utils.castView(view, R.id.ll_policy, "field 'privacyPolicy'", LinearLayout.class);
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPolicyApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_app, "field 'rateApp' and method 'onClickRateApp'");
    target.rateApp = Utils.castView(view, R.id.ll_rate_app, "field 'rateApp'", LinearLayout.class);
    view7f0a017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'shareApp' and method 'onClickShareApp'");
    target.shareApp = Utils.castView(view, R.id.ll_share_app, "field 'shareApp'", LinearLayout.class);
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareApp();
      }
    });
    // ad_container is cast to ImageView, so the layout must give this id to an ImageView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_abcd, "field 'abcdView' and method 'onClickABCDView'");
    target.abcdView = Utils.castView(view, R.id.iv_abcd, "field 'abcdView'", ImageView.class);
    view7f0a014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickABCDView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_number, "field 'numberView' and method 'onClickNumberView'");
    target.numberView = Utils.castView(view, R.id.iv_number, "field 'numberView'", ImageView.class);
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'shapeVeiw' and method 'onClickShapeView'");
    target.shapeVeiw = Utils.castView(view, R.id.iv_shape, "field 'shapeVeiw'", ImageView.class);
    view7f0a015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShapeView();
      }
    });
    // The version TextView has no click handler, so it gets no view field and no listener to clear
    // later.
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_maths_quiz, "field 'mathQuizView' and method 'onClickMathQuizView'");
    target.mathQuizView = Utils.castView(view, R.id.iv_maths_quiz, "field 'mathQuizView'", ImageView.class);
    view7f0a0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMathQuizView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_book, "field 'colorBookView' and method 'onClickColorBookView'");
    target.colorBookView = Utils.castView(view, R.id.iv_color_book, "field 'colorBookView'", ImageView.class);
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorBookView();
      }
    });
    // From here to the menu button, each view is only assigned to the activity with a type check.
    // None gets a listener.
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'nativeView'", LinearLayout.class);
    target.staticNativeImage = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'staticNativeImage'", ImageView.class);
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.topCardView = Utils.findRequiredViewAsType(source, R.id.tops, "field 'topCardView'", CardView.class);
    target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", ScrollView.class);
    target.dLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dLayout'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navView'", NavigationView.class);
    // ib_menu is bound only for its click: the activity has no field for it, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ib_menu, "method 'onClickDrawer'");
    view7f0a013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDrawer();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is nulled, so the field clears below still reach
    // the activity.
    MainActivity target = this.target;
    // This guard is what makes a second unbind fail loudly instead of dereferencing the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments drop the activity's references to the views, so the views can be collected
    // while the activity object lives on.
    target.bannerView = null;
    target.otherApp = null;
    target.privacyPolicy = null;
    target.rateApp = null;
    target.shareApp = null;
    target.adContainer = null;
    target.abcdView = null;
    target.numberView = null;
    target.shapeVeiw = null;
    target.version = null;
    target.mathQuizView = null;
    target.colorBookView = null;
    target.nativeView = null;
    target.staticNativeImage = null;
    target.adContainerFrameLayout = null;
    target.topCardView = null;
    target.llNative_ad_container = null;
    target.scrollview = null;
    target.dLayout = null;
    target.navView = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners stops
    // the views from keeping the activity reachable after unbind.
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a017f.setOnClickListener(null);
    view7f0a017f = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a014e.setOnClickListener(null);
    view7f0a014e = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a015e.setOnClickListener(null);
    view7f0a015e = null;
    view7f0a0156.setOnClickListener(null);
    view7f0a0156 = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
  }
}
