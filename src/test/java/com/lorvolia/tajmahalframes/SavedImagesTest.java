/*
 * Sets external storage to mounted and, before every test, writes 1.jpg and 2.jpg, each 40 by 30,
 * into the Photo Frames folder. The tests check that Folders lists both images and opens
 * ShareDelete with its path and name arrays and a position. They also check that the banner
 * follows the activity lifecycle, that removed storage gives a toast and an empty grid, and the
 * full share, delete and refresh round trip.
 */
package com.lorvolia.tajmahalframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Folders and ShareDelete over two saved JPEGs, with storage mounted as a device has it. */
@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    private File folder;

    @Before
    public void saveTwoImages() throws Exception {
        // Set before Folders is built, since the storage state decides what Folders shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(Environment.getExternalStorageDirectory(), "Photo Frames");
        folder.mkdirs();
        for (String name : new String[]{"1.jpg", "2.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    @Test
    public void gridListsSavedImagesAndOpensShareDelete() {
        Folders folders = Robolectric.buildActivity(Folders.class).setup().get();
        GridView grid = folders.gridView;
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Captions follow the fileNames array order, whatever order Folders read the files in.
            assertEquals(folders.fileNames[i], ((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.imageView3)).getDrawable());
        }

        // Clicking position 1 must pass that index along with both arrays in full, not a single
        // entry.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent open = shadowOf(folders).getNextStartedActivity();
        assertEquals(ShareDelete.class.getName(), open.getComponent().getClassName());
        assertArrayEquals(folders.filePaths, open.getStringArrayExtra("filepath"));
        assertArrayEquals(folders.fileNames, open.getStringArrayExtra("filename"));
        assertEquals(1, open.getIntExtra("position", -1));
    }

    @Test
    public void bannerIsSetUpAndFollowsTheLifecycle() {
        // Cleared first, so the assertion below shows that building Folders sets it.
        a.a.k.f.a_2.status = null;
        ActivityController<Folders> controller = Robolectric.buildActivity(Folders.class).setup();
        Folders folders = controller.get();
        assertNotNull(a.a.k.f.a_2.status);
        assertSame(folders.adView, folders.adContainer.getChildAt(0));
        assertEquals(folders.getString(R.string.banner), folders.adView.adUnitId);
        float density = folders.getResources().getDisplayMetrics().density;
        // The ad width is the container width in pixels divided by density, truncated to an int;
        // for example, 1080 px at density 3 gives 360.
        assertEquals((int) (folders.adContainer.getWidth() / density), folders.adView.adSize.width);
        assertNotNull(folders.adView.request);

        // pause, resume and destroy each update adView.state.
        controller.pause();
        assertEquals("paused", folders.adView.state);
        controller.resume();
        assertEquals("resumed", folders.adView.state);
        // Lifecycle steps run in Android's order, with pause and stop before destroy.
        controller.pause().stop().destroy();
        assertEquals("destroyed", folders.adView.state);
    }

    @Test
    public void noStorageGivesToastAndEmptyGrid() {
        // Replaces the mounted state set in saveTwoImages, so Folders finds no storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Folders folders = Robolectric.buildActivity(Folders.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, folders.gridView.getAdapter().getCount());
    }

    @Test
    public void shareDeleteSharesThenDeletesAndFoldersDropsIt() throws Exception {
        Folders folders = Robolectric.buildActivity(Folders.class).setup().get();
        // Only the position matters here; the view passed is null.
        folders.gridView.performItemClick(null, 0, 0);
        Intent open = shadowOf(folders).getNextStartedActivity();
        ShareDelete shareDelete = Robolectric.buildActivity(ShareDelete.class, open).setup().get();
        File chosen = new File(folders.filePaths[0]);
        assertEquals(chosen.getName(), ((TextView) shareDelete.findViewById(R.id.name)).getText());
        assertNotNull(((ImageView) shareDelete.findViewById(R.id.image)).getDrawable());

        // Runs posted main-thread work, after which the interstitial is expected to be shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shareDelete.interstitialAd.shown);
        assertTrue(shareDelete.loadingDialog.isShowing());
        // Waits in real time for the background dismiss; idling afterwards runs what it posted.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shareDelete.loadingDialog.isShowing());

        shareDelete.findViewById(R.id.share).performClick();
        // The started activity is the chooser, and the send intent is carried inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(shareDelete).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(chosen), send.getParcelableExtra(Intent.EXTRA_STREAM));

        shareDelete.findViewById(R.id.delete).performClick();
        assertFalse(chosen.exists());
        // Delete starts Folders again; building from that intent rereads the folder, which now
        // holds one file.
        Intent back = shadowOf(shareDelete).getNextStartedActivity();
        Folders refreshed = Robolectric.buildActivity(Folders.class, back).setup().get();
        assertEquals(1, refreshed.gridView.getChildCount());
        // The remaining entry is the other image.
        assertFalse(refreshed.fileNames[0].equals(chosen.getName()));
    }
}
