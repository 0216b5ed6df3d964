package com.dalronor.liveearthmap.Translator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dalronor.liveearthmap.BuildConfig
import com.dalronor.liveearthmap.Constants
import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseTranslation
import com.dalronor.liveearthmap.Translator.DataBases.Translation
import com.dalronor.liveearthmap.Translator.Fragments.LanguagesFragment
import com.dalronor.liveearthmap.adsMonatization.InterAdDismissCallback
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds
import com.dalronor.liveearthmap.adsMonatization.NativeAds
import com.dalronor.liveearthmap.databinding.ActivityTranslatorMainBinding
import com.mannan.translateapi.TranslateAPI
import java.util.Locale

/**
 * Shared state lives in the companion so LanguagesFragment can call setLanguage without a
 * reference to this activity. Since binding is static, it always points at the most recently
 * created instance's views.
 */
class TranslatorMainActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "MainActivity"
        @SuppressLint("StaticFieldLeak")
        var binding: ActivityTranslatorMainBinding? = null
        var isleft = false
        //english-spanish
        var codeFrom = "en"
        var codeto = "es"

        var langFrom = "English"
        var langTo = "Spanish"
        var conversationName: String = "english-spanish"

        /**
         * isleft picks the side: the translateFrom and translateTo click handlers set it just
         * before opening the fragment. conversationName is rebuilt from both names, so picking
         * French on the right after the defaults gives "English-French".
         */
        fun setLanguage(position: Int, name: String, code: String) {
            if (isleft) {
               langFrom=name
                binding!!.translateFrom.setText(name)
                codeFrom = code

            } else {
                langTo =name
                binding!!.translateTo.setText(name)
                codeto = code

            }
            //set the Conversation name
            conversationName = "$langFrom-$langTo"

        }


        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.getCurrentFocus()
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }
    //text to speech
    var textToSpeech: TextToSpeech? = null
    // data base for save the Conversation that we want to save the user
    var dataBaseTranslation = DataBaseTranslation(this)
    private val handler = Handler(Looper.getMainLooper())

    //request code for voice translation
    private val REQ_CODE_SPEECH_INPUT = 100

    // boolean to check if the back button is pressed
    var isBackPressed: Boolean = false

    // int to save the id of saved Translation from history activitty
    var translationID = 0

    // set when the speech recognizer answers, so the next onPostResume keeps the spoken text
    var isSpeechResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initMain, because every listener setup dereferences it
        // with !!.
        binding = ActivityTranslatorMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The languages live in the companion and outlive the screen, so the labels show them.
        binding!!.translateFrom.setText(langFrom)
        binding!!.translateTo.setText(langTo)
        initMain()
        //init text to speech and set its language to English
        textToSpeech = TextToSpeech(this
        ) { status: Int ->
            if (status == TextToSpeech.SUCCESS) {
                // The listener runs after the constructor has returned, so textToSpeech is already
                // assigned here.
                val result = textToSpeech!!.setLanguage(Locale.ENGLISH)
                if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED
                ) {
                    Toast.makeText(
                        applicationContext,
                        "This language is not supported!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // A pitch of 0.6 is lower than the default 1.0. A rate of 1.0 is normal speed.
                    textToSpeech!!.setPitch(0.6f)
                    textToSpeech!!.setSpeechRate(1.0f)
                }
            }
        }
        // check the Intent either call from the out activity or inner form the history activity
        chekIntent()
        adsConfigs()
    }


    override fun onDestroy() {
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    fun callActivity(intent: Intent) {
        startActivity(intent)
    }

    fun adsConfigs() {
        // A native ad is inflated only when one has already been loaded.
        if (NativeAds.innerNative != null)
            NativeAds.getInstance().inflateAmNative(this, NativeAds.innerNative!!, binding!!.amNative)
    }

    // check the Intent either call from the out activity or inner form the history activity
    fun chekIntent() {
        //id
        translationID = intent.getIntExtra(Constants.translation_id, -1)
        //if id is not -1 it means it calls from inner history activity
        if (translationID != -1) {
            // load the Translation from position
            val translation = loadTranslation()
            //set Translation info in layout
            if (translation != null) {
                setTranslationLayout(translation)
            }
            // so that the Back ad not disply if this sec true
            isBackPressed = true
        }
    }

    //set Translation info in layout
    fun setTranslationLayout(translation: Translation) {
        // Only codes are stored in the row, so the display names are derived again from the system
        // locales.
        codeFrom = translation.translate_from.orEmpty()
        codeto = translation.translate_to.orEmpty()
        langFrom = findLanguageFromLocale(codeFrom)
        langTo = findLanguageFromLocale(codeto)
        conversationName = translation.translation_name.orEmpty()
        binding!!.translateFrom.setText(langFrom)
        binding!!.translateTo.setText(langTo)
        binding!!.textTranslateFrom.setText(translation.text)
        binding!!.textTranslateTo.setText(translation.translated)
    }

    //find Language name by code
    fun findLanguageFromLocale(code: String): String {
        for (locale in Locale.getAvailableLocales()) {
            try {
                if (locale.language.equals(code, ignoreCase = true)) {
                    return locale.displayName
                }
            } catch (ignore: Exception) {
            }
        }
        return ""
    }

    // load the Translation from position
    fun loadTranslation(): Translation? {
        // This is a linear scan over every saved row. It returns null on an empty table or when no
        // t_id matches.
        val translations = dataBaseTranslation.allTranslations
        if (translations.size > 0) {
            for (t in translations) {
                if (t.t_id == translationID) {
                    return t

                }
            }

        }
        return null
    }

    //speak text by text and code validity
    private fun speak(text: String, locale: String) {
        // Locale.forLanguageTag needs API 21. Older devices speak in whatever language was last
        // set, which is English from onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech!!.setLanguage(Locale.forLanguageTag(locale))
            // QUEUE_FLUSH drops any utterance still playing or queued.
            textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    fun initMain() {
        binding!!.conversation.setOnClickListener {
            callActivity(
                Intent(
                    this@TranslatorMainActivity,
                    ConversationActivity::class.java
                )
            )
        }
        binding!!.history.setOnClickListener {
           callActivity(
                Intent(
                    this@TranslatorMainActivity,
                    HistoryActivity::class.java
                )
            )

        }

        intTranslator()
    }

    fun delayInterstitalAdActivity(mIntent: Intent) {

        // The Handler is bound to the main looper, so the activity starts on the UI thread one
        // second (1000 ms) later.
        handler.postDelayed(object : Runnable {
            override fun run() {
                startActivity(mIntent)
            }
        }, 1000)
    }


    fun intTranslator() {
        binding!!.clearText.setOnClickListener {
            // clear whatever text in all edit text
            binding!!.textTranslateFrom.setText("")
            binding!!.textTranslateTo.setText("")
        }
         // touch on textFrom to change left Language
        binding!!.translateFrom.setOnClickListener {
            // This must be set before the fragment opens, because setLanguage reads it to decide
            // which side to update.
            isleft = true
            replaceFragment(LanguagesFragment())

        }
        // touch on textTo to change right Language
        binding!!.translateTo.setOnClickListener {
            isleft = false
            replaceFragment(LanguagesFragment())

        }
        //touch on arrow to change the code for from and to language
        binding!!.switcher.setOnClickListener {
           // turn from tp to laguanges name and code
            switchLanguages()

        }
        // start speak
        binding!!.speekFrom.setOnClickListener {
            promptSpeechInput()
        }
        //speak the text of the edit text
        binding!!.speakerFrom.setOnClickListener {
            val text = binding!!.textTranslateFrom.getText().toString()
            if (text.isNotEmpty()) speak(text, codeFrom)
            else Toast.makeText(this@TranslatorMainActivity, "Empty text!", Toast.LENGTH_SHORT)
                .show()
        }
        //speak the translated text
        binding!!.speekTo.setOnClickListener {
            val text = binding!!.textTranslateTo.getText().toString()
            if (text.isNotEmpty()) speak(text, codeto)
            else Toast.makeText(this@TranslatorMainActivity, "Empty text!", Toast.LENGTH_SHORT)
                .show()
        }
        // copy text
        binding!!.copyFrom.setOnClickListener {
            val text = binding!!.textTranslateFrom.getText().toString()
            if (text.isNotEmpty()) {
                //copy
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this@TranslatorMainActivity,
                    "Text is copied you can past it anywhere!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        // copy text
        binding!!.copyTo.setOnClickListener {
            val text = binding!!.textTranslateTo.getText().toString()
            if (text.isNotEmpty()) {
                //copy
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this@TranslatorMainActivity,
                    "Text is copied you can past it anywhere!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        // Translate the text
        binding!!.translate.setOnClickListener {
            val text = binding!!.textTranslateFrom.getText().toString()
            // Empty input is never sent for translation.
            if (text.isNotEmpty()) translateText(codeFrom, codeto, text)

        }

    }

    /**
     * Showing Google Speech Input dialog
     */
    private fun promptSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // The speech is recognized in the left-hand language, using its code such as "en".
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, codeFrom)
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        }
        try {
            // This throws ActivityNotFoundException when no speech recognizer is installed.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
        } catch (a: ActivityNotFoundException) {
            Toast.makeText(
                applicationContext,
                getString(R.string.speech_not_supported),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Receiving speech input
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_CODE_SPEECH_INPUT -> {
                if (resultCode == RESULT_OK && null != data) {
                    // The results list is ordered by confidence, so index 0 is the best match. The
                    // !! throws if the recognizer returns no results extra.
                    val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                    Toast.makeText(this, result[0], Toast.LENGTH_SHORT).show()
                    binding!!.textTranslateFrom.setText(result[0])
                    isSpeechResult = true
                    translateText(codeFrom, codeto, result[0])
                }
            }
        }
    }

    fun translateText(langFrom: String, langTo: String, query: String) {
        // On success, the result is saved to the database before it is shown. On failure, the
        // output field is emptied and a toast tells of it.
        TranslateAPI(langFrom, langTo, query).setTranslateListener(object : TranslateAPI.TranslateListener {
            override fun onSuccess(translatedText: String) {
                Log.d(TAG, "onSuccess: $translatedText")

                createTranslation(query, translatedText)
                binding!!.textTranslateTo.setText(translatedText)

            }

            override fun onFailure(ErrorText: String) {
                Log.d(TAG, "onFailure: $ErrorText")
                binding!!.textTranslateTo.setText("")
                Toast.makeText(applicationContext, "Translation failed!", Toast.LENGTH_SHORT).show()
            }
        })

        // The keyboard is hidden right away, before the asynchronous reply arrives.
        hideKeyboard(this)

    }


    //fun to create translation and save it
    fun createTranslation(query: String, translatedText: String) {
        // Codes come from the companion fields as they stand when the reply arrives, not from the
        // ones passed to translateText; setTranslationLayout reads them back as codes.
        dataBaseTranslation.insertTranslation(
            Translation(
                query, translatedText, conversationName, codeFrom,
                codeto, 0
            )
        )

    }

    //fun to switch between languages
    fun switchLanguages() {
        // Names, codes and texts are swapped together so each side stays consistent with its
        // label.
        val langTemp = langFrom
        langFrom = langTo
        langTo = langTemp

        val codeTemp = codeFrom
        codeFrom = codeto
        codeto = codeTemp

        binding!!.translateFrom.setText(langFrom)
        binding!!.translateTo.setText(langTo)


        //so switch text too
        val tempText =
            binding!!.textTranslateFrom.getText().toString()
        binding!!.textTranslateFrom.setText(binding!!.textTranslateTo.getText().toString())
        binding!!.textTranslateTo.setText(tempText)


    }

    fun replaceFragment(fragment: Fragment) {
        val bundle = Bundle()
        bundle.putBoolean(Constants.main, true)
        fragment.setArguments(bundle)
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .replace(R.id.frameContainer, fragment)
            .addToBackStack(fragment.toString())
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
        // The next back press pops this fragment instead of showing the interstitial.
        isBackPressed = true


    }



    /**
     * This runs after every onResume, including the first one after onCreate and each return from
     * another activity, and it empties both text fields each time, except on a translation opened
     * from history, which keeps the text it was opened with, and on the return from the speech
     * recognizer, which keeps the spoken text and its translation.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (translationID != -1) return
        if (isSpeechResult) {
            isSpeechResult = false
            return
        }
        binding!!.textTranslateFrom.setText("")
        binding!!.textTranslateTo.setText("")
    }



    /**
     * When the flag is set, back works normally and the flag is cleared, so the next back shows
     * the interstitial. The activity finishes only after that ad is dismissed.
     */
    override fun onBackPressed() {
        if (isBackPressed) {
            super.onBackPressed()
            isBackPressed = false
        } else {
            InterstitialAds.getInstance().showInnerInterstitialWithCallback(
                this,
                this,
                object : InterAdDismissCallback {
                    override fun onAdDismissed() {
                        finish()
                    }
                })
        }

    }


    //open the publisher's apps in the store
    fun more() {
        try {
            // If no app can handle the market scheme, the web page is opened instead.
            val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"))
            startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            val rateIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(" https://play.google.com/store/apps/developer?id=")
            )
            startActivity(rateIntent)
        }
    }

    //share the app link
    fun share() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Install this Translator Application.\nhttps://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID
        )
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }

    //open an email app for feedback
    fun feedBackEmail(addresses: Array<String>, subject: String?) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // When no email app is installed, nothing happens.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }


}
