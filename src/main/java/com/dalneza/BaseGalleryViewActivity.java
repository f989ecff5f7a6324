/*
 * Shows the files in the app's external pictures folder as a grid, newest first, and opens a
 * tapped one in the subclass's viewer activity by passing its absolute path as the "path" extra.
 * The list is rebuilt in onResume, so files saved while another screen was in front appear on
 * return; the capture button hands off to the subclass.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public abstract class BaseGalleryViewActivity extends Activity implements AdapterView.OnItemClickListener {

    private ArrayAdapter<File> adapter;

    public abstract void startCapture();

    public abstract Intent getViewIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // Layout resource 0 is never inflated, because getView builds a new ImageView and decodes
        // the full file on each call.
        adapter = new ArrayAdapter<File>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = new ImageView(getContext());
                view.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
                return view;
            }
        };

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments are reversed for descending order: a file modified at 5000 ms sorts
                // before one at 1000 ms.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        adapter.clear();
        adapter.addAll(files);
        // The empty-state view shows only when the folder holds no files.
        findViewById(R.id.empty).setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(getViewIntent().putExtra("path", adapter.getItem(position).getAbsolutePath()));
    }

    public void onCapture(View view) {
        startCapture();
    }
}
