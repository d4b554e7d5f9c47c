package net.renbevel.grammar;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.samaysoftware.grammar.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SwipeFragment extends Fragment implements ActionBar.TabListener {
	String[] sectionFiles = null;
	/**
	 * Static, so the list outlives this fragment and is shared by every SwipeFragment;
	 * loadSections clears it, so only the last loaded folder's pages are kept.
	 */
	static List<String> pageTexts = new ArrayList<String>();
	ViewPager viewPager;
	SectionPagerAdapter adapter;
	/**
	 * This fragment shows General Swipe Page Tabs (aka Swipe View)
	 * @param savedState
	 */
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
				//Inflate main Layout
				final View v = inflater.inflate(R.layout.activity_swipe, container, false);
			
				//Save current title string & mode so it can be restored on fragment removal
				ActionBar actionBar = getActivity().getActionBar();
				((MasterActivity)getActivity()).navigationMode = actionBar.getNavigationMode();
	        	((MasterActivity)getActivity()).savedTitle = actionBar.getTitle().toString();
		        
		        //Load data to pageTexts before anything else
		        loadSections();
		        
		        // Tabs mode is set here; the mode saved above lets the activity put it back later.
		        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		        
		        // Create the adapter that will return a fragment for each
		        // section file.
		        adapter = new SectionPagerAdapter(getChildFragmentManager());
		        
		        viewPager = (ViewPager) v.findViewById(R.id.pager);
		        viewPager.setAdapter(adapter);

		     // When swiping between different sections, select the corresponding
		     // tab.
		     viewPager.setOnPageChangeListener(new TabPageChangeListener(this, actionBar));

		     // One tab per section, added in page order, so tab position equals page index for
		     // onTabSelected and the page listener.
		     for (int i = 0; i < adapter.getCount(); i++) 
		     {
		            // Create a tab with text corresponding to the page title defined by
		            // the adapter. Also specify this fragment, which implements
		            // the TabListener interface, as the callback (listener) for when
		            // this tab is selected.
		    	 actionBar.addTab(actionBar.newTab().setText(adapter.getPageTitle(i)).setTabListener(this));
		     }
							
		return v;
	}
	     
	/**
	 * Fills sectionFiles and pageTexts from the "folder_name" argument; it must run before the
	 * adapter is built, because the page count and titles come from sectionFiles.
	 */
	private void loadSections() {
	        pageTexts.clear();
			Bundle bundle = getArguments();
	    	String folderName = bundle.getString("folder_name");
	    	
	    	AssetManager am;


			        //handle dynamic section
	        if (folderName.contains("Spoken/")) {
	        	// Strips the seven-character "Spoken/" prefix, so "Spoken/Intro" becomes "Intro"
	        	// and the single page is read from Spoken/Intro.html.
	        	folderName = folderName.substring(7);
	        	getActivity().getActionBar().setTitle("Spoken Engish");
	        	 sectionFiles = new String[] {folderName+ ".html"};
	        	try {
					readSectionFile("Spoken",0);
				} catch (IOException e) {
					e.printStackTrace();
				}
	        	
	        } else if (folderName.contains("Letter/")) {
	        	// "Letter/" is also seven characters, so the same substring(7) leaves just the
	        	// letter name.
	        	folderName = folderName.substring(7);
	        	getActivity().getActionBar().setTitle("Sample Letters");
	        	 sectionFiles = new String[] {folderName+ ".html"};
	        	try {
					readSectionFile("Letter",0);
				} catch (IOException e) {
					e.printStackTrace();
				}
	        } else {
	        	getActivity().getActionBar().setTitle(folderName);
	        		am = getActivity().getAssets();
	            	try {
						// Asset file names come back in list order, and their index is also the
						// page index, tab position and pageTexts index; a failed read stops the
						// loop and leaves later pages unread.
						sectionFiles = am.list(folderName);
						for (int i=0; i< sectionFiles.length;i++)	readSectionFile(folderName,i);

	        	} catch (IOException e) {
						e.printStackTrace();
					}
	         }

	        
	        
	        
	}



		/**
		 * Reads one section html file into the pageTexts list.
	     * @param folderName
		 * @throws IOException
		 */

		private void readSectionFile(String folderName, int index) throws IOException {
			AssetManager am = getActivity().getAssets();

	        // The path is folder plus separator plus file name, e.g. "Spoken/Intro.html".
	        BufferedReader rd = new BufferedReader(
                    new InputStreamReader( am.open(folderName+File.separator+sectionFiles[index])) );
	        
	        String line;
	        StringBuffer sb = new StringBuffer();
	        
	        // readLine drops line breaks, so the lines are joined with nothing between them; an
	        // exception before close leaves the reader open.
	        while ((line = rd.readLine()) != null) 
	            sb.append(line);
	            rd.close();
	        
	        // Appended in call order, so reads must happen in index order for page i to get file
	        // i.
	        pageTexts.add(sb.toString());
	      
		}


		 /**
	     * A {@link android.support.v4.app.FragmentPagerAdapter} that returns a fragment corresponding to
	     * one of the sections.
	     */
	    public class SectionPagerAdapter extends FragmentPagerAdapter {
	    	
	        public SectionPagerAdapter(FragmentManager fm) {
	            super(fm);
	        }

	        @Override
	        public Fragment getItem(int i) {
                 // Only the index is passed; the page text is looked up in the static pageTexts
                 // when the view is built.
                 Fragment fragment =  new SectionFragment();
                Bundle args = new Bundle();
                args.putInt("section_number", i);
                fragment.setArguments(args);
	            return fragment;
	        }


	        @Override
	        public int getCount() {
	        	// The page count is the number of section files; sectionFiles stays null if
	        	// nothing was loaded.
	        	return sectionFiles.length;
	        }

	        @Override
	        public CharSequence getPageTitle(int position) {
	            // The tab title is the file name with ".html" removed, e.g. "Nouns.html" becomes
	            // "Nouns".
	            return sectionFiles[position].replace(".html", "");
	        }
	    }
	    
	    
	    /**
	     * A fragment that displays the html text of one section in a WebView.
	     */
	    public static class SectionFragment extends Fragment {

	        @Override
	        public View onCreateView(LayoutInflater inflater, ViewGroup container,   Bundle savedInstanceState) {
	 
	        	
	        		View dummySwipeView = inflater.inflate(R.layout.fragment_swipe_dummy, container, false);
	        		WebView wv = (WebView)dummySwipeView.findViewById(R.id.webView1);
	        		wv.getSettings().setJavaScriptEnabled(true);
	        		
	        		Bundle args = getArguments();
		        	// If the index is not in pageTexts, get throws.
		        	wv.loadDataWithBaseURL("",pageTexts.get(args.getInt("section_number")),"text/html","UTF-8","");
		        	wv.getSettings().setSupportZoom(true);

		        	return dummySwipeView;
		}
	        	
	        	
	     }



		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			// When the given tab is selected, switch to the corresponding page in
	        // the ViewPager.
			viewPager.setCurrentItem(tab.getPosition());
			
		}


		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}


		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			
		}
		
	    
		@Override
		public void onDestroyView() {
	    super.onDestroyView();
	    // Tabs added in the inflating method are removed here so they do not stay on the shared
	    // action bar.
	    getActivity().getActionBar().removeAllTabs();
	}    

}
