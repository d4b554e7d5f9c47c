/*
 * Routes each click on its view to the fragment's speakUk, which speaks the typed text with a UK
 * voice.
 */
package net.renbevel.grammar;

import android.view.View;

class SpeakUkClickListener implements View.OnClickListener {
	final TextToSpeechFragment fragment;

    SpeakUkClickListener(TextToSpeechFragment textToSpeechFragment) {
	    this.fragment=textToSpeechFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.speakUk();
		
	}

}
