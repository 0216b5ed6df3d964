package com.mannan.translateapi;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the TranslateAPI library, an online translator that cannot be reached here: it
 * translates word by word through English from a small built-in word list for en, es, it, fr and
 * de. Unknown words are kept as written and everything between words (spaces, punctuation, digits)
 * is kept too. The answer comes on the main looper once a listener is set; an empty text or a
 * language code outside the list fails.
 */
public class TranslateAPI {

    private static final String[] LANGUAGES = {"en", "es", "it", "fr", "de"};

    // One row per English word, with its translation in each of LANGUAGES, in that order. Every
    // word here is a single word, so a translation can be translated back.
    private static final String[][] WORDS = {
            {"hello", "hola", "ciao", "bonjour", "hallo"},
            {"goodbye", "adiós", "arrivederci", "adieu", "tschüss"},
            {"thanks", "gracias", "grazie", "merci", "danke"},
            {"sorry", "perdón", "scusa", "pardon", "entschuldigung"},
            {"yes", "sí", "sì", "oui", "ja"},
            {"no", "no", "no", "non", "nein"},
            {"good", "bueno", "buono", "bon", "gut"},
            {"bad", "malo", "cattivo", "mauvais", "schlecht"},
            {"morning", "mañana", "mattina", "matin", "Morgen"},
            {"night", "noche", "notte", "nuit", "Nacht"},
            {"day", "día", "giorno", "jour", "Tag"},
            {"today", "hoy", "oggi", "aujourd'hui", "heute"},
            {"now", "ahora", "adesso", "maintenant", "jetzt"},
            {"time", "tiempo", "tempo", "temps", "Zeit"},
            {"I", "yo", "io", "je", "ich"},
            {"you", "tú", "tu", "tu", "du"},
            {"he", "él", "lui", "il", "er"},
            {"she", "ella", "lei", "elle", "sie"},
            {"we", "nosotros", "noi", "nous", "wir"},
            {"my", "mi", "mio", "mon", "mein"},
            {"the", "el", "il", "le", "der"},
            {"a", "un", "un", "un", "ein"},
            {"and", "y", "e", "et", "und"},
            {"or", "o", "o", "ou", "oder"},
            {"is", "es", "è", "est", "ist"},
            {"where", "dónde", "dove", "où", "wo"},
            {"what", "qué", "cosa", "quoi", "was"},
            {"how", "cómo", "come", "comment", "wie"},
            {"here", "aquí", "qui", "ici", "hier"},
            {"there", "allí", "lì", "là", "dort"},
            {"left", "izquierda", "sinistra", "gauche", "links"},
            {"right", "derecha", "destra", "droite", "rechts"},
            {"near", "cerca", "vicino", "près", "nahe"},
            {"far", "lejos", "lontano", "loin", "weit"},
            {"big", "grande", "grande", "grand", "groß"},
            {"small", "pequeño", "piccolo", "petit", "klein"},
            {"friend", "amigo", "amico", "ami", "Freund"},
            {"love", "amor", "amore", "amour", "Liebe"},
            {"name", "nombre", "nome", "nom", "Name"},
            {"water", "agua", "acqua", "eau", "Wasser"},
            {"bread", "pan", "pane", "pain", "Brot"},
            {"house", "casa", "casa", "maison", "Haus"},
            {"car", "coche", "macchina", "voiture", "Auto"},
            {"city", "ciudad", "città", "ville", "Stadt"},
            {"street", "calle", "strada", "rue", "Straße"},
            {"map", "mapa", "mappa", "carte", "Karte"},
            {"world", "mundo", "mondo", "monde", "Welt"},
            {"hotel", "hotel", "albergo", "hôtel", "Hotel"},
            {"station", "estación", "stazione", "gare", "Bahnhof"},
            {"airport", "aeropuerto", "aeroporto", "aéroport", "Flughafen"},
            {"help", "ayuda", "aiuto", "aide", "Hilfe"},
            {"cat", "gato", "gatto", "chat", "Katze"},
            {"dog", "perro", "cane", "chien", "Hund"},
    };

    // A word: letters, possibly joined by apostrophes, as in "aujourd'hui".
    private static final Pattern WORD = Pattern.compile("\\p{L}+(?:['’]\\p{L}+)*");

    private final String from;
    private final String to;
    private final String text;

    public TranslateAPI(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
    }

    public void setTranslateListener(final TranslateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int fromColumn = column(from);
                int toColumn = column(to);
                if (text == null || text.trim().isEmpty()) {
                    listener.onFailure("Nothing to translate");
                } else if (fromColumn < 0) {
                    listener.onFailure("Unsupported language: " + from);
                } else if (toColumn < 0) {
                    listener.onFailure("Unsupported language: " + to);
                } else {
                    listener.onSuccess(translate(text, fromColumn, toColumn));
                }
            }
        });
    }

    private static int column(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equalsIgnoreCase(language)) {
                return i;
            }
        }
        return -1;
    }

    private static String translate(String text, int fromColumn, int toColumn) {
        Matcher matcher = WORD.matcher(text);
        StringBuilder translated = new StringBuilder();
        // The text is translated word by word, with no grammar or word order, unlike an online
        // translator: en "Hello world" to de gives "Hallo Welt", and "where is the car" gives "wo
        // ist der Auto".
        while (matcher.find()) {
            matcher.appendReplacement(translated,
                    Matcher.quoteReplacement(translateWord(matcher.group(), fromColumn, toColumn)));
        }
        matcher.appendTail(translated);
        return translated.toString();
    }

    /**
     * A word written as in the list gets the target word as listed (so German nouns keep their
     * capital and "ich" gives "I"); otherwise the target word takes the word's case: all capitals,
     * or a first capital.
     */
    private static String translateWord(String word, int fromColumn, int toColumn) {
        for (String[] row : WORDS) {
            String listed = row[fromColumn];
            if (!listed.equalsIgnoreCase(word)) {
                continue;
            }
            String target = row[toColumn];
            if (listed.equals(word)) {
                return target;
            }
            // The length test keeps a one-letter capital such as "A" on the first-capital path, so
            // en "A car" to es gives "Un coche", not "UN coche".
            if (word.length() > 1 && word.equals(word.toUpperCase(Locale.ROOT))) {
                // Upper-casing with Locale.ROOT can lengthen a word, so en "STREET" to de gives
                // "STRASSE".
                return target.toUpperCase(Locale.ROOT);
            }
            if (Character.isUpperCase(word.codePointAt(0))) {
                return target.substring(0, 1).toUpperCase(Locale.ROOT) + target.substring(1);
            }
            return target.toLowerCase(Locale.ROOT);
        }
        return word;
    }

    public interface TranslateListener {
        void onSuccess(String translatedText);

        void onFailure(String ErrorText);
    }
}
