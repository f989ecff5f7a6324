/*
 * Displays the image whose path arrives in the "path" extra and hands that same path to the shared
 * sharing helper when the share button is tapped; the path is null if the extra was absent.
 */
package com.dalneza;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalneza.utils.CommonUtils;

public class BasePhotoViewerActivity extends Activity {

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void onShare(View view) {
        CommonUtils.onSharePicture(this, path);
    }
}
