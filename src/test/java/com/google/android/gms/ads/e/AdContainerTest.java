/*
 * Checks how b measures and lays out under Robolectric. A 300 by 50 child must sit centred in an
 * exact 320 by 100 space. With its only child GONE and AdSize.g set, b must take that size in
 * pixels for the display density. With neither a child nor a size, it must measure to its minimum
 * width and height. JUnit builds a new test instance for each test, so every test starts with its
 * own b.
 */
package com.google.android.gms.ads.e;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdContainerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final b container = new b(context);
    /**
     * UNSPECIFIED sets no limit, so the measured size comes only from b's own rules, and the size
     * value 0 is ignored in this mode.
     */
    private final int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void centresItsVisibleChild() {
        View child = new View(context);
        child.setLayoutParams(new ViewGroup.LayoutParams(300, 50));
        container.addView(child);
        container.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        container.layout(0, 0, 320, 100);
        // Centring gives (320 - 300) / 2 = 10 across and (100 - 50) / 2 = 25 down.
        assertEquals(10, child.getLeft());
        assertEquals(25, child.getTop());
        assertEquals(300, child.getWidth());
    }

    @Test
    public void withoutAVisibleChildItTakesItsAdSizeInPixels() {
        View child = new View(context);
        child.setVisibility(View.GONE);
        container.addView(child);
        container.setAdSize(AdSize.g);
        container.measure(unspecified, unspecified);
        float density = context.getResources().getDisplayMetrics().density;
        // AdSize.b and AdSize.a scale dp by density and round, so at density 1.5 the 320 by 50
        // banner becomes 480 by 75 pixels.
        assertEquals(Math.round(320 * density), container.getMeasuredWidth());
        assertEquals(Math.round(50 * density), container.getMeasuredHeight());
    }

    @Test
    public void aFailingSizeLookupLeavesTheMinimumSize() {
        container.setMinimumWidth(40);
        container.setMinimumHeight(20);
        container.measure(unspecified, unspecified);
        assertEquals(40, container.getMeasuredWidth());
        assertEquals(20, container.getMeasuredHeight());
    }
}
