/*
 * Robolectric tests for the animal grid. They check that 57 items are listed and that Picasso
 * eventually fills the first thumbnail. They check that a tap first shows a ProgressDialog and
 * only later starts DetailsActivity with the tapped position. They also check that ImageAdapter's
 * thumbnails match CustomSwipeAdapter's pictures in the same order, which is what lets a grid
 * position serve as a pager index.
 */
package com.fenrovel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity and
     * grid.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView grid = activity.findViewById(R.id.recycler_view);

    @Test
    public void gridShowsEveryAnimalWithPicassoThumbnails() throws InterruptedException {
        // A tapped position becomes the pager index and the sound index, so this count must match
        // the pages.
        assertEquals(57, grid.getAdapter().getItemCount());
        ImageView first = grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.img_android);
        // Picasso decodes on its own threads and hands results to the main looper in batches.
        for (int step = 0; step < 100 && first.getDrawable() == null; step++) {
            // At most 100 rounds of a 20 ms sleep and a 50 ms idle, which is about 2 s of real
            // waiting; the loop ends early once the drawable is set.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Fails if Picasso delivered no image in that time.
        assertNotNull(first.getDrawable());
    }

    @Test
    public void tapShowsWaitThenOpensThatAnimal() {
        int zarafa = 55;
        // Position 55 is near the end of the list, so the grid must scroll before a view holder
        // for it exists.
        grid.scrollToPosition(zarafa);
        // Idling runs the layout pass that binds the rows scrolled to; without it,
        // findViewHolderForAdapterPosition gives null.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        grid.findViewHolderForAdapterPosition(zarafa).itemView.performClick();

        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        // Nothing has been started while the dialog is showing; the start comes later, after a
        // delay.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The test expects the delay posted after the tap to be at most 1500 ms of looper time.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFalse(wait.isShowing());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The position travels as a string, which DetailsActivity parses back with parseInt.
        assertEquals("55", details.getStringExtra("URL"));
    }

    @Test
    public void eachThumbnailIsThePictureOfThePageItOpens() {
        Context context = RuntimeEnvironment.getApplication();
        // mThumbIds holds boxed Integers, so it is unboxed before comparing it with the int array
        // image_resourses.
        int[] thumbnails = Arrays.stream(new ImageAdapter(context).mThumbIds).mapToInt(Integer::intValue).toArray();
        assertArrayEquals(new CustomSwipeAdapter(context).image_resourses, thumbnails);
    }
}
