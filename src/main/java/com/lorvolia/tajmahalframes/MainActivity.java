/*
 * Builds the start screen from three parallel arrays. The grid shows each caption with its icon,
 * and a tapped cell opens the store page for the package at the same index. The pick button asks
 * the gallery for a photo; the returned content URI is looked up in the media store for its file
 * path, which is handed to Frames. Back shows a custom dialog whose exit, rate and cancel buttons
 * replace the default back behaviour.
 */
package com.lorvolia.tajmahalframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import app.frames.ui.DialogDismissClickListener;
import app.frames.ui.DialogExitClickListener;
import app.frames.ui.DialogShareClickListener;
import app.frames.ui.ImageGridAdapter;
import app.frames.ui.MainItemClickListener;

/**
 * Start screen: a grid of companion frame apps and a button that picks a photo for Frames.
 */
public class MainActivity extends Activity {
    /**
     * Request code for the gallery pick; onActivityResult checks it to tell this result from any
     * other.
     */
    public static final int PICK_IMAGE = 1;

    /**
     * captions, imageIds and framePackages are in the grid's order.
     */
    public String[] captions = new String[]{"Garden Frames", "Love Frames", "Night Frames"};
    public int[] imageIds = new int[]{R.drawable.icon1, R.drawable.icon2, R.drawable.icon3};
    /**
     * Index 2, Night Frames, opens the store page for the third package.
     */
    public String[] framePackages = new String[]{
            "com.example.gardenframes", "com.example.loveframes", "com.example.nightframes"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new ImageGridAdapter(this, captions, imageIds));
        gridView.setOnItemClickListener(new MainItemClickListener(this));

        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pick, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or a result without data starts nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The DATA column holds the image's file path, which Frames receives instead of the
        // content URI.
        String[] columns = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
        // Only the first row is read, since the picked URI names a single image.
        cursor.moveToFirst();
        String picturePath = cursor.getString(cursor.getColumnIndex(columns[0]));
        cursor.close();

        Intent frames = new Intent(this, Frames.class);
        // Frames reads the path under the key picturePath.
        frames.putExtra("picturePath", picturePath);
        startActivity(frames);
    }

    public void openMarketPage(String packageName) {
        // The market scheme opens the store listing for packageName.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back by itself never finishes the
        // activity. Finishing is left to the dialog's buttons.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.findViewById(R.id.exit).setOnClickListener(new DialogExitClickListener(this, dialog));
        dialog.findViewById(R.id.rate).setOnClickListener(new DialogShareClickListener(this, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }
}
