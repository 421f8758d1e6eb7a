/*
 * Checks MainActivity under Robolectric: the grid of companion apps and their store links, the
 * back dialog's three buttons, and the photo pick round trip through onActivityResult. The
 * activity is built in a field initializer, and JUnit creates a new instance for each test, so
 * every test gets its own activity.
 */
package com.lorvolia.tajmahalframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startScreenShowsCompanionAppsAndTheirStorePages() {
        GridView grid = activity.findViewById(R.id.grid_view);
        // One cell for each entry in the three parallel arrays.
        assertEquals(3, grid.getChildCount());
        assertEquals("Love Frames", ((TextView) grid.getChildAt(1).findViewById(R.id.grid_text)).getText());
        ImageView icon = grid.getChildAt(1).findViewById(R.id.logo);
        assertEquals(R.drawable.icon2, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick).getVisibility());

        // A recycled cell shows its new position.
        View cell = grid.getAdapter().getView(2, grid.getChildAt(0), grid);
        assertEquals("Night Frames", ((TextView) cell.findViewById(R.id.grid_text)).getText());
        icon = cell.findViewById(R.id.logo);
        assertEquals(R.drawable.icon3, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Position 2 maps to the third package, so the store page is for com.example.nightframes.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.nightframes", market.getDataString());
    }

    @Test
    public void backShowsDialogThatRatesCancelsAndExits() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        // Rate opens the store page for this app's own package and closes the dialog.
        assertEquals("market://details?id=com.lorvolia.tajmahalframes",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // Each back press builds a new dialog, so the latest one is fetched again.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPhotoStartsFramesWithItsPathAndCancelledPickStartsNothing() {
        activity.findViewById(R.id.pick).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A cancelled result returns before any query, so no activity starts.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        // The gallery's image, in Robolectric's media store.
        ContentValues values = new ContentValues();
        // Inserting into the media store gives a content URI for the picked image to resolve.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        Uri image = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));

        Intent frames = shadow.getNextStartedActivity();
        assertEquals(Frames.class.getName(), frames.getComponent().getClassName());
        // The test expects a path under a Pictures folder that starts with photo and ends with
        // .jpg.
        assertTrue(frames.getStringExtra("picturePath").matches("/.*/Pictures/photo.*\\.jpg"));
    }
}
