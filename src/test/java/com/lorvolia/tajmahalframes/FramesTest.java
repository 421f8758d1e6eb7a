/*
 * Drives Frames under Robolectric with a 1600 by 1200 JPEG written to external storage and passed
 * as picturePath. The tests cover the sampled preview, the frame strip's toggle and choice, touch
 * gestures on the preview matrix, saving with and without a chosen frame or a writable folder, and
 * the folder button. Each save is confirmed through the latest alert dialog, and the main looper
 * is idled so posted work finishes before results are checked.
 */
package com.lorvolia.tajmahalframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {
    private Frames frames;

    @Before
    public void openWithPhoto() throws Exception {
        // Written fresh before each test, so every test starts from the same photo.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent().putExtra("picturePath", photo.getPath());
        frames = Robolectric.buildActivity(Frames.class, intent).setup().get();
    }

    @Test
    public void showsSampledPhotoAndFrameStripSetsFrame() {
        Bitmap shown = ((BitmapDrawable) frames.previewImage.getDrawable()).getBitmap();
        // Half of the written 1600 by 1200 on each side.
        assertEquals(800, shown.getWidth());
        assertEquals(600, shown.getHeight());

        View strip = frames.frameButtonsLayout;
        assertEquals(View.GONE, strip.getVisibility());
        // Each click on the frame button switches the strip between gone and visible.
        frames.frameButton.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        frames.frameButton.performClick();
        assertEquals(View.GONE, strip.getVisibility());

        frames.frameButton.performClick();
        // Picking the third child sets bg3 and hides the strip again.
        frames.frameButtonsLayout.getChildAt(2).performClick();
        assertEquals(R.drawable.bg3, shadowOf(frames.frameImage.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void touchDragsZoomsAndRotatesThePhoto() {
        ImageView photo = frames.previewImage;
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 150, 130);
        touch(photo, MotionEvent.ACTION_UP, 150, 130);
        // Dragging from (100, 100) to (150, 130) moves the origin by (50, 30).
        assertMaps(photo, 0, 0, 50, 30);

        // A pinch from 100 px apart to 200 px apart about (200, 200) doubles the scale.
        touch(photo, MotionEvent.ACTION_DOWN, 150, 200);
        // The pointer index shift marks the second finger as the one going down. A spacing of 100
        // and a midpoint of (200, 200) are read here from (150, 200) and (250, 200).
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 250, 200);
        touch(photo, MotionEvent.ACTION_MOVE, 100, 200, 300, 200);
        // Moving to (100, 200) and (300, 200) gives a spacing of 200 and a ratio of 2. Scaling
        // (50, 30) about (200, 200) by 2 gives (-100, -140).
        assertMaps(photo, 0, 0, 2 * (50 - 200) + 200, 2 * (30 - 200) + 200);

        // Turning the fingers by 90 degrees about the same middle turns (-100, -140) to (540, -100).
        touch(photo, MotionEvent.ACTION_MOVE, 200, 100, 200, 300);
        // Spacing is still 200, so the scale stays 2. The start angle was atan2(0, -100) = 180
        // degrees and the new one is atan2(-200, 0) = -90, a change of -270, which is the same as
        // a quarter turn. (-100, -140) lies at (-300, -340) from the middle, turns to (340, -300),
        // and so lands at (540, -100).
        assertMaps(photo, 0, 0, 540, -100);
    }

    @Test
    public void saveWantsAFrameThenWritesFramedJpegAndShowsInterstitial() throws Exception {
        frames.saveButton.performClick();
        // Saving before any frame is chosen gives this toast.
        assertEquals("Please Choose Frame", ShadowToast.getTextOfLatestToast());

        frames.frameButton.performClick();
        frames.frameButtonsLayout.getChildAt(0).performClick();
        frames.saveButton.performClick();
        // Confirms the save in the alert dialog; idling the looper afterwards lets the posted work
        // finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File saved = frames.savedFile;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Frames"), saved.getParentFile());
        // The file name is digits only, followed by .jpg.
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        assertTrue(saved.length() > 0);
        // The expected text is the message followed directly by the folder path.
        assertEquals("Image saved" + saved.getParentFile(), ShadowToast.getTextOfLatestToast());
        // The saved file is passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertTrue(frames.interstitialAd.shown);

        assertTrue(frames.progressDialog.isShowing());
        // Real time must pass before the progress dialog closes; idling afterwards runs whatever
        // was posted in the meantime.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(frames.progressDialog.isShowing());
    }

    @Test
    public void saveThatCannotWriteSaysSo() throws Exception {
        // A plain file where the folder should be, so the JPEG cannot be written.
        File blocker = new File(Environment.getExternalStorageDirectory(), "Photo Frames");
        blocker.createNewFile();
        frames.frameButton.performClick();
        frames.frameButtonsLayout.getChildAt(0).performClick();
        frames.saveButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // The failed save leaves no file at savedFile.
        assertFalse(frames.savedFile.exists());

        // A view too large for the drawing cache.
        blocker.delete();
        frames.frameContainer.layout(0, 0, 20000, 20000);
        // The frame chosen earlier stays set, so save goes straight to the confirm dialog.
        frames.saveButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderButtonOpensFolders() {
        frames.folderButton.performClick();
        assertEquals(Folders.class.getName(),
                shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sends a touch with one pointer per (x, y) pair. */
    private static void touch(View view, int action, float... xy) {
        // Two numbers per pointer, so count is half the array length; an odd trailing value is
        // ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Pointer ids run from 0 to count - 1 in order, so getX(0) and getX(1) read the first and
        // second pairs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Checks where the image matrix puts the point (x, y). */
    private static void assertMaps(ImageView view, float x, float y, float expectedX, float expectedY) {
        float[] point = {x, y};
        // Maps the point through the current image matrix in place.
        view.getImageMatrix().mapPoints(point);
        assertEquals(expectedX, point[0], 0.01f);
        assertEquals(expectedY, point[1], 0.01f);
    }
}
