/*
 * Lets the user type text and hear it spoken with a US or UK English voice, with pitch and rate
 * set by two seek bars. onCreateView saves the action bar's mode and title into MasterActivity,
 * sets its own title, wires the controls and starts the TextToSpeech engine. When the engine
 * reports back in onInit, each button is enabled only if its locale is usable. The engine is
 * stopped and shut down in onDestroy.
 */
package net.renbevel.grammar;

import android.app.ActionBar;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.samaysoftware.grammar.R;

import java.util.Locale;

public class TextToSpeechFragment extends Fragment implements TextToSpeech.OnInitListener, SeekBar.OnSeekBarChangeListener {

	private TextToSpeech tts;
	private Button usButton, ukButton;
	private EditText textInput;
	SeekBar pitchSeekBar;
	SeekBar speedSeekBar;
	TextView speedLabel, pitchLabel; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.activity_text_to_speech, container, false);
		
		// The current navigation mode and title are stored before setTitle overwrites them, so
		// this order must stay.
		ActionBar actionBar = getActivity().getActionBar();
		((MasterActivity)getActivity()).navigationMode = actionBar.getNavigationMode();
		((MasterActivity)getActivity()).savedTitle = actionBar.getTitle().toString();
		actionBar.setTitle("Let Android Speak");
		//Link Up Elements & Initialize Objects/Listeners
		
		pitchSeekBar = (SeekBar) v.findViewById(R.id.seekBarPitch);
	    speedSeekBar = (SeekBar) v.findViewById(R.id.seekBarSpeed);
	    
	    speedLabel = (TextView) v.findViewById(R.id.tvSpeed);
	    pitchLabel = (TextView) v.findViewById(R.id.tvPitch);
	    
	    speedSeekBar.setOnSeekBarChangeListener(this);
	    pitchSeekBar.setOnSeekBarChangeListener(this);

        tts = new TextToSpeech(getActivity(), this);
	    
		usButton = (Button) v.findViewById(R.id.btnSpeakUS);
		ukButton = (Button) v.findViewById(R.id.btnSpeakUK);
		textInput = (EditText) v.findViewById(R.id.txtText);
		
		usButton.setOnClickListener(new SpeakUsClickListener(this));
		ukButton.setOnClickListener(new SpeakUkClickListener(this));
		
		return v;
	}
	
	/**
	 * Stops any speech in progress and releases the engine; the null check covers destruction
	 * before onCreateView has created it.
	 */
	@Override
	public void onDestroy(){
		if(tts != null){
			tts.stop();
			tts.shutdown();
		      }     
		    super.onDestroy();
			
	}

	@Override
	public void onInit(int status) {
        // UK and then US are set only to probe availability, so the engine is left on US; each
        // speak method sets its locale again anyway.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.UK);

            // Missing voice data or an unsupported locale disables the button; any other result,
            // including a variant-available code, enables it.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ukButton.setEnabled(false);
            } else {
				ukButton.setEnabled(true);
            }
            
            result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                usButton.setEnabled(false);
            } else {
                usButton.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }
	}
	
	//Called on btnSpeakUs OnClick
	final void speakUs(){
		tts.setLanguage(Locale.US);
		String text = textInput.getText().toString();
		// Whitespace-only input counts as empty and shows a toast instead, while QUEUE_FLUSH drops
		// any speech still playing so the new text starts at once.
		if(text.trim().length()>0)
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		else{
			Toast.makeText(getActivity(),"Please write Text for Android to Speak",Toast.LENGTH_LONG).show();
		}
	}
	
	//called on btnSpeakUK OnClick
	final void speakUk(){
		tts.setLanguage(Locale.UK);
		String text = textInput.getText().toString();
		if(text.trim().length()>0)
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		else{
			Toast.makeText(getActivity(),"Please write Text for Android to Speak",Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if(seekBar == pitchSeekBar){
		    // Progress is divided by 5, so 5 gives the normal 1.0 multiplier, 10 gives 2.0 and 0
		    // gives 0.0.
		    tts.setPitch(progress/5f);
		    pitchLabel.setText("Pitch Adjustement: "+progress);		
		}
		else {
			tts.setSpeechRate(progress/5f);
			speedLabel.setText("Speech Adjustment: "+progress);
		}
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
