/*
 * Shows ImageAdapter's thumbnails in a RecyclerView grid; this activity sets no click handling of
 * its own, so taps are handled by the adapter's views.
 */
package com.fenrovel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Grid of animal thumbnails; a tap on a cell opens that animal in DetailsActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // With a span count of 3, the 57 items fill 19 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ImageAdapter(getApplicationContext()));
    }
}
