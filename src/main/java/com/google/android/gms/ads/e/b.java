/*
 * Measures and lays out a single ad child inside a view group. The listener, size and unit-id
 * accessors all forward to a helper object that each constructor builds with this view, and with
 * the XML attributes when they are given. onMeasure sizes the view from the child when the child
 * is present and not GONE. Otherwise it sizes from the configured ad size, then clamps to the
 * minimums and the parent's specs. onLayout then centers that already measured child, so the
 * measure pass must run first.
 */
package com.google.android.gms.ads.e;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.arg;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.mt;

/**
 * View group that centers its single ad child. Without a visible child it measures itself
 * from the configured ad size.
 */
@cm
public final class b extends ViewGroup {
  /**
   * Built in each constructor around this view. Every ad getter and setter below forwards to it,
   * so this class keeps no ad state of its own.
   */
  private final arg a;

  public b(Context context) {
    super(context);
    a = new arg(this);
  }

  public b(Context context, AttributeSet attrs) {
    super(context, attrs);
    a = new arg(this, attrs, false);
  }

  public b(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    a = new arg(this, attrs, false);
  }

  public final AdListener getAdListener() {
    return a.b();
  }

  public final AdSize getAdSize() {
    return a.c();
  }

  public final String getAdUnitId() {
    return a.e();
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    View child = getChildAt(0);
    // A GONE child is skipped and nothing is placed. An INVISIBLE child is still positioned.
    if (child != null && child.getVisibility() != View.GONE) {
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Coordinates are relative to this view, so the offsets l and t are subtracted first. For
      // example, r - l = 400 and a 320-wide child give childLeft 40. Integer division drops an odd
      // leftover pixel.
      int childLeft = (r - l - childWidth) / 2;
      int childTop = (b - t - childHeight) / 2;
      child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int adWidth = 0;
    int adHeight = 0;
    View child = getChildAt(0);
    if (child != null && child.getVisibility() != View.GONE) {
      // Let the ad child view measure itself against our own measure specs.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      adWidth = child.getMeasuredWidth();
      adHeight = child.getMeasuredHeight();
    } else {
      AdSize adSize = null;
      // If the getter throws NullPointerException, it is logged and adSize stays null. Both
      // dimensions then remain 0, so only the suggested minimums below apply.
      try {
        adSize = getAdSize();
      } catch (NullPointerException e) {
        mt.b("Unable to retrieve ad size.", e);
      }
      if (adSize != null) {
        Context context = getContext();
        adWidth = adSize.b(context);
        adHeight = adSize.a(context);
      }
    }

    // Reconcile the above with our minimum width/height.
    int width = Math.max(adWidth, getSuggestedMinimumWidth());
    // Example: a 320x50 ad with minimum height 0 keeps height 50. Under an AT_MOST 40 height spec,
    // resolveSize then yields 40. Under UNSPECIFIED it yields 50.
    int height = Math.max(adHeight, getSuggestedMinimumHeight());

    // Finally, resolve them as interpreted by the view.
    setMeasuredDimension(ViewGroup.resolveSize(width, widthMeasureSpec),
        ViewGroup.resolveSize(height, heightMeasureSpec));
  }

  public final void setAdListener(AdListener adListener) {
    a.a(adListener);
  }

  public final void setAdSize(AdSize adSize) {
    // Wraps the single size in a one-element array for the helper's array-taking setter.
    a.a(new AdSize[]{adSize});
  }

  public final void setAdUnitId(String adUnitId) {
    a.a(adUnitId);
  }
}
