/*
 * Points the shared home screen at this app's capture and gallery activities and supplies the ad
 * id string it asks for.
 */
package com.syrovio.studio.man.tattoo.photo.suit;

import android.content.Intent;

import com.dalneza.BaseHomeActivity;

public class HomeActivity extends BaseHomeActivity {

    @Override
    public Intent getCaptureIntent() {
        return new Intent(this, CaptureActivity.class);
    }

    @Override
    public Intent getGalleryIntent() {
        return new Intent(this, GalleryViewActivity.class);
    }

    @Override
    public String getAdId() {
        return "YOUR_AD_APP_ID";
    }
}
