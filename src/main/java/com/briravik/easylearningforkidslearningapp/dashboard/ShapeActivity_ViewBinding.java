/*
 * Connects ShapeActivity's fields and click handlers to the views in its layout. Each view is
 * looked up by id; a missing view or a view of the wrong type throws IllegalStateException while
 * binding. The back button and the static banner image get listeners that call onClickBack and
 * onClickBannerStaticView. Both views are kept in fields so unbind can remove those listeners
 * after it clears the activity's fields. A second unbind throws.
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

public class ShapeActivity_ViewBinding implements Unbinder {
    private ShapeActivity target;

    /**
     * Back button view, kept so unbind can remove its click listener.
     */
    private View view7f0a013a;

    /**
     * Static banner image view, kept for the same reason.
     */
    private View view7f0a0061;

    public ShapeActivity_ViewBinding(ShapeActivity target) {
        // Uses the window's decor view as the lookup root, so it only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ShapeActivity_ViewBinding(final ShapeActivity target, View source) {
        this.target = target;

        View view;
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
        target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
        view7f0a013a = view;
        // DebouncingOnClickListener drops rapid repeat clicks; the activity's checkValidation adds
        // a one-second guard of its own on top of this.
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
        target.shapeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shapeListView, "field 'shapeRecyclerView'", RecyclerView.class);
        target.staticImage = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'staticImage'", ImageView.class);
        target.nativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'nativeView'", LinearLayout.class);
        target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
        target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ShapeActivity target = this.target;
        // target is set to null on the first call, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
        target.backImage = null;
        target.adContainer = null;
        target.shapeRecyclerView = null;
        target.staticImage = null;
        target.nativeView = null;
        target.adContainerFrameLayout = null;
        target.llNative_ad_container = null;
        target.scrollview = null;

        // Listeners are removed through the stored views because the activity's fields were nulled
        // just above.
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a0061.setOnClickListener(null);
        view7f0a0061 = null;
    }
}
