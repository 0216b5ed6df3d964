/*
 * Hosts the translation history list and handles its row callbacks. onCreateView opens
 * DataBaseTranslation, loads every stored translation and attaches a TranslationHistoryAdapter
 * with this fragment as the listener. The database handle and the adapter live in the companion
 * object, so updateData and the click handlers share them. Each change reloads the full list from
 * the database and passes it through filterList.
 */
package com.dalronor.liveearthmap.Translator.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalronor.liveearthmap.Constants
import com.dalronor.liveearthmap.Translator.DataBases.DataBaseTranslation
import com.dalronor.liveearthmap.Translator.DataBases.Translation
import com.dalronor.liveearthmap.Translator.TranslatorMainActivity
import com.dalronor.liveearthmap.databinding.FragmentTranslationsBinding

class TranslationsFragment : Fragment(),TranslationHistoryAdapter.OnTranslationClickListener {
    var binding: FragmentTranslationsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTranslationsBinding.inflate(inflater, container, false)
        dataBaseTranslation = DataBaseTranslation(requireActivity())
        try {
            val translation_list: MutableList<Translation> =
                dataBaseTranslation!!.allTranslations
            adapter = TranslationHistoryAdapter(translation_list, this)
            binding!!.list.adapter = adapter
        } catch (e: Exception) {
        }
        return binding!!.root
    }
    companion object {
       /**
        * Both fields are static and stay null until onCreateView runs. updateData checks only the
        * database, so the adapter is assumed to be set whenever the database is.
        */
       var dataBaseTranslation: DataBaseTranslation? = null

       var adapter: TranslationHistoryAdapter? = null
       fun updateData(){
           if(dataBaseTranslation!=null){
               val translation_list =
                   dataBaseTranslation!!.allTranslations
               adapter!!.filterList(translation_list)
           }
       }

    }

    override fun onClick(position: Int, translationList: MutableList<Translation>?) {
        val intent = Intent(context, TranslatorMainActivity::class.java)
        // The tapped translation's t_id is passed to TranslatorMainActivity as an extra keyed by
        // Constants.translation_id.
        intent.putExtra(Constants.translation_id, translationList!![position].t_id)
        startActivity(intent)
    }

    override fun onFavoriteClick(position: Int, translationList: MutableList<Translation>?) {
        // Toggles the flag: a stored 1 is written back as 0 and any other value becomes 1. The
        // list is then reloaded so the star icon follows the new value.
        if(translationList!![position].is_favorite==1){
            dataBaseTranslation!!.updateTranslation(translationList[position].t_id.toString(),0)
        }
        else
        {
            dataBaseTranslation!!.updateTranslation(translationList[position].t_id.toString(),1)
        }
        val update =dataBaseTranslation!!.allTranslations
        adapter!!.filterList(update)
    }

    override fun onDeleteClick(position: Int, translationList: MutableList<Translation>?) {
        // Deletes by t_id and then reloads the whole list from the database instead of removing
        // the row locally, so the adapter's items and positions match the stored data again.
        dataBaseTranslation!!.deleteTranslation(translationList!![position].t_id.toLong())
        val update =dataBaseTranslation!!.allTranslations
        adapter!!.filterList(update)
    }
}
