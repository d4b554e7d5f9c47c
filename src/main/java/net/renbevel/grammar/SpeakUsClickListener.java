/*
 * Routes each click on its view to the fragment's speakUs, which speaks the typed text with a US
 * voice.
 */
package net.renbevel.grammar;

import android.view.View;

class SpeakUsClickListener implements View.OnClickListener {
	final TextToSpeechFragment fragment;

    SpeakUsClickListener(TextToSpeechFragment textToSpeechFragment) {
	    this.fragment=textToSpeechFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.speakUs();
		
	}

}
