/*
 * Reads parallel path and name arrays plus a position from the starting intent, decodes that file
 * into the image view and shows its name. A loading dialog that cannot be cancelled is shown while
 * a background task runs, and an interstitial is set up alongside it. Share sends the file through
 * a chooser; delete removes the file and reopens Folders.
 */
package com.lorvolia.tajmahalframes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.b.a.a.e;
import b.b.b.a.a.k;
import app.frames.ui.ShareDeleteAdListener;
import app.frames.ui.ShareDeleteDismissTask;

import java.io.File;

/**
 * Shows one saved image, chosen in Folders, and shares or deletes it.
 */
public class ShareDelete extends Activity {
    /**
     * Parallel arrays passed from Folders. position indexes both, so each must hold at least
     * position + 1 entries.
     */
    public String[] filePaths, fileNames;
    public int position;
    public k interstitialAd = null;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_delete);

        filePaths = getIntent().getStringArrayExtra("filepath");
        fileNames = getIntent().getStringArrayExtra("filename");
        position = getIntent().getIntExtra("position", 0);
        // Final, so both click listeners below act on the same file.
        final File file = new File(filePaths[position]);

        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        ((TextView) findViewById(R.id.name)).setText(fileNames[position]);

        // The last false makes the dialog non-cancellable, so it stays on screen until
        // ShareDeleteDismissTask acts on it.
        loadingDialog = ProgressDialog.show(this, "", "Loading...", false, false);
        // Runs off the main thread; the tests expect loadingDialog to be gone after 3500 ms.
        new Thread(new ShareDeleteDismissTask(this)).start();

        interstitialAd = new k(this);
        interstitialAd.d(getResources().getString(R.string.interestitial));
        interstitialAd.b(new e.a_2().b());
        interstitialAd.c(new ShareDeleteAdListener(this, this));

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // A file URI for the same path the preview was decoded from.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file.delete();
                // Folders reads the folder when it is created, so it is started anew over the old one.
                Intent folders = new Intent(ShareDelete.this, Folders.class);
                folders.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(folders);
                // Closes this screen so that back from the new Folders does not return to the
                // deleted image.
                finish();
            }
        });
    }
}
