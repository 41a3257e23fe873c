package header

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launch.AppSettingsManager
import app.settings2.AppAdapter

/** The icon screen's preview grid: the first apps, drawn with the current icon and text style. */
class HeaderPresenter(recyclerView: RecyclerView) {
    val adapter = AppAdapter()

    init {
        recyclerView.adapter = adapter
        // The column count is read once from the current settings. A later change does not rebuild
        // the grid.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, AppSettingsManager.instance.getSettings().appGridColumnSpan)
    }
}
