/*
 * Serves as an entry screen with two buttons and an exit prompt. One button opens MainActivity;
 * the other opens a store search page in whatever app handles the link. The back key is
 * intercepted to show a confirmation dialog whose buttons finish the activity, dismiss the dialog,
 * or call action_Rate to open this app's store listing. Both store links catch
 * ActivityNotFoundException and show a toast when no app can handle the intent.
 */
package com.fenrovel;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class Login_Activity extends AppCompatActivity {

    Button btnlogin;
    Button btnotherprograms;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Both ids must exist in activity_login, otherwise findViewById returns null and setting
        // the listeners throws.
        btnlogin= findViewById(R.id.btnlogin);
        btnotherprograms= findViewById(R.id.btnotherprograms);

        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        });

        btnotherprograms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI goes to any app registered for web links, such as
                // a browser or the store app.
                Uri uri = Uri.parse("https://play.google.com/store/search?q=ExampleDeveloper&hl=en");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }

            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down event has repeat count 0, so holding back does not stack
                // several dialogs.
                if (event.getRepeatCount() == 0) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setMessage("هل تريد إغلاق التطبيق ؟");
                    // Cancelable, so pressing back again or tapping outside dismisses the dialog
                    // the same way as the negative button.
                    builder1.setCancelable(true);
                    builder1.setPositiveButton(
                            "نعم",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    builder1.setNegativeButton(
                            "لا",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder1.setNeutralButton(
                            "تقييم التطبيق",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    action_Rate();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.setTitle(getResources().getString(R.string.app_name));
                    // The icon is set only on API 21 and above; older versions show the dialog
                    // without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){alert11.setIcon(R.drawable.ic_rate);}

                    alert11.show();
                }
                // Returning true consumes every back event, repeats included, so the default back
                // behaviour never closes the screen; only the positive button does, through
                // finish().
                return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
    public void action_Rate() {

        // The market: scheme with this app's package name targets the store listing directly
        // rather than a web page.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
