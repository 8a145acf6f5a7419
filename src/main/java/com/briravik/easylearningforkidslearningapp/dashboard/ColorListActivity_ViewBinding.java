/*
 * Binds ColorListActivity's annotated view fields by looking up each id in the window's decor
 * view, and attaches the back and static banner click handlers. Constructing it fills the fields;
 * unbind nulls them and removes both click listeners, and may run only once.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class ColorListActivity_ViewBinding implements Unbinder {
  private ColorListActivity target;

  /**
   * Keeps the two clickable views so unbind can remove their listeners after the activity's fields
   * have been nulled.
   */
  private View view7f0a013a;

  private View view7f0a0061;

  @UiThread
  public ColorListActivity_ViewBinding(ColorListActivity target) {
    // Searches the whole window, so it must run after setContentView, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorListActivity_ViewBinding(final ColorListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws here with the quoted description if the id is missing from the layout or
    // the view has a different type, so the layout must contain every bound view.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_titletext, "field 'titleText'", TextView.class);
    target.colorImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_colorImagesView, "field 'colorImagesRecyclerView'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
    target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
    view7f0a013a = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before onClickBack's own
    // one-second checkValidation guard is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The same view is both bound to adContainer and used as the banner's click target.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    target.staticImage = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'staticImage'", ImageView.class);
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'nativeView'", LinearLayout.class);
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", NestedScrollView.class);
    target.spinView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinView'", SpinKitView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.ll_loadingView, "field 'loadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorListActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any code that still uses them
    // fails.
    target.titleText = null;
    target.colorImagesRecyclerView = null;
    target.bannerView = null;
    target.backImage = null;
    target.adContainer = null;
    target.staticImage = null;
    target.nativeView = null;
    target.adContainerFrameLayout = null;
    target.llNative_ad_container = null;
    target.scrollview = null;
    target.spinView = null;
    target.loadingView = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
