/*
 * A two-sided voice translation screen: each side picks a language in LanguagesFragment, speaks
 * into the system speech recognizer, and the recognized text is translated with TranslateAPI. Each
 * translation is stored in DataBaseConversation and read aloud with TextToSpeech. Language names,
 * codes, the side flag and the view binding live in the companion object, so the fragment can call
 * setLanguage and update the buttons directly. The side flag set by a tap is read again in
 * onActivityResult to decide which way the codes go. The first successful translation creates the
 * conversation and its first message together, later ones append to conversationID, and an
 * existing conversation is reopened through an intent extra.
 */
package com.dalronor.liveearthmap.Translator

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dalronor.liveearthmap.Constants
import com.dalronor.liveearthmap.R
import com.dalronor.liveearthmap.Translator.DataBases.Conversation
import com.dalronor.liveearthmap.Translator.DataBases.ConversationAdapter
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseConversation
import com.dalronor.liveearthmap.Translator.DataBases.Message
import com.dalronor.liveearthmap.Translator.Fragments.LanguagesFragment
import com.dalronor.liveearthmap.adsMonatization.BannerAds
import com.dalronor.liveearthmap.adsMonatization.InterAdDismissCallback
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds
import com.dalronor.liveearthmap.databinding.ActivityConversationBinding
import com.mannan.translateapi.TranslateAPI
import java.util.Locale

class ConversationActivity : AppCompatActivity(), ConversationAdapter.OnConversationClickListener {


    /**
     * Holds this activity once onCreate runs, and is passed to ConversationAdapter as its click
     * listener; loadConversation and upDateConversation dereference it with !!, so they must only
     * run after onCreate sets it.
     */
    var listener: ConversationActivity? = null
    var adapter: ConversationAdapter ?=null

