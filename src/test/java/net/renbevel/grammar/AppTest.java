/*
 * Drives MasterActivity's options menu and start-screen tiles under Robolectric and checks which
 * intents they start. The shadow package manager decides what resolves. resolves() registers one
 * activity of a named package for one intent. select() clicks a menu item, runs the main looper
 * and takes the next started intent. The tests cover the share item, starting an installed app,
 * the store fallbacks for a missing app, the store link on tile 8 and the way back from About.
 */
package net.renbevel.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;

import com.android.internal.view.menu.MenuBuilder;

import com.samaysoftware.grammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Each test gets a new activity that Robolectric has created, started and resumed.
     */
    private final MasterActivity activity = Screens.start();
    private final ShadowActivity shadow = shadowOf(activity);
    private final ShadowPackageManager packages = shadowOf(activity.getPackageManager());

    private void resolves(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        packages.addResolveInfoForIntent(intent, info);
    }

    private Intent select(int item) {
        shadow.clickMenuItem(item);
        Screens.idle();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, and
        // returns null when nothing was started.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void shareHoldsThePlainTextIntentWithSubjectAndText() {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(ShareActionProvider.class, menu.findItem(R.id.menu_item_share).getActionProvider().getClass());
        // ShareActionProvider keeps its share intent in the chooser model for its history file, so
        // the test reads the intent back from that model.
        Intent share = ActivityChooserModel.get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Try English Grammar - Learn & Quiz App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.example.grammar"));
        assertEquals(4, menu.size());
    }

    @Test
    public void otherAppItemStartsTheInstalledApp() {
        packages.addActivityIfNotPresent(new ComponentName("com.example.excel", "com.example.excel.Main"));
        resolves(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.excel"),
                "com.example.excel");
        Intent started = select(R.id.menuexcel);
        assertEquals("com.example.excel", started.getComponent().getPackageName());
        // Masking with FLAG_ACTIVITY_NEW_TASK checks just that one bit, whatever other flags are
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void otherAppItemOpensTheMarketPageOfAMissingApp() {
        // Nothing is registered for this package, so the item is expected to send the store-scheme
        // details URI for it.
        Intent started = select(R.id.menuword);
        assertEquals(Uri.parse("market://details?id=com.example.word"), started.getData());
    }

    @Test
    public void otherAppItemFallsBackToTheHttpStorePage() {
        // With activity checking on, starting an intent that nothing resolves throws. The
        // store-scheme intent therefore fails, and only the http page, which resolves to a
        // browser, can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.example.excel"));
        resolves(browser, "com.example.browser");
        assertEquals(browser.getData(), select(R.id.menuexcel).getData());
    }

    @Test
    public void moreAppsOpensTheStoreLinkOnlyWhenSomethingResolvesIt() {
        Screens.tapTile(activity, 8);
        // Until something resolves the store link, tapping tile 8 must start nothing.
        assertNull(shadow.getNextStartedActivity());
        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps"));
        resolves(store, "com.example.browser");
        Screens.tapTile(activity, 8);
        assertEquals(store.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void aboutFromTheTileAndTheMenuGoesBackWithItsButton() {
        Screens.tapTile(activity, 9);
        assertEquals("About App", Screens.title(activity));
        activity.findViewById(R.id.button2).performClick();
        Screens.idle();
        assertEquals("English Grammar", Screens.title(activity));
        // Going back from About with its button leaves the fragment back stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        Screens.tapTile(activity, 0);
        select(R.id.menuAbout);
        assertEquals("About App", Screens.title(activity));
        activity.findViewById(R.id.button2).performClick();
        Screens.idle();
        // From the menu, the button returns to the screen that About was opened from, here the
        // Grammar Tests list of tile 0.
        assertEquals("Grammar Tests", Screens.title(activity));
    }
}
