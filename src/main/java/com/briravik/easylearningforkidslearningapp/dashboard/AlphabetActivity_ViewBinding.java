/*
 * Connects AlphabetActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each required view in the source view, stores it on the activity, and attaches
 * debounced click listeners that call onClickBack and onClickBannerStaticView. unbind reverses
 * this by nulling every field and detaching both listeners, and a binding can be unbound only
 * once.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class AlphabetActivity_ViewBinding implements Unbinder {
  private AlphabetActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View view7f0a013a;

  /**
   * Kept only so unbind can detach the banner container's click listener.
   */
  private View view7f0a0061;

  /**
   * Uses the window's decor view as the source, so views are looked up across the whole activity
   * window.
   */
  @UiThread
  public AlphabetActivity_ViewBinding(AlphabetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlphabetActivity_ViewBinding(AlphabetActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout, and castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
    target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
    view7f0a013a = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before it re-enables
    // on the main thread. This comes before the activity's own one-second gate.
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
    target.alphabetImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_alphabetListView, "field 'alphabetImagesRecyclerView'", RecyclerView.class);
    target.staticImage = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'staticImage'", ImageView.class);
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'nativeView'", LinearLayout.class);
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlphabetActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.backImage = null;
    target.adContainer = null;
    target.alphabetImagesRecyclerView = null;
    target.staticImage = null;
    target.nativeView = null;
    target.adContainerFrameLayout = null;
    target.llNative_ad_container = null;
    target.scrollview = null;

    // Listeners are cleared so the views no longer hold the activity through the anonymous
    // listener classes.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
