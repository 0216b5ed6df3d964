package com.dalronor.liveearthmap.Translator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalronor.liveearthmap.Translator.Fragments.ConversationsFragment
import com.dalronor.liveearthmap.Translator.Fragments.FavoriteFragment
import com.dalronor.liveearthmap.Translator.Fragments.TranslationsFragment
import com.dalronor.liveearthmap.adsMonatization.BannerAds
import com.dalronor.liveearthmap.databinding.ActivityHistoryBinding

/**
 * Hosts three history tabs in a ViewPager, with a banner ad shown below them.
 */
class HistoryActivity : AppCompatActivity() {


    /**
     * The [androidx.viewpager.widget.PagerAdapter] that will provide
     * fragments for each of the sections. We use a
     * [FragmentPagerAdapter] derivative, which will keep every
     * loaded fragment in memory.
     */
    private lateinit var mSectionsPagerAdapter: SectionsPagerAdapter
    lateinit var binding: ActivityHistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Create the adapter that will return a fragment for each of the
        // primary sections of the activity.
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        // Set up the ViewPager with the sections adapter.
        binding.viewPager.adapter = mSectionsPagerAdapter
        val tabs = binding.tabs
        // Tab labels are taken from the adapter's getPageTitle.
        tabs.setupWithViewPager(binding.viewPager)
        // Page indexes must match the order in getItem: 0 favorites, 1 translations, 2
        // conversations. FragmentPagerAdapter keeps the fragments it has created instead of
        // rebuilding them, so each page's data is reloaded through its static updateData when that
        // page is selected.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> FavoriteFragment.updateData()
                    1 -> TranslationsFragment.updateData()
                    2 -> ConversationsFragment.updateData()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The banner is attached to bannerContainer, so this must run after binding is set.
        adsConfigs()
    }

    fun adsConfigs() {
        BannerAds.getInstance().setBANNERAdView(binding.bannerContainer)

    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * getCount limits positions to 0..2, so the pager never reaches the else branch.
         */
        override fun getItem(position: Int): Fragment {
            // getItem is called to instantiate the fragment for the given page.
            return when (position) {
                0 -> FavoriteFragment()
                1 -> TranslationsFragment()
                2 -> ConversationsFragment()
                else -> FavoriteFragment()
            }
        }

        /**
         * Any position outside 0..2 has no title and returns null.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return "FAVORITE"
                1 -> return "TRANSLATION"
                2 -> return "CONVERSATION"
            }
            return null
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        /**
         * This count must stay in step with the cases in getItem, getPageTitle and onPageSelected.
         */
        override fun getCount(): Int {
            // Show 3 total pages.
            return 3
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
