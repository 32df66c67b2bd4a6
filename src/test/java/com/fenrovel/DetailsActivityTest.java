/*
 * Robolectric test that starts DetailsActivity with the "URL" extra "3" and checks that the pager
 * shows that page and plays its sound. It then jumps to page 4 and checks that the page's name and
 * sound follow, and that the first player was released. shownName finds the visible page by
 * comparing page offsets with the pager's scroll position.
 */
package com.fenrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /** The name on the page that the pager has scrolled to. */
    private static String shownName(ViewPager pager) {
        // Runs pending layout and scroll work on the main looper first, so the children's
        // positions reflect the pager's current item.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The shown page is the child whose left edge equals the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                return ((TextView) page.findViewById(R.id.txtindex)).getText().toString();
            }
        }
        // Returned when no child lines up with the scroll, for example when layout has not run
        // yet.
        return null;
    }

    @Test
    public void opensTappedAnimalAndSwipeChangesPageAndSound() {
        // Robolectric's MediaPlayer prepares only sources it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // The position goes in as a string because DetailsActivity reads it with getStringExtra
        // and parseInt.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("URL", "3");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);

        assertEquals("اسد", shownName(pager));
        // Kept so its state can still be checked after the swipe replaces activity.mediaPlayer.
        MediaPlayer lion = activity.mediaPlayer;
        assertEquals(R.raw.asad, shadowOf(lion).getSourceResId());
        assertTrue(lion.isPlaying());

        // Passing false makes the jump immediate, and onPageSelected still fires, so playSound
        // runs for index 4.
        pager.setCurrentItem(4, false);
        assertEquals("بغبغاء", shownName(pager));
        assertEquals(R.raw.babaga2, shadowOf(activity.mediaPlayer).getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
        // END is the state after release(), which shows that playSound freed the old player when
        // it made the new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lion).getState());
    }
}