    companion object {
        private val TAG = "ConversationActivity"

        /**
         * True for the "from" side and false for the "to" side; every tap on a language or mic
         * button sets it, and both the companion setLanguage and onActivityResult read it, so a
         * result always goes to the side tapped last.
         */
        var isleft: Boolean = false
        var langFrom: String = "english"
        var langTo: String = "italy"

        var codeFrom: String? = "en"
        var codeto: String? = "it"
        /**
         * Name pair in the form "from-to", saved on the conversation and on every message;
         * setLanguage(Message) later splits it back on "-".
         */
        var conversationLanguages: String = "english-italy"

        /**
         * Kept in the companion so setLanguage can reach the views without an instance; it is null
         * until onCreate inflates it.
         */
        var binding: ActivityConversationBinding? = null

        /**
         * Updates only the side chosen by isleft, setting both the shown name and the code used
         * for recognition and translation; position is not read.
         */
        fun setLanguage(position: Int, name: String, code: String?) {
            if (isleft) {
                langFrom = name
                binding!!.translateFrom.setText(langFrom)
                codeFrom = code
            } else {
                langTo = name
                binding!!.translateTo.setText(langTo)
                codeto = code
            }
        }
    }
    /**
     * Companion values outlive the activity, so a new conversation would otherwise start with the
     * pair picked on a previous screen.
     */
    fun loadDefaults() {
        codeFrom = "en"
        codeto = "it"
        conversationLanguages = "english-italy"
        langFrom = "english"
        langTo = "italy"
    }
    var textToSpeech: TextToSpeech? = null
    private val REQ_CODE_SPEECH_INPUT = 100
    /**
     * Holds -1 when no conversation was passed in, and the new row id once createConversation
     * succeeds.
     */
    var conversationID: Int = 0
    /**
     * Chooses between createConversation and createMessage when a translation succeeds.
     */
    var isConversationcreated = false
    var dataBaseConversation = DataBaseConversation(this)
    /**
     * Set when a language fragment is pushed, so the next Back press pops that fragment instead of
     * showing an interstitial.
     */
    var isBackPressed = false


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        listener = this
        binding!!.translateFrom.setOnClickListener {
            isleft = true
            replaceFragment(LanguagesFragment())
        }
        binding!!.translateTo.setOnClickListener {
            isleft = false
            replaceFragment(LanguagesFragment())
        }
        binding!!.speekFrom.setOnClickListener {
            isleft = true
            promptSpeechInput(isleft)
        }
        binding!!.speekTo.setOnClickListener {
            isleft = false
            promptSpeechInput(isleft)
        }
        // Initialization is asynchronous and starts in English; speak replaces the language for
        // each utterance on API 21 and above.
        textToSpeech = TextToSpeech(this) { i ->
            if (i == TextToSpeech.SUCCESS) {
                val result = textToSpeech!!.setLanguage(Locale.ENGLISH)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(
                        applicationContext,
                        "This language is not supported!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    textToSpeech!!.setPitch(0.6f)
                    textToSpeech!!.setSpeechRate(1.0f)
                }
            }
        }
chekIntent()
        adsConfigs()
    }

    override fun onDestroy() {
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    fun adsConfigs() {
        BannerAds.getInstance().setBANNERAdView(binding!!.bannerContainer)
    }

    fun chekIntent() {
        // A missing extra yields -1, which marks a new conversation.
        conversationID = intent.getIntExtra(Constants.conversation_id, -1)
        if (conversationID == -1) {
            loadDefaults()
        } else {
            loadConversation()
        }
    }

    fun loadConversation() {
        val list = dataBaseConversation.getAllMessages(conversationID)
        // With no stored messages nothing changes and isConversationcreated stays false, so the
        // first translation creates a fresh conversation and overwrites conversationID.
        if (list.size > 0) {
            isConversationcreated = true
            if (adapter == null) {
                adapter = ConversationAdapter(list, listener!!)
                binding!!.list.adapter = adapter
            } else {
                adapter!!.filterList(list)
            }
            binding!!.list.scrollToPosition(list.size - 1)
            binding!!.image.visibility = View.GONE
            // Only the side that the last message was spoken on is restored; the other side keeps
            // whatever value the companion already held, because loadDefaults does not run on this
            // path.
            setLanguage(list.get(list.size - 1))

        }
    }

    fun setLanguage(message: Message) {
        // The name is split on "-", so "english-italy" becomes ["english", "italy"]. When no
        // locale matches the code, each branch falls back to its own side's element.
        val langs = message.translation_name!!.split("-").toTypedArray()
        if (message.type.equals("left", ignoreCase = true)) {
            val language = findLanguageFromLocale(message.translate_from)
            if (language.isNotEmpty()) {
                langFrom = language
                binding!!.translateFrom.setText(language)
            } else {
                langFrom = langs[0]
                binding!!.translateFrom.setText(langs[0])
            }
            codeFrom = message.translate_from
        } else {
            val language = findLanguageFromLocale(message.translate_to)
            if (language.isNotEmpty()) {
                langTo = language
                binding!!.translateTo.setText(language)
            } else {
                langTo = langs[1]
                binding!!.translateTo.setText(langs[1])
            }
            codeto = message.translate_to
        }
    }

    /**
     * Scans every available locale and returns the display name of the first one whose language
     * matches the code, ignoring case, so "it" returns whichever Italian locale comes first. It
     * returns "" when no locale matches or the code is null.
     */
    fun findLanguageFromLocale(code: String?): String {
        val availableLocales = Locale.getAvailableLocales()
        for (locale in availableLocales) {
            try {
                if (locale.language.equals(code, ignoreCase = true)) {
                    return locale.displayName
                }
            } catch (_: Exception) {

            }
        }
        return ""
    }

    /**
     * QUEUE_FLUSH cuts off any speech still playing. Below API 21 the language is left unchanged,
     * so text is spoken in the current TTS language.
     */
    private fun speak(text: String?, to: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech!!.language = Locale.forLanguageTag(to)
            textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

   /**
    * Passes Constants.main = false to the fragment and adds the transaction to the back stack, so
    * Back removes the fragment again.
    */
   fun  replaceFragment(fragment:Fragment){
       val bundle = Bundle()
       bundle.putBoolean(Constants.main, false)
       fragment.arguments = bundle


       val transaction = supportFragmentManager.beginTransaction()
       transaction.replace(R.id.frameContainer, fragment)
       transaction.addToBackStack(fragment.toString())
       transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
       transaction.commit()
       isBackPressed = true
   }

    /**
     * Asks for free-form recognition in the side's own code: codeFrom for left, codeto for right.
     * A device without a recognizer only gets a toast.
     */
    private fun promptSpeechInput(isLeft: Boolean) {
        if (isLeft) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, codeFrom)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, codeto)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Cancelled or empty results are ignored; only the first, best-ranked hypothesis is
            // used.
            REQ_CODE_SPEECH_INPUT -> if (resultCode == RESULT_OK && null != data) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                Toast.makeText(this, result[0], Toast.LENGTH_SHORT).show()
                // With en/it, left speech is translated en→it, while right speech is translated
                // it→en. The right side's target, and the language it is spoken in, is therefore
                // codeFrom.
                if (isleft) {
                    translateText(codeFrom, codeto, result[0], "left")
                } else {
                    translateText(codeto, codeFrom, result[0], "right")
                }
            }
        }
    }
    /**
     * The parameters shadow the companion names: here langFrom and langTo are codes, and langTo is
     * the target that onSuccess passes to speak.
     */
    fun translateText(langFrom: String?, langTo: String?, query: String?, type: String?) {
        val translateAPI = TranslateAPI(
            langFrom,
            langTo,
            query
        )
        translateAPI.setTranslateListener(object : TranslateAPI.TranslateListener {
            override fun onSuccess(translatedText: String) {
                Log.d(TAG, "onSuccess: $translatedText")
                // The message is saved before it is spoken, so the list refreshes even if speech
                // fails.
                if (!isConversationcreated) {
                    createConversation(query, translatedText, type)
                } else {
                    createMessage(query, translatedText, type)
                }
                speak(translatedText, langTo)
            }

            override fun onFailure(s: String) {
                Log.d(TAG, "onFailure: $s")
                Toast.makeText(applicationContext, "Translation failed!", Toast.LENGTH_SHORT).show()
            }
        })
    }
    /**
     * Always stores codeFrom and codeto in companion order whatever the type, so a right message's
     * translate_from is the code its text was translated into. It also reuses
     * conversationLanguages as last set by getConversationObject or loadDefaults.
     */
    fun createMessage(query: String?, translatedText: String?, type: String?) {
        var insertMessage = dataBaseConversation.insertMessage(
            Message(
                conversationID,
                query,
                translatedText,
                conversationLanguages,
                codeFrom,
                codeto,
                type
            )
        )
        // A -1 return means the insert failed, so the list is only reloaded after a stored
        // message.
        if (insertMessage != -1L) {
            upDateConversation()
        }
    }

    /**
     * Reloads every message of the conversation rather than appending one, then scrolls to the
     * newest. The placeholder image is hidden only when there is at least one message.
     */
    fun upDateConversation() {
        val list = dataBaseConversation.getAllMessages(conversationID)
        if (adapter == null) {
            adapter = ConversationAdapter(list, listener!!)
            binding!!.list.adapter = adapter
        } else {
            adapter!!.filterList(list)
        }
        binding!!.list.scrollToPosition(list.size - 1)
        if (list.size > 0) {
            binding!!.image.visibility = View.GONE
        }
    }

    /**
     * Kotlin evaluates getConversationObject before getMessageObject, so the message picks up the
     * freshly built conversationLanguages. On a -1 id the flag stays false and the next
     * translation tries to create the conversation again.
     */
    fun createConversation(query: String?, translatedText: String?, type: String?) {

        conversationID = dataBaseConversation.createConversation(
            getConversationObject(query),
            getMessageObject(query, translatedText, type)
        ).toInt()
        if (conversationID != -1) {


            isConversationcreated = true
            upDateConversation()
        }
    }
    fun getConversationObject(query: String?): Conversation {
        // Built from the current names, e.g. "english" and "italy" give "english-italy".
        conversationLanguages = langFrom +"-" + langTo
        return Conversation(
            query,
            conversationLanguages
        )
    }

    fun getMessageObject(query: String?, translatedText: String?, type: String?): Message {
        return Message(
            query,
            translatedText,
            conversationLanguages,
            codeFrom, codeto,
            type
        )
    }

    /**
     * Replays the tapped message's translation in the language it was translated into: translate_to
     * for a left message, translate_from for a right one, whose codes were swapped.
     */
    override fun onConversationClick(
        position: Int,
        messageList: List<Message>
    ) {
        val message = messageList.get(position)
        speak(
            message.translated,
            if (message.type.equals("right", ignoreCase = true)) message.translate_from else message.translate_to
        )
    }

    /**
     * Without a pushed fragment, Back shows an interstitial and the activity finishes only once
     * the ad's dismiss callback runs.
     */
    override fun onBackPressed() {
        if (isBackPressed){
            super.onBackPressed()
            isBackPressed = false
        }else{
            InterstitialAds.getInstance().showInnerInterstitialWithCallback(this, this, object : InterAdDismissCallback {
                override fun onAdDismissed() {
                    finish()
                }
            })
        }
    }
}
