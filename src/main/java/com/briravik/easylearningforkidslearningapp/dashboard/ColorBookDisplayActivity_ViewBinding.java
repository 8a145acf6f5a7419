/*
 * Connects ColorBookDisplayActivity's layout to its fields and click methods through Butter Knife.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id in source and stores the view in the activity's field. For clickable views it
 * also keeps a private reference so unbind can detach the listener later. unbind leaves the
 * activity's bound fields null, and a second call throws. Clicks go through
 * DebouncingOnClickListener, which ignores further clicks on debounced views until a runnable it
 * posts to the main thread has run.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

/**
 * Binds ColorBookDisplayActivity's views. The back, save, banner, color-dialog, left, right and
 * five color buttons get click handlers; the pager, counter, step image, main layout and five
 * selection cards are bound as fields only.
 */
public class ColorBookDisplayActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private ColorBookDisplayActivity target;

    /**
     * Each view field keeps a clickable view so unbind can remove its listener. The activity's own
     * field is nulled separately, so both references are needed.
     */
    private View view7f0a013a;

    private View view7f0a0141;

    private View view7f0a0061;

    private View view7f0a0152;

    private View view7f0a016e;

    private View view7f0a01ee;

    private View view7f0a0098;

    private View view7f0a0099;

    private View view7f0a009a;

    private View view7f0a009b;

    private View view7f0a009c;

    public ColorBookDisplayActivity_ViewBinding(ColorBookDisplayActivity target) {
        // The decor view only holds the bound ids once the activity's content view is set.
        // Otherwise the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ColorBookDisplayActivity_ViewBinding(final ColorBookDisplayActivity target, View source) {
        this.target = target;

        View view;
        // Each description string goes into the IllegalStateException thrown when the id is
        // missing or the view has another type, naming the field and, where bound, the method.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        // findRequiredView plus castView is used where the view also needs a listener. The untyped
        // view goes into the holder field and the cast view goes to the activity.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
        target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
        view7f0a013a = view;
        // The listener calls the activity through the final parameter, not the field, so it would
        // still reach the activity after unbind clears this.target. This is why unbind removes the
        // listeners itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_save, "field 'saveImage' and method 'onClickSave'");
        target.saveImage = Utils.castView(view, R.id.ib_save, "field 'saveImage'", ImageButton.class);
        view7f0a0141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        // The static banner image is clickable, while the AdView at av_banner gets no listener.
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
        target.stepImage = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'stepImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_color_dialog, "field 'colorDialog' and method 'onClickColorDialog'");
        target.colorDialog = Utils.castView(view, R.id.iv_color_dialog, "field 'colorDialog'", ImageView.class);
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickColorDialog();
            }
        });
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
        // Each colour button calls its own method. Adding a sixth needs an activity field, a
        // holder field, a listener here, and both a null assignment and a listener removal in
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_color1, "field 'color1' and method 'onClickColor1'");
        target.color1 = Utils.castView(view, R.id.btn_color1, "field 'color1'", Button.class);
        view7f0a0098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickColor1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_color2, "field 'color2' and method 'onClickColor2'");
        target.color2 = Utils.castView(view, R.id.btn_color2, "field 'color2'", Button.class);
        view7f0a0099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickColor2();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_color3, "field 'color3' and method 'onClickColor3'");
        target.color3 = Utils.castView(view, R.id.btn_color3, "field 'color3'", Button.class);
        view7f0a009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickColor3();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_color4, "field 'color4' and method 'onClickColor4'");
        target.color4 = Utils.castView(view, R.id.btn_color4, "field 'color4'", Button.class);
        view7f0a009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickColor4();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_color5, "field 'color5' and method 'onClickColor5'");
        target.color5 = Utils.castView(view, R.id.btn_color5, "field 'color5'", Button.class);
        view7f0a009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickColor5();
            }
        });
        // The five selection cards are found by type only. unbind nulls them but has no listener
        // to detach from them.
        target.selectColor1 = Utils.findRequiredViewAsType(source, R.id.cv_select_color1, "field 'selectColor1'", CardView.class);
        target.selectColor2 = Utils.findRequiredViewAsType(source, R.id.cv_select_color2, "field 'selectColor2'", CardView.class);
        target.selectColor3 = Utils.findRequiredViewAsType(source, R.id.cv_select_color3, "field 'selectColor3'", CardView.class);
        target.selectColor4 = Utils.findRequiredViewAsType(source, R.id.cv_select_color4, "field 'selectColor4'", CardView.class);
        target.selectColor5 = Utils.findRequiredViewAsType(source, R.id.cv_select_color5, "field 'selectColor5'", CardView.class);
    }

    @Override
    public void unbind() {
        ColorBookDisplayActivity target = this.target;
        // this.target is cleared before anything else, so a second call fails here with a clear
        // message instead of a NullPointerException on the already-null holder fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity keeps no references to the views after this, though the views themselves
        // are untouched.
        target.bannerView = null;
        target.backImage = null;
        target.saveImage = null;
        target.adContainer = null;
        target.viewPager = null;
        target.stepImage = null;
        target.colorDialog = null;
        target.countNumber = null;
        target.linearLayoutMain = null;
        target.leftSide = null;
        target.rightSide = null;
        target.color1 = null;
        target.color2 = null;
        target.color3 = null;
        target.color4 = null;
        target.color5 = null;
        target.selectColor1 = null;
        target.selectColor2 = null;
        target.selectColor3 = null;
        target.selectColor4 = null;
        target.selectColor5 = null;

        // The listeners hold the activity through their captured target, so nulling the holder
        // fields alone would not detach them.
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
        view7f0a0061.setOnClickListener(null);
        view7f0a0061 = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
        view7f0a016e.setOnClickListener(null);
        view7f0a016e = null;
        view7f0a01ee.setOnClickListener(null);
        view7f0a01ee = null;
        view7f0a0098.setOnClickListener(null);
        view7f0a0098 = null;
        view7f0a0099.setOnClickListener(null);
        view7f0a0099 = null;
        view7f0a009a.setOnClickListener(null);
        view7f0a009a = null;
        view7f0a009b.setOnClickListener(null);
        view7f0a009b = null;
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
    }
}
