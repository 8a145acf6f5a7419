/*
 * Connects AlphabetDisplayActivity's view fields and click methods to its layout. The constructor
 * looks up each required view in the source and casts it to the field's type. For the four
 * clickable views it also attaches listeners that call the activity's click methods, and it keeps
 * those views. unbind then nulls the fields and detaches the listeners. It may run once; a second
 * call throws.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class AlphabetDisplayActivity_ViewBinding implements Unbinder {
    /**
     * Checked and cleared by unbind; null marks the bindings as released.
     */
    private AlphabetDisplayActivity target;

    /**
     * Holds the back button view so unbind can remove its listener. The next three fields do the
     * same for the banner container, left arrow and right arrow.
     */
    private View view7f0a013a;

    private View view7f0a0061;

    private View view7f0a016e;

    private View view7f0a01ee;

    public AlphabetDisplayActivity_ViewBinding(AlphabetDisplayActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AlphabetDisplayActivity_ViewBinding(final AlphabetDisplayActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with the quoted description if the id is missing or the
        // view has another type.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        // The view is fetched once and reused for the field, the click listener and the kept
        // reference.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
        target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
        view7f0a013a = view;
        // The debouncing listener drops clicks that come before its posted re-enable runs. It
        // works alongside checkValidation's one-second guard inside onClickBack.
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
    public void unbind() {
        AlphabetDisplayActivity target = this.target;
        // Checked first so a repeated unbind fails before touching any view.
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

        // Removing each listener stops the views from calling back into a released activity.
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
