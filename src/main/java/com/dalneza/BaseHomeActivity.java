/*
 * Home screen that, on creation, checks storage, records the launch and starts the ads SDK with
 * the subclass's ad id, then opens the capture or gallery screen named by the subclass when their
 * buttons are tapped.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalneza.utils.CommonUtils;
import com.google.android.gms.ads.MobileAds;

public abstract class BaseHomeActivity extends Activity {

    public abstract Intent getCaptureIntent();

    public abstract Intent getGalleryIntent();

    public abstract String getAdId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        CommonUtils.checkStorageState(this);
        CommonUtils.launchedApp(this);
        MobileAds.initialize(this, getAdId());
    }

    public void onCapture(View view) {
        startActivity(getCaptureIntent());
    }

    public void onGallery(View view) {
        startActivity(getGalleryIntent());
    }
}
