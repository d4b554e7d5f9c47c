/*
 * Checks the text-to-speech screen of tile 5 against Robolectric's TextToSpeech shadow. open()
 * marks the given locales as available, opens the screen and reports a successful engine start
 * through the recorded OnInitListener. The US and UK buttons are checked only after that. The
 * tests cover speaking typed text in each locale, blank input, the pitch and speed seek bars, and
 * the engine's shutdown on leaving.
 */
package net.renbevel.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samaysoftware.grammar.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    private final MasterActivity activity = Screens.start();

    private TextToSpeech open(Locale... languages) {
        for (Locale language : languages) {
            ShadowTextToSpeech.addLanguageAvailability(language);
        }
        Screens.tapTile(activity, 5);
        // The screen creates its engine when it opens, so the last instance is the one the screen
        // uses.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.txtText)).setText(text);
    }

    @Test
    public void usAndUkSpeakTheTypedTextInTheirLocale() {
        TextToSpeech tts = open(Locale.US, Locale.UK);
        assertEquals("Let Android Speak", Screens.title(activity));
        assertTrue(activity.findViewById(R.id.btnSpeakUK).isEnabled());
        type("Good morning");
        activity.findViewById(R.id.btnSpeakUK).performClick();
        assertEquals("Good morning", shadowOf(tts).getLastSpokenText());
        // Each button sets its language before speaking, so pressing UK and then US switches the
        // current language both ways.
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
        type("Good night");
        activity.findViewById(R.id.btnSpeakUS).performClick();
        assertEquals("Good night", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());
    }

    @Test
    public void aMissingLanguageLeavesItsButtonDisabled() {
        open(Locale.FRANCE);
        assertFalse(activity.findViewById(R.id.btnSpeakUS).isEnabled());
        assertFalse(activity.findViewById(R.id.btnSpeakUK).isEnabled());
    }

    @Test
    public void blankTextShowsTheToastAndSpeaksNothing() {
        TextToSpeech tts = open(Locale.US);
        // Text made only of whitespace counts as blank.
        type("   ");
        activity.findViewById(R.id.btnSpeakUS).performClick();
        assertEquals("Please write Text for Android to Speak", ShadowToast.getTextOfLatestToast());
        // No speak call reached the shadow, so the last spoken text stays null.
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void seekBarsSetPitchAndRateAndTheirLabels() {
        TextToSpeech tts = open(Locale.US);
        ((SeekBar) activity.findViewById(R.id.seekBarPitch)).setProgress(10);
        ((SeekBar) activity.findViewById(R.id.seekBarSpeed)).setProgress(2);
        // mParams is the engine's private Bundle. setPitch and setSpeechRate store their float
        // times 100 in it as an int.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(200, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        // The values 200 and 40 mean pitch 2.0 and rate 0.4, each the progress divided by 5: 10 /
        // 5 and 2 / 5.
        assertEquals(40, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals("Pitch Adjustement: 10", ((TextView) activity.findViewById(R.id.tvPitch)).getText().toString());
        assertEquals("Speech Adjustment: 2", ((TextView) activity.findViewById(R.id.tvSpeed)).getText().toString());
    }

    @Test
    public void theEngineIsShutDownWhenTheScreenGoes() {
        TextToSpeech tts = open(Locale.US);
        activity.onBackPressed();
        Screens.idle();
        assertTrue(shadowOf(tts).isShutdown());
        assertEquals("English Grammar", Screens.title(activity));
    }
}
