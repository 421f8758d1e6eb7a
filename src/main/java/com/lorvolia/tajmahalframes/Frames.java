/*
 * Activity that shows the picture named by the picturePath extra, decoded at reduced size, inside
 * a chosen frame, and saves frameContainer as a JPEG in a folder named after the app on external
 * storage. frameButtonsLayout gets one icon per frameThumbs entry; frameButton toggles that strip
 * and folderButton opens Folders. Saving needs a frame and a confirmation, shows progressDialog
 * for DelayedDismissTask to cancel, builds interstitialAd with a FramesAdListener, writes the
 * drawing cache and hands the file to the media scanner.
 */
package com.lorvolia.tajmahalframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b.b.b.a.a.e;
import b.b.b.a.a.k;
import app.frames.ui.DelayedDismissTask;
import app.frames.ui.FramesAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Frames extends Activity implements View.OnTouchListener {
    public ImageView previewImage;
    public ImageView frameImage;
    public View itemView;
    /**
     * true means the frame strip is hidden and the next frameButton click shows it and sets this
     * to false. Picking a frame, saving and a second click all hide the strip and set it back to
     * true.
     */
    public boolean buttonsVisible = true;
    public String picturePath;
    public String savedFileName;
    public File savedFile;
    public ImageView frameButton;
    public ImageView saveButton;
    public ImageView folderButton;
    public LinearLayout frameButtonsLayout;
    public LinearLayout optionsLayout;
    public RelativeLayout mainLayout;

    public e adRequest;
    /**
     * Replaced on every confirmed save and set to null on pause, back and destroy;
     * FramesAdListener reads it when its f runs.
     */
    public k interstitialAd = null;
    /**
     * Each confirmed save replaces this dialog, and DelayedDismissTask cancels whichever dialog it
     * holds three seconds later.
     */
    public ProgressDialog progressDialog;

    /**
     * frameIds[i] becomes frameImage's background when the i-th strip icon is clicked, and
     * frameThumbs[i] is that icon's image. Both list the same seven drawables, so the two arrays
     * must keep the same length and order.
     */
    public Integer[] frameIds = new Integer[]{
            R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
            R.drawable.bg7
    };
    public Integer[] frameThumbs = new Integer[]{
            R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
            R.drawable.bg7
    };
    public FrameLayout frameContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frames);

        mainLayout = findViewById(R.id.lout);

        e.a_2 adRequestBuilder = new e.a_2();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.a.d.add("ECDAD1D5B0B1902444DC4F0FAA89018A");
        adRequest = adRequestBuilder.b();

        frameButtonsLayout = findViewById(R.id.linearLayoutStyleFrameButtons);
        optionsLayout = findViewById(R.id.linear1);

        previewImage = findViewById(R.id.imageView);
        frameImage = findViewById(R.id.imageView2);
        frameContainer = findViewById(R.id.frames);

        previewImage.setOnTouchListener(new Rotation_Draging_Zooming());
        previewImage.setVisibility(View.VISIBLE);

        frameButton = findViewById(R.id.frame);
        //buttons


        saveButton = findViewById(R.id.save);
        folderButton = findViewById(R.id.folder);

        for (int i = 0; i < frameThumbs.length; i++) {
            // frameIndex holds a copy of i for the click listener, because an anonymous class can
            // capture only effectively final locals.
            final int frameIndex = i;
            itemView = getLayoutInflater().inflate(R.layout.frame_item, null);
            ImageView itemIcon = itemView.findViewById(R.id.ItemIcon);

            itemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewImage.setVisibility(View.VISIBLE);
                    // Picking a frame hides the strip again and resets buttonsVisible, so the next
                    // frameButton click reopens it.
                    frameImage.setBackgroundResource(frameIds[frameIndex]);
                    frameButtonsLayout.setVisibility(LinearLayout.GONE);
                    buttonsVisible = true;
                }
            });

            itemIcon.setTag("Image#" + (i + 1));
            itemIcon.setImageResource(frameThumbs[i]);
            frameButtonsLayout.addView(itemView);
        }

        folderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Frames.this, Folders.class);
                startActivity(intent);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs frameImage to have a background, which a strip icon click sets;
                // otherwise only a toast asks for a frame.
                if (frameImage.getBackground() != null) {


                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Frames.this);

                    // set dialog message
                    alertDialogBuilder.setMessage("Save image");
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setPositiveButton("           Yes           ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            // The final false makes the dialog non-cancelable, so only
                            // DelayedDismissTask, started on a new thread next, closes it after
                            // three seconds.
                            progressDialog = ProgressDialog.show(Frames.this, "",
                                    "Loading...", false, false);
                            new Thread(new DelayedDismissTask(Frames.this)).start();

                            // Each save builds a fresh k in the field and attaches
                            // FramesAdListener after b is called with adRequest.
                            interstitialAd = new k(Frames.this);
                            interstitialAd.d(getResources().getString(R.string.interestitial));
                            interstitialAd.b(adRequest);
                            interstitialAd.c(new FramesAdListener(Frames.this, Frames.this));

                            previewImage.setVisibility(View.VISIBLE);
                            frameContainer.setDrawingCacheEnabled(true);

                            // Both layouts are hidden before the capture, and optionsLayout is
                            // shown again afterwards whether the save succeeds or fails.
                            optionsLayout.setVisibility(LinearLayout.GONE);
                            frameButtonsLayout.setVisibility(LinearLayout.GONE);
                            buttonsVisible = true;

                            Bitmap myBitmap = frameContainer.getDrawingCache();
                            try {
                                // The cache is null when the view is too large for it.
                                if (myBitmap == null) throw new IOException("No drawing cache");
                                File folder = new File(Environment.getExternalStorageDirectory()
                                        .getAbsolutePath() + File.separator + getResources().getString(R.string.app_name));
                                folder.mkdirs();
                                // The name is the current time in milliseconds plus .jpg, so only
                                // saves in the same millisecond would share a name, and the later
                                // one would overwrite the earlier.
                                savedFileName = Long.toString(System.currentTimeMillis()) + ".jpg";
                                savedFile = new File(folder, savedFileName);

                                // close runs in finally, so the stream is released even when
                                // compress fails or flush throws.
                                FileOutputStream fos = new FileOutputStream(savedFile);
                                try {
                                    // JPEG at quality 80; compress answers false when the write fails.
                                    if (!myBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos))
                                        throw new IOException("JPEG not written");
                                    fos.flush();
                                } finally {
                                    fos.close();
                                }

                                // The scan adds the new file to the media index; the completion
                                // callback does nothing.
                                MediaScannerConnection.scanFile(Frames.this, new String[]{savedFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                                // The cache is turned off only after the file is written, because
                                // myBitmap is the cache's own bitmap.
                                frameContainer.setDrawingCacheEnabled(false);
                                Toast.makeText(getApplicationContext(), "Image saved" + folder, Toast.LENGTH_SHORT).show();
                            } catch (IOException e1) {
                                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                            }

                            optionsLayout.setVisibility(LinearLayout.VISIBLE);


                        }
                    });

                    alertDialogBuilder.setNegativeButton("           No           ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Choose Frame", Toast.LENGTH_LONG).show();
                }
            }
        });
        frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonsVisible) {
                    frameButtonsLayout.setVisibility(LinearLayout.VISIBLE);
                    buttonsVisible = false;
                } else {
                    frameButtonsLayout.setVisibility(LinearLayout.GONE);
                    buttonsVisible = true;
                }
            }
        });

        picturePath = getIntent().getStringExtra("picturePath");
        Bitmap bitmap = null;

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);

            int size = 1;

            // size doubles while halving once more keeps both sides at 400 or more. For 3000x2000,
            // size 1 halves to 1500x1000 and size 2 halves to 750x500, while size 4 would halve to
            // 375 wide, so size stops at 4 and decodes to 750x500. Failed bounds leave outWidth at
            // -1 and size at 1.
            while (options.outWidth / size / 2 >= 400 && options.outHeight / size / 2 >= 400) {
                size *= 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // The loop yields only powers of two, which the decoder applies as given.
            options2.inSampleSize = size;
            bitmap = BitmapFactory.decodeFile(picturePath, options2);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        previewImage.setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so this listener consumes no touch event.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the field on back, pause and destroy means a later FramesAdListener.f finds
        // null and skips its call.
        interstitialAd = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interstitialAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        interstitialAd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
