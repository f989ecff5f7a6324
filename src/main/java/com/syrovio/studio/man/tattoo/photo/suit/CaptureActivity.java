/*
 * Supplies the suit picture drawables to the shared capture screen and sends its folder button to
 * this app's gallery. The static block fills the inherited images array once, when the class is
 * first loaded, before any instance runs. The base class reads that array; here it holds twenty
 * entries.
 */
package com.syrovio.studio.man.tattoo.photo.suit;

import android.content.Intent;
import android.view.View;

import com.dalneza.BaseCaptureActivity;

public class CaptureActivity extends BaseCaptureActivity {

    static {
        images = new int[]{
                R.drawable.psuit1,
                R.drawable.psuit2,
                R.drawable.psuit3,
                R.drawable.psuit4,
                R.drawable.psuit5,
                R.drawable.psuit6,
                R.drawable.psuit7,
                R.drawable.psuit8,
                R.drawable.psuit9,
                R.drawable.psuit10,
                R.drawable.psuit11,
                R.drawable.psuit12,
                R.drawable.psuit13,
                R.drawable.psuit14,
                R.drawable.psuit15,
                R.drawable.psuit16,
                R.drawable.psuit17,
                R.drawable.psuit18,
                R.drawable.psuit19,
                R.drawable.psuit20
        };
    }

    @Override
    public void onFolder(View view) {
        // Request code 210 marks the gallery result when it returns to this activity.
        startActivityForResult(new Intent(this, GalleryViewActivity.class),
                210);
    }
}
