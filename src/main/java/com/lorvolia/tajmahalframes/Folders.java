/*
 * Activity that shows every entry of a folder named after the app on external storage as a grid of
 * decoded images captioned by name. onCreate calls d0 and N0 on a.a.k.f.a_2, posts the setup of
 * adView into adContainer, then fills the parallel filePaths and fileNames arrays for
 * BitmapGridAdapter. Tapping a cell starts ShareDelete with both arrays and the tapped position.
 */
package com.lorvolia.tajmahalframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.h;
import b.b.b.a.a.o;
import b.b.b.a.a.w.b_2;
import b.b.b.a.a.w.c;
import app.frames.ui.BitmapGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Folders extends Activity {
    public File[] files;
    public BitmapGridAdapter adapter;
    public GridView gridView;
    public String[] filePaths = new String[0], fileNames = new String[0];
    public File folder;

    public h adView;
    public FrameLayout adContainer;

    /**
     * Runs through adContainer.post, so it runs after onCreate returns; adView stays null until
     * then.
     */
    public static void setupAdBanner(Folders context) {
        context.adView = new h(context);
        context.adView.setAdUnitId(context.getResources().getString(R.string.banner));
        // Clearing the container first keeps a repeated call from stacking a second view.
        context.adContainer.removeAllViews();
        context.adContainer.addView(context.adView);

        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = context.adContainer.getWidth();
        // A width of 0 means the container is not measured yet, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Dividing pixels by density gives dp: a 1080-pixel width at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        f adSize = f.a(context, adWidth);

        context.adView.setAdSize(adSize);

        e adRequest = new e.a_2().b();
        context.adView.b(adRequest);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folders);
        a.a.k.f.a_2.d0(this, new c() {
            @Override
            public void a(b_2 initializationStatus) {

            }
        });
        // The same id string goes into this list for N0 and into the builder below.
        List<String> testDeviceIds = Arrays.asList("EC926EE122C5040B09FCCFE03E899C4F");
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.addAll(testDeviceIds);
        a.a.k.f.a_2.N0(new o(-1, -1, null, deviceIdList, null));

        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                setupAdBanner(Folders.this);
            }
        });

        e.a_2 builder = new e.a_2();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.a.d.add("EC926EE122C5040B09FCCFE03E899C4F");
        builder.b();

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        else {
            folder = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + getResources().getString(R.string.app_name));
            // The result of mkdirs is ignored; the isDirectory check below decides whether listing
            // goes ahead.
            folder.mkdirs();
        }
        // When storage is not mounted, folder stays null and the grid stays empty under the toast.
        if (folder != null && folder.isDirectory()) {
            // listFiles returns entries in no guaranteed order, and subfolders or non-image files
            // get cells too, with a null bitmap.
            files = folder.listFiles();

            // listFiles returns null on an I/O error. The arrays then stay empty.
            if (files != null) {
                // Both arrays stay parallel: index i in each describes files[i].
                filePaths = new String[files.length];
                fileNames = new String[files.length];

                for (int i = 0; i < files.length; i++) {
                    filePaths[i] = files[i].getAbsolutePath();
                    fileNames[i] = files[i].getName();
                }
            }
        }
        //sets the adapter
        gridView = findViewById(R.id.grid_view);

        // The adapter keeps these array references, so reassigning the fields later would not
        // reach it.
        adapter = new BitmapGridAdapter(this, filePaths, fileNames);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Folders.this, ShareDelete.class);
                // Both whole arrays go along with the tapped index under the keys filepath,
                // filename and position, and the receiving activity must read them under the same
                // names.
                intent.putExtra("filepath", filePaths);
                intent.putExtra("filename", fileNames);
                intent.putExtra("position", position);
                startActivity(intent);
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // adView is null until the posted setup has run, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }

    }
}
