/*
 * Runs the search box style settings. After the layout is set, three presenters are built on this
 * activity. AppListViewModel's app list is queried off the main thread and pushed into the preview
 * grid's adapter.
 */
package com.draritix.appsearch.nola.page.settings.searchbox

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.settings2.AppAdapter
import app.settings2.AppListViewModel
import app.settings2.SearchBoxGridController
import app.settings2.SearchBoxPresenter
import app.settings2.SearchBoxStyleListPresenter
import app.settings2.queryApp
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.R

/** Search-box style: a preview of the first apps under the current search bar, and the list of bar styles. */
class SettingsSearchBoxActivity : AppCompatActivity() {
    lateinit var headerPresenter: SearchBoxGridController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_search_box)
        // The presenters are made after setContentView. Only the grid controller is kept, because
        // the observer needs its adapter.
        headerPresenter = SearchBoxGridController(this)
        SearchBoxPresenter(this)
        SearchBoxStyleListPresenter(this)
        val model = ViewModelProvider(this).get(AppListViewModel::class.java)
        // adapter.value is cast to AppAdapter on each update, and any other type there throws
        // ClassCastException.
        model.appItems.observe(this) { (headerPresenter.adapter.value as AppAdapter).submitList(it) }
        CoroutineLauncher.launchIo { model.queryApp() }
    }
}
