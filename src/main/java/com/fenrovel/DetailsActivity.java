/*
 * Shows the animals in a ViewPager filled by CustomSwipeAdapter, opening at the index given as the
 * "URL" string extra. It plays the raw sound at the same index of the adapter's raw_resourses
 * whenever a page is selected. The mediaPlayer field holds the one player made by the latest
 * playSound call, and each call releases it before creating the next.
 */
package com.fenrovel;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * One page per animal, opened at the position that ImageAdapter sends; the sound of the page shown
 * plays.
 */
public class DetailsActivity extends AppCompatActivity {

    CustomSwipeAdapter adapter;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        ViewPager viewPager = findViewById(R.id.view_pager);
        adapter = new CustomSwipeAdapter(this);
        viewPager.setAdapter(adapter);
        // The extra is a decimal string, so "3" opens index 3; a missing or non-numeric extra
        // makes parseInt throw, and the activity then fails to start.
        int position = Integer.parseInt(getIntent().getStringExtra("URL"));
        viewPager.setCurrentItem(position);
        // Called directly because the listener is only attached below, so this first
        // setCurrentItem fires no onPageSelected and would otherwise play nothing.
        playSound(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                playSound(position);
            }
        });
    }

    private void playSound(int position) {
        // Release the previous player first so that sounds don't pile up.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Sounds are matched to pages by index, so position must be within raw_resourses for every
        // page the pager can show.
        mediaPlayer = MediaPlayer.create(this, adapter.raw_resourses[position]);
        mediaPlayer.start();
    }
}
