/*
 * Drives the history screen under Robolectric across its three tabs: index 0 lists starred
 * translations, index 1 lists all saved translations and index 2 lists saved conversations. Each
 * test seeds the app's databases before it builds the activity, so the rows already exist when the
 * pages first read them. Helpers select a tab, read the laid-out rows of its list and tap a view
 * inside a row, and they drain the main looper after each action. Results are checked on screen
 * and by reading the databases back. Taps that open another screen are checked through the intents
 * Robolectric records.
 */
package com.dalronor.liveearthmap.Translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.Constants;
import com.dalronor.liveearthmap.R;
import com.dalronor.liveearthmap.Translator.DataBases.Conversation;
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseConversation;
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseTranslation;
import com.dalronor.liveearthmap.Translator.DataBases.Message;
import com.dalronor.liveearthmap.Translator.DataBases.Translation;
import com.dalronor.liveearthmap.Translator.Fragments.ConversationsFragment;
import com.dalronor.liveearthmap.Translator.Fragments.FavoriteFragment;
import com.dalronor.liveearthmap.Translator.Fragments.TranslationsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** History: the FAVORITE, TRANSLATION and CONVERSATION tabs. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    HistoryActivity history;
    /**
     * Handle on the translation database, kept so the starred flags can be read back after taps on
     * the screen.
     */
    DataBaseTranslation translations;
    /**
     * Row ids that insertTranslation returned for "hello" and "cat", later compared with the id
     * that a tapped row sends on.
     */
    long hello, cat;

    /**
     * Runs every task queued on Robolectric's paused main looper, so work a click or tab change
     * posts has finished before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inserts three translations in a fixed order, all unstarred, as the flag checks show; the
     * tests rely on the list and getAllTranslations keeping that order.
     */
    void seedTranslations() {
        translations = new DataBaseTranslation(RuntimeEnvironment.getApplication());
        hello = translations.insertTranslation(new Translation("hello", "hola", "English-Spanish", "en", "es", 0));
        translations.insertTranslation(new Translation("thanks", "merci", "English-French", "en", "fr", 0));
        cat = translations.insertTranslation(new Translation("cat", "gatto", "English-Italian", "en", "it", 0));
    }

    /**
     * setup() takes the activity through create, start and resume; the idle then runs what it
     * posted while starting.
     */
    void open() {
        history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();
    }

    /** Selects a tab and returns the list of the page it shows. */
    RecyclerView tab(int index, Class<? extends Fragment> page) {
        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(index).select();
        // Lets the posted page change take effect before the attached fragments are searched.
        idle();
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            // The first attached fragment of the wanted class supplies the list, which every page
            // lays out under the id list.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.list);
        }
        // Fails the test, naming the page class, when no fragment of it is attached after the tab
        // change.
        throw new AssertionError(page.getName());
    }

    /**
     * Reads one TextView per laid-out child, so it sees only the rows RecyclerView has attached
     * and not the adapter's full count; that is enough for the three or fewer rows seeded here.
     */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /**
     * Taps a view inside one row, such as its star or delete button, then drains the looper so the
     * list and database changes are done.
     */
    static void click(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        idle();
    }

    /**
     * The favourite flag of each saved translation in database order, e.g. [1, 0, 1] after hello
     * and cat are starred.
     */
    List<Integer> favouriteFlags() {
        List<Integer> flags = new ArrayList<>();
        for (Translation t : translations.getAllTranslations()) flags.add(t.is_favorite());
        return flags;
    }

    /** Taps a row and checks it asks for TranslatorMainActivity with that translation's id. */
    Intent openTranslation(RecyclerView list, int row, long id) {
        // Tapping the row itself, not a button in it, is what opens the translation.
        list.getChildAt(row).performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's record, so each
        // call sees a newer one.
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(TranslatorMainActivity.class.getName(), intent.getComponent().getClassName());
        // The id travels as an int extra; assertEquals widens it to long to match the row id, and
        // -1 means the extra is missing.
        assertEquals(id, intent.getIntExtra(Constants.translation_id, -1));
        return intent;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void translationsAreStarredDeletedAndReopened() {
        seedTranslations();
        open();
        RecyclerView list = tab(1, TranslationsFragment.class);
        assertEquals(Arrays.asList("hello", "thanks", "cat"), rows(list, R.id.text_from));
        // Stars hello (row 0) and cat (row 2); a second tap on cat unstars it, so the star is a
        // toggle that reaches the database at once.
        click(list, 0, R.id.favorite);
        click(list, 2, R.id.favorite);
        assertEquals(Arrays.asList(1, 0, 1), favouriteFlags());
        click(list, 2, R.id.favorite);
        assertEquals(Arrays.asList(1, 0, 0), favouriteFlags());

        // Deleting hello moves the rows up, so cat is now at index 1 and the database holds two
        // rows.
        click(list, 0, R.id.delete);
        assertEquals(Arrays.asList("thanks", "cat"), rows(list, R.id.text_from));
        assertEquals(2, translations.getAllTranslations().size());

        Intent intent = openTranslation(list, 1, cat);
        // The recorded intent is replayed into a real TranslatorMainActivity to check that it
        // loads the saved pair and its languages.
        TranslatorMainActivity main = Robolectric.buildActivity(TranslatorMainActivity.class, intent).setup().get();
        idle();
        assertEquals("cat", text(main, R.id.text_translate_from));
        assertEquals("gatto", text(main, R.id.text_translate_to));
        // the first locale of the saved code names it, e.g. "English (Niue)"
        assertTrue(text(main, R.id.translate_from).startsWith("English"));
        assertTrue(text(main, R.id.translate_to).startsWith("Italian"));
        // Opening a saved translation also sets the companion's shared target code to the saved
        // one.
        assertEquals("it", TranslatorMainActivity.Companion.getCodeto());
    }

    @Test
    public void favouritesAreListedUnstarredAndOpened() {
        seedTranslations();
        // Stars hello and cat straight in the database before the screen exists, passing each row
        // id as a string.
        translations.updateTranslation(String.valueOf(hello), 1);
        translations.updateTranslation(String.valueOf(cat), 1);
        open();
        // Moving to tab 1 first makes the selection of tab 0 below a real change of tab, not a
        // reselect of the tab TabLayout selects at start.
        tab(1, TranslationsFragment.class);
        RecyclerView list = tab(0, FavoriteFragment.class);
        assertEquals(Arrays.asList("hello", "cat"), rows(list, R.id.text_from));

        // Unstarring on the favourites page drops the row from that list and clears its flag in
        // the database; thanks stays unstarred.
        click(list, 0, R.id.favorite);
        assertEquals(Arrays.asList("cat"), rows(list, R.id.text_from));
        assertEquals(Arrays.asList(0, 0, 1), favouriteFlags());
        openTranslation(list, 0, cat);
    }

    @Test
    public void conversationsAreRenamedDeletedAndOpened() {
        DataBaseConversation db = new DataBaseConversation(RuntimeEnvironment.getApplication());
        // createConversation stores a conversation with its first message and returns the new id,
        // which is later compared with the id the open intent carries.
        long first = db.createConversation(new Conversation("hello", "English-Italian"),
                new Message("hello", "ciao", "English-Italian", "en", "it", "left"));
        long second = db.createConversation(new Conversation("thanks", "English-French"),
                new Message("thanks", "merci", "English-French", "en", "fr", "left"));
        open();
        RecyclerView list = tab(2, ConversationsFragment.class);
        assertEquals(Arrays.asList("hello", "thanks"), rows(list, R.id.name));

        // The edit button opens a rename dialog prefilled with the current name.
        click(list, 0, R.id.edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.edt_conversation_name);
        assertEquals("hello", name.getText().toString());
        // An empty name is refused with a toast while the dialog stays open, so the user can type
        // again.
        name.setText("");
        dialog.findViewById(R.id.save).performClick();
        idle();
        assertEquals("please enter name!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("Trip to Rome");
        dialog.findViewById(R.id.save).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Trip to Rome", "thanks"), rows(list, R.id.name));
        // The new name also reaches the database, at the first conversation's position.
        assertEquals("Trip to Rome", db.getAllConversation().get(0).getConversation_name());

        // Deleting a conversation also removes its messages, checked through the first
        // conversation's id.
        click(list, 0, R.id.delete);
        assertEquals(Arrays.asList("thanks"), rows(list, R.id.name));
        assertEquals(1, db.getAllConversation().size());
        assertEquals(0, db.getAllMessages((int) first).size());

        // Tapping the remaining row opens ConversationActivity for the second conversation, with
        // its id as an int extra.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(second, intent.getIntExtra(Constants.conversation_id, -1));
    }
}
