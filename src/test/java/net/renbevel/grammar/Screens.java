package net.renbevel.grammar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.samaysoftware.grammar.R;

import org.robolectric.Robolectric;

/** Drives the app as a user would: start, tap a tile or a list row, read a list. */
final class Screens {

    private Screens() {
    }

    static MasterActivity start() {
        return Robolectric.setupActivity(MasterActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapTile(MasterActivity activity, int position) {
        tapRow(activity.findViewById(R.id.grid), position);
    }

    static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(null, position, 0);
        idle();
    }

    /** The row's text lines as the list shows them, e.g. "Verbs Test 1 Start|02/3". */
    static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        TextView second = row.findViewById(R.id.text2);
        String first = ((TextView) row.findViewById(R.id.text1)).getText().toString();
        return second == null ? first : first + "|" + second.getText();
    }

    static String title(MasterActivity activity) {
        return activity.getActionBar().getTitle().toString();
    }
}
