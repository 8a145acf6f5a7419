/*
 * Connects NumberActivity's bound fields and click methods to views found under a root view, which
 * by default is the window's decor view. Each lookup is required: a missing id or a wrong view
 * type fails with the quoted field description. The back button and the static banner get
 * debouncing listeners that call onClickBack and onClickBannerStaticView. unbind nulls every field
 * and removes both listeners, and throws if called again.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class NumberActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings were already cleared.
   */
  private NumberActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f0a013a;
  private View view7f0a0061;

  public NumberActivity_ViewBinding(NumberActivity target) {
    // Using the decor view as the root makes the whole window content searchable.
    this(target, target.getWindow().getDecorView());
  }

  public NumberActivity_ViewBinding(final NumberActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    // Looked up as a plain View first because it serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
    target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
    view7f0a013a = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one is
    // handled. onClickBack adds its own one-second guard on top of this.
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
    target.numberRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_numberRecyclerView, "field 'numberRecyclerView'", RecyclerView.class);
    target.staticImage = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'staticImage'", ImageView.class);
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'nativeView'", LinearLayout.class);
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NumberActivity target = this.target;
    // A second call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.backImage = null;
    target.adContainer = null;
    target.numberRecyclerView = null;
    target.staticImage = null;
    target.nativeView = null;
    target.adContainerFrameLayout = null;
    target.llNative_ad_container = null;
    target.scrollview = null;

    // Removes the listeners so the views no longer hold the activity through the anonymous
    // classes.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
