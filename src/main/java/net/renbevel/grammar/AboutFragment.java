/*
 * Shows the about screen. When its view is created, it stores the action bar's navigation mode and
 * title in the hosting MasterActivity and then sets its own title. Its back button calls
 * MasterActivity.navigateBack, which writes those saved values back to the action bar.
 */
package net.renbevel.grammar;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samaysoftware.grammar.R;

public class AboutFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.activity_about, container,false);
        // The casts assume the host is MasterActivity. The values saved here are what navigateBack
        // restores when this fragment is popped.
        ActionBar actionBar=getActivity().getActionBar();
        ((MasterActivity)getActivity()).navigationMode=actionBar.getNavigationMode();
        ((MasterActivity)getActivity()).savedTitle=actionBar.getTitle().toString();
        actionBar.setTitle("About App");
        backButton=(Button)rootView.findViewById(R.id.button2);
        backButton.setOnClickListener(this);
        return rootView;
    }
    Button backButton = null;

    @Override
    public void onClick(View v){
        ((MasterActivity)getActivity()).navigateBack();

    }

}
