package app.guide.check

import app.appsearch.icons.AppIconLoader
import app.search.main.AppListItem
import app.search.main.ListItem
import app.search.main.SeparatorListItem
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.db.AppItem
import kotlinx.coroutines.delay

class PostDataToUi(private val viewModel: SearchViewModel,
                   private val apps:List<AppItem>) : suspend () -> Unit {
    /**
     * Frequent apps and a separator lead the list only when there are no search results.
     */
    override suspend fun invoke(){
        val list = mutableListOf<ListItem>()
        if (viewModel.filterTokens.isNullOrEmpty()) {
            list.addAll(viewModel.frequentApps.map { AppListItem(it) })
            if (viewModel.frequentApps.isNotEmpty()) {
                // No separator is added when the frequent list is empty.
                list.add(SeparatorListItem())
            }
        }
        // Drops this app's own package so it never lists itself.
        val filtered = apps.filter { appItem -> appItem.packageName != "com.draritix.appsearch.nola" }
        // icons are only loaded when no search results are shown
        val data = filtered.let {
            if (viewModel.filterTokens.isNullOrEmpty()) {
                AppIconLoader.loadIcons(it)
            } else {
                it
            }
        }
        list.addAll(data.map { AppListItem(it) } )
        // The list is posted to the view model inside a launched coroutine; with the loading delay
        // set, loading shows for 50 ms before the list, whose arrival hides it.
        CoroutineLauncher.launch {
            if (viewModel.showLoadingDelay) {
                viewModel.loadingLive.value = true
                delay(50)
            }
            viewModel.appListLive.value = list
        }
    }
}
