/*
 * Shows a searchable list of the device's locales as languages and hands the chosen one to a
 * translator screen. onCreate reads the main flag from the arguments. onCreateView builds
 * languageArrayList from Locale and wires up the RecyclerView, the back button and the search box.
 * Each text change narrows the adapter's rows through filter. A row tap comes back through
 * onLanguageClick, which stores the choice on TranslatorMainActivity or ConversationActivity and
 * then leaves the screen.
 */
package com.dalronor.liveearthmap.Translator.Fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronor.liveearthmap.Constants
import com.dalronor.liveearthmap.Translator.ConversationActivity
import com.dalronor.liveearthmap.Translator.TranslatorMainActivity
import com.dalronor.liveearthmap.databinding.FragmentLanguagesBinding
import java.util.ArrayList
import java.util.Locale
import java.util.MissingResourceException

class LanguagesFragment : Fragment(), LanguagesRecyclerViewAdapter.OnLanguageClickListener {

    private val mColumnCount = 1
    /**
     * Taken from the Constants.main argument; true sends picks to TranslatorMainActivity, false
     * sends them to ConversationActivity.
     */
    var isMain = false
    var binding: FragmentLanguagesBinding ?= null
    var recyclerViewAdapter: LanguagesRecyclerViewAdapter ?= null

    /**
     * Full, unfiltered list; filter always searches this one, so clearing the search box brings
     * every row back.
     */
    var languageArrayList: ArrayList<Language> ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireArguments() != null) {
            // A missing key falls back to false, which sends picks to ConversationActivity.
            isMain = requireArguments().getBoolean(Constants.main,false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLanguagesBinding.inflate(layoutInflater,container,false)

        loadLanguages()

        // mColumnCount is fixed at 1, so the list is linear; a value above 1 would switch to a
        // grid with that many columns.
        if (mColumnCount <= 1) {
            binding!!.list.layoutManager = LinearLayoutManager(context)
        } else {
            binding!!.list.layoutManager = GridLayoutManager(context, mColumnCount)
        }
        // The adapter is created only when at least one language loaded, and filter checks the
        // same thing before touching it.
        if (languageArrayList != null) {
            if (languageArrayList!!.size > 0) {
                recyclerViewAdapter = LanguagesRecyclerViewAdapter(languageArrayList!!,this)
                binding!!.list.adapter = recyclerViewAdapter
            }
        }

        binding!!.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding!!.edtSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }

        })

        return binding!!.root
    }

    /**
     * Case-insensitive substring match on the display name, for example "ger" keeps "German
     * (Austria)"; an empty string matches every language.
     */
    private fun filter(text: String) {
        if (languageArrayList != null) {
            if (languageArrayList!!.size > 0) {
                val filterdList = ArrayList<Language>()

                for (language in languageArrayList!!) {
                    if (language.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                        filterdList.add(language)
                    }
                }
                recyclerViewAdapter!!.filterList(filterdList)
            }
        }
    }

    /**
     * Adds one entry per available locale, so a language appears once for each of its region
     * variants.
     */
    fun loadLanguages() {
        languageArrayList = ArrayList()
        val locales = Locale.getAvailableLocales()
        var i = 0
        while (i < locales.size) {
            // isO3Language throws MissingResourceException when the locale has no three-letter
            // code, and such locales are skipped.
            try {
                languageArrayList!!.add(Language(locales[i].displayName, locales[i].language, locales[i].isO3Language))
            } catch (e: MissingResourceException) {
            }
            i++
        }
    }

    /**
     * position counts within the currently shown list, which may be filtered, not within
     * languageArrayList.
     */
    override fun onLanguageClick(position: Int, name: String?, code: String?) {
        if (isMain) {
            TranslatorMainActivity.setLanguage(position,name!!,code!!)
        } else {
            ConversationActivity.setLanguage(position,name!!,code)
        }
        // Closes this screen once the choice has been stored.
        requireActivity().onBackPressed()
    }

    companion object {

        private const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Stores only the column count under ARG_COLUMN_COUNT and leaves Constants.main unset, so
         * a fragment built here gets isMain false.
         */
        fun newInstance(columnCount: Int): LanguagesFragment {
            val fragment = LanguagesFragment()
            val args = Bundle()
            args.putInt(ARG_COLUMN_COUNT, columnCount)
            fragment.arguments = args
            return fragment
        }
    }
}
