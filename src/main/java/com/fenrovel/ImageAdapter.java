/*
 * Fills a RecyclerView with thumbnail cells and, on a tap, opens DetailsActivity for the tapped
 * cell after a short wait, with an interstitial ad first when one has loaded. The constructor
 * starts loading the ad straight away, and onBindViewHolder loads each thumbnail through Picasso.
 * Each ViewHolder listens for clicks on its whole row. A click stores an intent and a blocking
 * spinner in adapter fields, and 1.5 seconds later either shows the loaded ad, starting the
 * activity once the ad closes, or starts the activity directly.
 */
package com.fenrovel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    /**
     * Shared by all holders: each click overwrites it, and the delayed Runnable and the ad
     * listener both start whatever intent the latest click stored.
     */
    Intent i1;
    private Context context;
    InterstitialAd mInterstitialAd;
    public ImageAdapter(Context context) {

        this.context = context;
        // loadAd is called only here, so this single load is either ready or not by the time any
        // click's delay ends.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shared like i1, so the Runnable dismisses the dialog created by the most recent click.
     */
    private ProgressDialog pDialog;

    /**
     * Thumbnail for each grid cell. Its index is what onClick sends to DetailsActivity, so
     * reordering changes which item a cell opens. This list holds 57 entries.
     */
    public Integer[] mThumbIds = {
            R.drawable.aafeel,R.drawable.andalib,R.drawable.arnab,R.drawable.asad,
            R.drawable.babaga2,R.drawable.bakara,R.drawable.batta,R.drawable.betrik,
            R.drawable.boma,R.drawable.dagaga,
            R.drawable.defda3,R.drawable.dik,R.drawable.dob,R.drawable.dolphin,
            R.drawable.ewaza,R.drawable.fa2r,R.drawable.fahd,R.drawable.farasha,
            R.drawable.gady,R.drawable.gamal,R.drawable.garw,R.drawable.gazal,
            R.drawable.gorab,R.drawable.gorilla,R.drawable.hamama,
            R.drawable.hemar,R.drawable.hemar_wahshy,R.drawable.herra,
            R.drawable.hesan,R.drawable.hodhod,R.drawable.hoot,R.drawable.kalb,
            R.drawable.kalb_ba7r,R.drawable.kanary,R.drawable.katkoot,
            R.drawable.kerd,R.drawable.ketta,R.drawable.kharoof,R.drawable.konfoz,
            R.drawable.ma3ez,R.drawable.na7la,R.drawable.namla,R.drawable.namosa,
            R.drawable.nawras,R.drawable.nemr,R.drawable.osfour,
            R.drawable.sa3lab,R.drawable.samaka,R.drawable.sakr,R.drawable.sengab,
            R.drawable.shambanzy,R.drawable.so3ban,R.drawable.solhefa,
            R.drawable.tawoos,R.drawable.wa7id_karn,R.drawable.zarafa,R.drawable.ze2b
    };

    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_layout, viewGroup, false);

        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        // i is the adapter position, so cell i shows mThumbIds[i], scaled to 300 by 300 pixels
        // before it is placed into the cell's ImageView.
        Picasso.with(context)
                .load(mThumbIds[i])
                .resize(300, 300)
                .into(holder.img_android);
    }

    @Override
    public int getItemCount() {
        // One cell per thumbnail, so the click positions range over mThumbIds indexes.
        return mThumbIds.length;
    }


    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img_android;

        public ViewHolder(final View itemLayoutView) {
            super(itemLayoutView);
            // The whole row is clickable and the holder itself handles the tap.
            itemLayoutView.setOnClickListener(this);

            img_android = itemLayoutView.findViewById(R.id.img_android);

        }

        @Override
        public void onClick(View v) {
            i1 = new Intent(v.getContext(), DetailsActivity.class);
            // The position is sent as a decimal string under "URL", so the fifth cell sends "4".
            i1.putExtra("URL", "" + getPosition());
            // The adapter's context need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pDialog = new ProgressDialog(v.getContext());
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.setMessage("برجاء الانتظار...");
            // Not cancelable, so the user cannot dismiss the spinner during the wait.
            pDialog.setCancelable(false);
            pDialog.show();

            // The no-argument Handler binds to the current thread's looper, the UI thread where
            // onClick runs, so the Runnable may safely touch the dialog and start activities.
            Handler handler = new Handler();

            // The 1500 ms delay keeps the spinner visible before either the ad or the details
            // screen opens.
            handler.postDelayed(new Runnable() {
                public void run() {
                    pDialog.dismiss();
                    // When the ad is shown, the activity is not started here; onAdClosed starts it
                    // after the user closes the ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else
                        context.startActivity(i1);


                    // The listener is set again on every click, replacing the previous one; it is
                    // still in place before the shown ad can close, because closing happens later.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {
                            context.startActivity(i1);
                        }
                    });
                }
            }, 1500);
        }
    }
}
