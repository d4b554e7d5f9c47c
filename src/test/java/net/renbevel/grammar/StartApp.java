/*
 * Starts MasterActivity from a launcher intent and prints its title, each tile's label on one
 * line, and the rate dialog's title if that dialog is showing. It then draws the window's decor
 * view into a bitmap and saves it as a PNG under target.
 */
package net.renbevel.grammar;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.samaysoftware.grammar.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command of README.md: launches MasterActivity as a launcher would, prints what the
 * screen shows and writes the window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * NATIVE graphics mode lets window.draw put real pixels into the bitmap.
     */
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() creates, starts and resumes the activity and makes its window visible, so the
        // decor view is laid out with a size.
        MasterActivity activity = Robolectric.buildActivity(MasterActivity.class, launch).setup().get();
        System.out.println("Title: " + activity.getActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            System.out.println("Tile " + i + ": " + ((TextView) tile.findViewById(R.id.label)).getText().toString().replace("\n", " "));
        }
        AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (rate != null && rate.isShowing()) {
            System.out.println("Dialog: " + org.robolectric.Shadows.shadowOf(rate).getTitle());
        }
        View window = activity.getWindow().getDecorView();
        // createBitmap throws when the width or height is zero, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist. PNG
        // ignores the quality value 100.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start-screen.png");
    }
}
