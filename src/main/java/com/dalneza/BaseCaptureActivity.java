/*
 * Lets the user cycle through a subclass-supplied set of suit images, take a camera photo and save
 * it with the current suit drawn over it as a JPEG in the app's external pictures folder. onCamera
 * starts the camera, onActivityResult keeps the returned bitmap, and onSave composites it with
 * images[current]; saving before any photo arrives only shows a toast.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalneza.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;

public abstract class BaseCaptureActivity extends Activity {

    /**
     * Resource ids the subclass must fill before onCreate runs; the array must be non-empty, since
     * onNext takes the index modulo its length.
     */
    protected static int[] images;

    private int current;

    private Bitmap photo;

    public abstract void onFolder(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((ImageView) findViewById(R.id.suit)).setImageResource(images[current]);
    }

    public void onNext(View view) {
        // Wraps around: with 3 images, current 2 goes back to 0.
        current = (current + 1) % images.length;
        ((ImageView) findViewById(R.id.suit)).setImageResource(images[current]);
    }

    public void onCamera(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode != 100 || resultCode != RESULT_OK) return;
        // With no output URI given, the camera returns a small thumbnail bitmap in the "data"
        // extra.
        photo = data.getParcelableExtra("data");
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(photo);
    }

    public void onSave(View view) {

        if(photo == null) {
            Toast.makeText(this, "Take a photo first", Toast.LENGTH_SHORT).show();
            return;
        }

        Bitmap suit = BitmapFactory.decodeResource(getResources(), images[current]);
        // Scaling to the suit's size lets the overlay line up at (0,0); the copy gives the mutable
        // bitmap that a Canvas needs.
        Bitmap picture = Bitmap.createScaledBitmap(photo, suit.getWidth(), suit.getHeight(), true).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(picture).drawBitmap(suit, 0, 0, null);

        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");

        try {
            FileOutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
            CommonUtils.shouldShowRateDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
