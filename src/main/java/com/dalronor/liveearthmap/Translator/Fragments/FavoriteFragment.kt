/*
 * Shows the favorite translations from DataBaseTranslation in a TranslationFavoriteAdapter and
 * handles its delete, favorite and row callbacks. Delete and favorite taps write to the database
 * and then call updateData, which re-reads allFavoriteTranslations into the adapter. A row tap
 * opens TranslatorMainActivity with the translation's t_id. The database and adapter are stored in
 * the companion when onCreateView runs, so updateData is a no-op before that.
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
import com.dalronor.liveearthmap.databinding.FragmentFavoriteBinding

class FavoriteFragment : Fragment(), TranslationFavoriteAdapter.OnTranslationClickListener {
    var binding: FragmentFavoriteBinding? = null

    /**
     * These companion fields are shared across all instances, and the latest onCreateView replaces
     * them.
     */
    companion object {
        private var dataBaseTranslation: DataBaseTranslation? = null
        fun getDataBaseTranslation(): DataBaseTranslation? {
            return this.dataBaseTranslation
        }

        fun setDataBaseTranslation(dataBase: DataBaseTranslation?) {
            this.dataBaseTranslation = dataBase
        }

        private var adapter: TranslationFavoriteAdapter? = null
        fun getAdapter(): TranslationFavoriteAdapter? {
            return this.adapter
        }

        fun setAdapter(adapter: TranslationFavoriteAdapter?) {
            this.adapter = adapter
        }

        /**
         * Skipped while no database exists. Otherwise it swaps the adapter's list for a fresh
         * favorites query.
         */
        fun updateData() {
            if (dataBaseTranslation != null) {
                val allFavoriteTranslations = dataBaseTranslation?.allFavoriteTranslations
                adapter!!.filterList(allFavoriteTranslations!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)

        try {
            // If requireActivity or the query throws, the catch leaves the list without an
            // adapter.
            dataBaseTranslation = requireActivity().let { DataBaseTranslation(it) }
            val allFavoriteTranslations = dataBaseTranslation!!.allFavoriteTranslations
            adapter = TranslationFavoriteAdapter(
                allFavoriteTranslations,
                this@FavoriteFragment
            )
            binding!!.list.adapter = adapter
        } catch (e: Exception) {
        }

        return binding!!.root
    }


    /**
     * No refresh happens here. The list changes only through updateData.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onDeleteClick(position: Int, translationList: List<Translation>?) {
        val db = dataBaseTranslation!!
        // Uses t_id, not the position, because the database row id is independent of the list
        // order.
        val id: Int? = translationList?.get(position)?.t_id
        db.deleteTranslation(id!!.toLong())
        // Re-queries so the deleted translation leaves the list and later positions shift down.
        updateData()
    }

    override fun onFavoriteClick(position: Int, translationList: List<Translation>?) {
        val translation: Translation? = translationList?.get(position)
        // is_favorite is an Int flag, and 1 is the value checked for.
        val isFavorite: Int? = translation?.is_favorite
        if (isFavorite != null && isFavorite == 1) {
            dataBaseTranslation!!.updateTranslation(translationList!![position].t_id.toString(), 0)

        } else {
            dataBaseTranslation!!.updateTranslation(translationList?.get(position)?.t_id.toString(), 0)
        }
        updateData()
    }



    override fun onClick(position: Int, translationList: List<Translation>?) {
        val intent = Intent(context, TranslatorMainActivity::class.java)
        // The id travels under the Constants.translation_id key for TranslatorMainActivity.
        intent.putExtra(Constants.translation_id, translationList!![position].t_id)
        startActivity(intent)
    }


}
