/*
 * Supplies pages to a ViewPager, where each page is an inflated swipe_layout showing one picture
 * and its label, both chosen by the page position. instantiateItem builds the page, attaches it to
 * the container and returns the view itself as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it again. Animals_name and image_resourses are read at the
 * same index, so they must keep the same order, and getCount takes the page count from the picture
 * array alone.
 */
package com.fenrovel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomSwipeAdapter extends PagerAdapter{

    /**
     * Set once by the constructor and used by every instantiateItem call to fetch the inflater
     * service, so it must be non-null before the first page is built.
     */
    private Context ctx ;
    /**
     * Fetched again on every instantiateItem call, so it only ever holds the inflater from the
     * most recent page build.
     */
    private LayoutInflater inflater;

    public CustomSwipeAdapter(Context ctx)
    {
        this.ctx = ctx;
    }


    /**
     * Drawable shown on each page, indexed directly by page position; its 57 entries line up by
     * index with raw_resourses and Animals_name, for example index 3 is asad in both resource
     * arrays.
     */
    public int[] image_resourses= { R.drawable.aafeel,R.drawable.andalib,R.drawable.arnab,R.drawable.asad,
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

    /**
     * Raw resources kept in the same order as image_resourses, so one index picks the matching
     * picture and raw file; reordering one array without the other pairs them wrongly.
     */
    public int[] raw_resourses= { R.raw.aafeel,R.raw.andalib,R.raw.arnab,R.raw.asad,
                                    R.raw.babaga2,R.raw.bakara,R.raw.batta,R.raw.betrik,
                                    R.raw.boma,R.raw.dagaga,
                                    R.raw.defda3,R.raw.dik,R.raw.dob,R.raw.dolphin,
                                    R.raw.ewaza,R.raw.fa2r,R.raw.fahd,R.raw.farasha,
                                    R.raw.gady,R.raw.gamal,R.raw.garw,R.raw.gazal,
                                    R.raw.gorab,R.raw.gorilla,R.raw.hamama,
                                    R.raw.hemar,R.raw.hemar_wahshy,R.raw.herra,
                                    R.raw.hesan,R.raw.hodhod,R.raw.hoot,R.raw.kalb,
                                    R.raw.kalb_ba7r,R.raw.kanary,R.raw.katkoot,
                                    R.raw.kerd,R.raw.ketta,R.raw.kharoof,R.raw.konfoz,
                                    R.raw.ma3ez,R.raw.na7la,R.raw.namla,R.raw.namosa,
                                    R.raw.nawras,R.raw.nemr,R.raw.osfour,
                                    R.raw.sa3lab,R.raw.samaka,R.raw.sakr,R.raw.sengab,
                                    R.raw.shambanzy,R.raw.so3ban,R.raw.solhefa,
                                    R.raw.tawoos,R.raw.wa7id_karn,R.raw.zarafa,R.raw.ze2b
                                 };


    /**
     * Labels read at the same index as image_resourses, so index 0 labels R.drawable.aafeel; it
     * must have at least as many entries as image_resourses, or instantiateItem throws
     * ArrayIndexOutOfBoundsException for the last pages.
     */
    public String  [] Animals_name ={"فيل","عندليب","ارنب","اسد",
            "بغبغاء","بقرة","بطة","بطريق",
            "بومة","دجاجة","دفضدع",
            "ديك","دب","دولفين",
            "وزة","فار","فهد","فراشة",
            "جدي","جمل","جرو","غزال",
            "غراب","غوريلا","حمامة",
            "حمار","حمار وحشي","هرة",
            "حصان","هدهد","حوت","كلب",
            "كلب البحر","كناري","كتكوت",
            "قرد","قطة","خروف","قنفذ",
            "ماغز","نحلة","نملة","ناموسة",
            "نورس","نمر","عصفور",
            "ثعلب","سمكة","صقر","سنجاب",
            "قرد","ثعبان","سلحفاة",
            "طاووس","واحد القرن","زرافة","ذئب"

                          };

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the key is a RelativeLayout, which means swipe_layout's root; a key of
        // any other type throws ClassCastException before the identity test runs.
        return view== (RelativeLayout)object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the view that instantiateItem returned, so removing it detaches exactly
        // the page the pager dropped.
        container.removeView((View)object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false keeps the container's layout params but leaves the view unattached; the
        // explicit addView below is what makes the page appear.
        View item_view = inflater.inflate(R.layout.swipe_layout,container,false);
        ImageView imageView = item_view.findViewById(R.id.imageView);
        TextView txtindex = item_view.findViewById(R.id.txtindex);
        // Position 3, for example, shows the fourth label together with R.drawable.asad.
        txtindex.setText(Animals_name[position]);
        imageView.setImageResource(image_resourses[position]);
        container.addView(item_view);
      // Returning the view makes it the page key that isViewFromObject and destroyItem receive.
      return item_view;
    }


    @Override
    public int getCount() {
        // With 57 pictures the pager offers positions 0 to 56.
        return image_resourses.length;
    }
}
