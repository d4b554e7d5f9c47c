/*
 * Keeps the action bar tabs in step with swiping: whenever the pager settles on a page, the tab at
 * that same index becomes selected.
 */
package net.renbevel.grammar;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final SwipeFragment fragment;
	final ActionBar bar;

	 TabPageChangeListener(SwipeFragment swipeFragment, ActionBar actionBar) {
		    this.fragment = swipeFragment;
		    this.bar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		 // Page index is used directly as tab index, which holds because SwipeFragment adds one
		 // tab per adapter page in page order.
		 bar.setSelectedNavigationItem(position);				 
	 		   	
	  }	
}
