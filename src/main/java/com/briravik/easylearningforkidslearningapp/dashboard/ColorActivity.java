/*
 * Shows the colouring-book categories from Temp.colorBookCategory as a two-column grid, with a
 * back button that acts like the system back key.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.adapter.CategoryAdapter;
import com.briravik.easylearningforkidslearningapp.custom.Temp;

/**
 * Lists the colouring-book categories that the splash screen read into Temp. A tap opens
 * ColorListActivity for that category.
 */
public class ColorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView installs the window decor; calling
        // it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_color);
        findViewById(R.id.ib_back).setOnClickListener(view -> onBackPressed());
        RecyclerView categoryView = findViewById(R.id.rv_categoryView);
        categoryView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets the category list as Temp holds it when the screen is created.
        categoryView.setAdapter(new CategoryAdapter(this, Temp.colorBookCategory));
    }
}
