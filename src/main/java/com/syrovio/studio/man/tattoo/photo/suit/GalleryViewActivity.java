package com.syrovio.studio.man.tattoo.photo.suit;

import android.content.Intent;

import com.dalneza.BaseGalleryViewActivity;

public class GalleryViewActivity extends BaseGalleryViewActivity {

    /**
     * Opens the custom capture activity
     */
    @Override
    public void startCapture() {
       // Started without a request code, so no result comes back here.
       startActivity(new Intent(this, CaptureActivity.class));
    }

    /**
     * ADD Photo preview ACTIVITY
     *
     * @return intent for the activity which handles picture preview
     */
    @Override
    public Intent getViewIntent() {
        // Only the target class is set. No extras are added here.
        return new Intent(this, PhotoViewerActivity.class);
    }
}
