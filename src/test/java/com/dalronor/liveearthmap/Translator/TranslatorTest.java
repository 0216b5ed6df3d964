/*
 * Drives the translator's main activity under Robolectric: typing and translating, speech input
 * returned as an activity result, swapping, speaking, copying and clearing the two text sides, and
 * picking languages from the searchable list fragment. The language codes and names live in static
 * state on the activity's companion, which outlives any one activity. For that reason the @Before
 * method resets them to English and Spanish before it builds a fresh activity. Every click is
 * followed by draining the main looper, and results are read from the views, the translation
 * database, the clipboard and Robolectric's text-to-speech and toast shadows.
 */
package com.dalronor.liveearthmap.Translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.R;
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseTranslation;
import com.dalronor.liveearthmap.Translator.DataBases.Translation;
import com.dalronor.liveearthmap.Translator.Fragments.LanguagesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The translator's main screen: translate and save, the text tools, and the language list. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    /**
     * Kept so a test can move this same activity through pause, stop and restart and then back to
     * resumed.
     */
    ActivityController<TranslatorMainActivity> controller;
    TranslatorMainActivity activity;

    /** The companion keeps the last run's languages; start from the defaults. */
    @Before
    public void start() {
        TranslatorMainActivity.Companion c = TranslatorMainActivity.Companion;
        c.setCodeFrom("en");
        c.setCodeto("es");
        c.setLangFrom("English");
        c.setLangTo("Spanish");
        c.setConversationName("english-spanish");
        // setup() runs create, start and resume, so the screen is built from the companion values
        // just set.
        controller = Robolectric.buildActivity(TranslatorMainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // Drains tasks posted to the paused main looper, so clicks and list updates are done
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    TextView view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return view(id).getText().toString();
    }

    /**
     * Clicks, then drains the looper, so anything the click posted has run.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void typedTextIsTranslatedShownAndSaved() {
        // The text is set straight on the view, and the translate button reads it from there.
        view(R.id.text_translate_from).setText("Hello my friend");
        click(R.id.translate);

        // The translation is shown, and one record with both texts and the en and es codes is
        // written to the translation database.
        assertEquals("Hola mi amigo", text(R.id.text_translate_to));
        List<Translation> saved = new DataBaseTranslation(activity).getAllTranslations();
        assertEquals(1, saved.size());
        Translation t = saved.get(0);
        assertEquals("Hello my friend", t.getText());
        assertEquals("Hola mi amigo", t.getTranslated());
        assertEquals("en", t.getTranslate_from());
        assertEquals("es", t.getTranslate_to());
    }

    /** Leaves the screen and comes back, handing it the recognizer's answer if one is given. */
    void comeBack(Intent request, String spoken) {
        // Takes the activity off screen and back to started, as happens when the recognizer's
        // screen covers it and then closes.
        controller.pause().stop().restart().start();
        if (spoken != null) {
            // The result is handed over before resume, the order in which Android delivers
            // onActivityResult, so the activity has the spoken text when it resumes.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(spoken))));
        }
        controller.resume();
        idle();
    }

    @Test
    public void spokenTextStaysBesideItsTranslationOtherReturnsClear() {
        // The from side's microphone asks for speech recognition through startActivityForResult;
        // the recorded request is reused to send the answer back.
        click(R.id.speek_from);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        comeBack(request, "good morning my friend");
        assertEquals("good morning my friend", text(R.id.text_translate_from));
        // The spoken text is translated too, and both sides keep their text after resume.
        assertEquals("bueno mañana mi amigo", text(R.id.text_translate_to));
        // Coming back with no result clears both sides, which shows that the text kept above came
        // from the result.
        comeBack(null, null);
        assertEquals("", text(R.id.text_translate_from));
        assertEquals("", text(R.id.text_translate_to));
    }

    @Test
    public void switchCopySpeakAndClear() {
        view(R.id.text_translate_from).setText("hello");
        view(R.id.text_translate_to).setText("hola");
        // The switcher swaps the language names and the two texts together.
        click(R.id.switcher);
        assertEquals("Spanish", text(R.id.translate_from));
        assertEquals("English", text(R.id.translate_to));
        assertEquals("hola", text(R.id.text_translate_from));
        assertEquals("hello", text(R.id.text_translate_to));

        // The shadow of the activity's own TextToSpeech records the text and locale of each speak
        // call.
        ShadowTextToSpeech tts = shadowOf(activity.getTextToSpeech());
        // After the switch the from side is Spanish, so hola is spoken in es; the to side then
        // speaks hello in en.
        click(R.id.speaker_from);
        assertEquals("hola", tts.getLastSpokenText());
        assertEquals("es", tts.getCurrentLanguage().getLanguage());
        click(R.id.speek_to);
        assertEquals("hello", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().getLanguage());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button puts its side's text on the clipboard and shows a toast.
        click(R.id.copy_from);
        assertEquals("hola", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Text is copied you can past it anywhere!", ShadowToast.getTextOfLatestToast());
        click(R.id.copy_to);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText());

        click(R.id.clear_text);
        assertEquals("", text(R.id.text_translate_from));
        assertEquals("", text(R.id.text_translate_to));
        // Clearing the recorded text and the toasts first means the checks below see only what the
        // taps on the empty sides do.
        tts.clearLastSpokenText();
        ShadowToast.reset();
        click(R.id.speaker_from);
        assertEquals("Empty text!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.speek_to);
        assertEquals("Empty text!", ShadowToast.getTextOfLatestToast());
        // Neither empty side reached the speech engine.
        assertNull(tts.getLastSpokenText());
    }

    /** Searches the language list opened from one side and picks the first row; returns its name. */
    String pick(int side, String search) {
        // Tapping a side's language name opens the language list fragment in the frame container.
        click(side);
        LanguagesFragment languages = (LanguagesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frameContainer);
        // Typing into the search box filters the list; the idle lets the filtered rows be laid
        // out.
        languages.getBinding().edtSearch.setText(search);
        idle();
        RecyclerView list = languages.getBinding().list;
        // The count guards the pick of row 0 below, and every laid-out row must contain the search
        // word, ignoring case.
        assertTrue(list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString();
            assertTrue(name, name.toLowerCase().contains(search));
        }
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
        // Choosing a row closes the list, so the container is empty again.
        list.getChildAt(0).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer));
        return name;
    }

    @Test
    public void languageListSetsTheSideItWasOpenedFrom() {
        // A pick for the to side sets only that side's name and code, and the from side stays
        // English.
        String italian = pick(R.id.translate_to, "italian");
        assertEquals(italian, text(R.id.translate_to));
        assertEquals("it", TranslatorMainActivity.Companion.getCodeto());
        assertEquals("English", text(R.id.translate_from));
        // French is then set on the from side, and Italian stays on the to side.
        String french = pick(R.id.translate_from, "french");
        assertEquals(french, text(R.id.translate_from));
        assertEquals("fr", TranslatorMainActivity.Companion.getCodeFrom());
        assertEquals(italian, text(R.id.translate_to));

        view(R.id.text_translate_from).setText("bonjour mon ami");
        // The translation now runs from French to Italian.
        click(R.id.translate);
        assertEquals("ciao mio amico", text(R.id.text_translate_to));

        // Opened again, the screen shows the languages it translates with.
        activity = Robolectric.buildActivity(TranslatorMainActivity.class).setup().get();
        // A new activity reads the languages from the companion, the same static state that the
        // @Before method resets.
        assertEquals(french, text(R.id.translate_from));
        assertEquals(italian, text(R.id.translate_to));
    }
}
