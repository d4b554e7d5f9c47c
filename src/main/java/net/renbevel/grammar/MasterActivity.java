/*
 * Single activity that hosts the app's fragments in one container, starting with HomeFragment. It
 * also shows a banner ad, a rating prompt, and an options menu for sharing, opening other apps and
 * showing the about screen. Fragments shown on top store the action bar's navigation mode and
 * title in navigationMode and savedTitle before changing them. navigateBack and onBackPressed
 * write those values back to the action bar before the back stack pops. showFragment adds each
 * screen over the current one with a back-stack entry, so Back returns through them in reverse
 * order.
 */
package net.renbevel.grammar;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ShareActionProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.samaysoftware.grammar.R;

import rating.dialog.core.RateDialog;

public class MasterActivity extends FragmentActivity {

    /**
     * Written by AboutFragment and QuizFragment when their views are created, and read when
     * leaving them. Only the most recent write is kept, so a restore uses the state saved by the
     * last screen opened.
     */
    public String savedTitle;
    public int navigationMode;
    FragmentManager fragmentManager;
    LinearLayout adLayout;
    FrameLayout fragmentContainer;
    /**
     * Static, so it is shared by every instance of this activity. It is 1 between onResume and
     * onPause and 0 otherwise.
     */
    static int resumedFlag = 0;
    private ShareActionProvider shareActionProvider;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        adLayout=(LinearLayout)findViewById(R.id.lladdmaster);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        setupAdView();
        SharedPreferences sp = getSharedPreferences("sp", MODE_PRIVATE);
        // On first launch the stored flag is 0 and is set to 1 with a synchronous commit. Later
        // launches find 1 and skip the write.
        int initialFlag = sp.getInt("first", 0);
        if (initialFlag == 0) {
            sp.edit().putInt("first", 1).commit();
        }
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager restores the previous fragments itself.
        // HomeFragment is therefore added only on a fresh start, which avoids a duplicate layer.
        if (savedInstanceState == null) {
            HomeFragment homeFragment = new HomeFragment();
            fragmentManager.beginTransaction().add(R.id.fragment_container, homeFragment).commit();
        }

        RateDialog rate = new RateDialog(this);
        rate.setFirstThreshold(0);
        rate.setRepeatThreshold(3);
        rate.setTexts("Rate us",
                "This is a free android app for learning English Grammar. Please rate us 5 stars and support our efforts in developing free apps for aspirants like you. Thanks !!",
                "Rate Now", "Later", "Never");
        // show() is called on every onCreate, including recreations after a configuration change.
        // Whether the dialog actually appears is left to RateDialog and the thresholds set above.
        rate.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumedFlag = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedFlag = 1;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_item_share);
        // The cast assumes the menu item declares a framework ShareActionProvider. Without one the
        // provider is null, and updateShareIntent drops the intent.
        shareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Clear-when-task-reset keeps the chosen share target from staying in this app's task once
        // the app is relaunched from the launcher.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Try English Grammar - Learn & Quiz App");
        shareIntent
                .putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey, Give this app a Try. Its fully loaded with English Grammar Study Material and lots and lots of practice exercises.\n\n"
                                +
                                "Take out just 10 minutes a day for improving english, you can change drastically in a couple of months, believe me. \n\n"
                                +
                                "And most importantly, Its FREE !! YES !! Download it from here. \n\n"
                                +
                                "http://play.google.com/store/apps/details?id=com.example.grammar\n\n"
                                +
                                "Good Luck with it :)");
        updateShareIntent(shareIntent);
        return true;
    }
    private void updateShareIntent(Intent shareIntent)
    {
        if (null != shareActionProvider) {
            shareActionProvider.setShareIntent(shareIntent);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menuexcel:
                try {
                    // launchApp opens the installed app or a market link. If no activity can
                    // handle that, the catch opens the store page in a browser instead.
                    launchApp(this, "com.example.excel");
                } catch (ActivityNotFoundException e) {
                    Intent browserIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.excel"));
                    startActivity(browserIntent);
                }
                return false;
            case R.id.menuword:
                try {
                    launchApp(this, "com.example.word");
                } catch (ActivityNotFoundException e) {
                    Intent browserIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.word"));
                    startActivity(browserIntent);
                }
                return false;
            case R.id.menuAbout:
                AboutFragment about = new AboutFragment();
                // Added over the current fragment with a back-stack entry, so Back or the about
                // screen's button returns here.
                showFragment(about);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    public void launchApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        // Null when the package is not installed or has no launcher activity, which selects the
        // market branch.
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is set because the context passed in need not be an Activity, and starting
            // an activity from a non-activity context requires it.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            marketIntent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(marketIntent);

        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    public void showFragment(Fragment f) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace keeps the previous fragment's view underneath.
        // addToBackStack(null) records one unnamed entry, so a single pop or Back press removes
        // exactly this fragment.
        transaction.add(R.id.fragment_container, f).addToBackStack(null).commit();

    }

    public void navigateBack() {
        FragmentManager fm = getSupportFragmentManager();

        // With no back-stack entry there is nothing to pop, so the activity finishes instead.
        if (fm.getBackStackEntryCount() > 0) {
            // Restores the mode and title saved by the fragment being left, before the pop is
            // scheduled.
            getActionBar().setNavigationMode(navigationMode);
            getActionBar().setTitle(savedTitle);
            fm.popBackStack();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            getActionBar().setNavigationMode(navigationMode);
            getActionBar().setTitle(savedTitle);
            // After restoring, the saved title is reset to the app title. A later restore without
            // a fresh save then shows the app title rather than a stale one.
            savedTitle = "English Grammar";
        }

        // The superclass pops the top back-stack entry, or finishes the activity when the stack is
        // empty.
        super.onBackPressed();

    }

    /**
     * Called from onCreate after adLayout has been looked up, since the banner is added to that
     * layout. The ad request starts loading immediately.
     */
    private void setupAdView() {
        /* Ad related tasks.*/
        MobileAds.a(this,"ca-app-pub-0000000000000000~0000000000");
        adView = new AdView(this);
        adView.setAdSize(AdSize.g);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
