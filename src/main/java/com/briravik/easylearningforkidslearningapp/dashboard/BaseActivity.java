package com.briravik.easylearningforkidslearningapp.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

/**
 * Parent of every screen: the drawer's share, rate, policy and more-apps actions, and the one-tap
 * guard used by save.
 */
public class BaseActivity extends AppCompatActivity {
    public boolean processExecuting = false;

    public void shareAnApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public void rateAnApp() {
        openUrl(StringUtils.APP_URL);
    }

    public void openPolicyActivity() {
        openUrl(StringUtils.PRIVACY_POLICY);
    }

    public void moreAnApp() {
        openUrl(StringUtils.MORE_APPS_URL);
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e("BaseActivity+++", "openUrl Error--:" + e.getMessage());
        }
    }

    /**
     * Returns true at most once per 100 ms window. A runnable posted to the calling thread's
     * looper clears the flag.
     */
    public boolean checkClickValidation() {
        if (processExecuting) {
            return false;
        }

        processExecuting = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                processExecuting = false;
            }
        }, 100);
        return true;
    }
}
