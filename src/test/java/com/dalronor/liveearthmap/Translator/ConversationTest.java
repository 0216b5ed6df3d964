package com.dalronor.liveearthmap.Translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.Constants;
import com.dalronor.liveearthmap.R;
import com.dalronor.liveearthmap.Translator.DataBases.Conversation;
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseConversation;
import com.dalronor.liveearthmap.Translator.DataBases.Message;
import com.dalronor.liveearthmap.Translator.Fragments.ConversationsFragment;
import com.dalronor.liveearthmap.Translator.Fragments.LanguagesFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A conversation: spoken phrases are translated, listed, spoken, saved and reopened from history. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * Runs only the main-looper tasks already due, without moving the clock; used after each UI
     * step so its results appear.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a microphone, checks the recognizer is asked in the given language and answers with the phrase. */
    static void say(ConversationActivity a, int mic, String language, String phrase) {
        a.findViewById(mic).performClick();
        // The recognizer is never actually run: Robolectric records the intent, and receiveResult
        // below finds the request by that intent and delivers the fake result to the activity.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(language, asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(100, asked.requestCode);
        // Two guesses are given; the rows asserted later show that only the first one is used.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(phrase, "other guess")));
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** The rows of a message list as "text>translation". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // getChildCount counts only child views currently attached, so this lists the rows that
        // have been laid out, not every adapter item; with two short messages that is all of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.text)).getText() + ">"
                    + ((TextView) row.findViewById(R.id.translated_text)).getText());
        }
        return rows;
    }

    @Test
    public void spokenPhrasesAreTranslatedListedSpokenSavedAndReopenedFromHistory() {
        ConversationActivity a = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        idle();
        // French on the right, from the language list
        a.findViewById(R.id.translate_to).performClick();
        idle();
        LanguagesFragment languages = (LanguagesFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.frameContainer);
        // The search text filters the list, so child 0 is the first language matching "french".
        languages.getBinding().edtSearch.setText("french");
        idle();
        languages.getBinding().list.getChildAt(0).performClick();
        idle();
        assertEquals("fr", ConversationActivity.Companion.getCodeto());
        String french = ((TextView) a.findViewById(R.id.translate_to)).getText().toString();
        assertTrue(french, french.startsWith("French"));

        say(a, R.id.speek_from, "en", "hello friend");
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(Arrays.asList("hello friend>bonjour ami"), rows(list));
        // The image is hidden once the list has a message.
        assertEquals(View.GONE, a.findViewById(R.id.image).getVisibility());
        ShadowTextToSpeech tts = shadowOf(a.getTextToSpeech());
        assertEquals("bonjour ami", tts.getLastSpokenText());
        assertEquals("fr", tts.getCurrentLanguage().getLanguage());

        // The right microphone asks in the target language, and its phrase is translated into
        // English.
        say(a, R.id.speek_to, "fr", "merci");
        assertEquals(Arrays.asList("hello friend>bonjour ami", "merci>thanks"), rows(list));
        assertEquals("thanks", tts.getLastSpokenText());
        // A tapped message is spoken again in the language its translation is in.
        list.getChildAt(0).performClick();
        assertEquals("bonjour ami", tts.getLastSpokenText());
        assertEquals("fr", tts.getCurrentLanguage().getLanguage());
        list.getChildAt(1).performClick();
        assertEquals("thanks", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().getLanguage());

        // A separate database object on the same context reads what the activity stored. The
        // conversation is named after the first phrase, and the second message, spoken with the
        // right microphone, has type "right".
        DataBaseConversation db = new DataBaseConversation(a);
        List<Conversation> saved = db.getAllConversation();
        assertEquals(1, saved.size());
        assertEquals("hello friend", saved.get(0).getConversation_name());
        List<Message> messages = db.getAllMessages(saved.get(0).getId());
        assertEquals(2, messages.size());
        assertEquals("en", messages.get(0).getTranslate_from());
        assertEquals("fr", messages.get(0).getTranslate_to());
        assertEquals("right", messages.get(1).getType());

        // A new conversation puts the default languages back; reopening restores the saved ones.
        Robolectric.buildActivity(ConversationActivity.class).setup();
        // A fresh activity without a conversation id in its intent resets Codeto to "it".
        assertEquals("it", ConversationActivity.Companion.getCodeto());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(2).select();
        idle();
        RecyclerView conversations = null;
        // If no ConversationsFragment is attached, conversations stays null and the click below
        // throws.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationsFragment) conversations = ((ConversationsFragment) f).getBinding().list;
        }
        conversations.getChildAt(0).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), open.getComponent().getClassName());
        // The -1 default makes a missing extra fail, because a saved id can't equal it.
        assertEquals(saved.get(0).getId(), open.getIntExtra(Constants.conversation_id, -1));

        // Built with the history's intent, so it loads conversation saved.get(0) by the id in
        // Constants.conversation_id.
        ConversationActivity reopened = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        idle();
        assertEquals(Arrays.asList("hello friend>bonjour ami", "merci>thanks"),
                rows((RecyclerView) reopened.findViewById(R.id.list)));
        assertEquals(View.GONE, reopened.findViewById(R.id.image).getVisibility());
        assertEquals("fr", ConversationActivity.Companion.getCodeto());
        String restored = ((TextView) reopened.findViewById(R.id.translate_to)).getText().toString();
        assertTrue(restored, restored.startsWith("French"));
    }
}
