package tornedor

import app.dao.getAppListFromDb
import app.tornedor.HideAppListViewModel

/** Loads every app, hidden ones included, into the hide screen's model. */
class LoadAppsCoroutine(private val model: HideAppListViewModel) : suspend () -> Unit {
    /**
     * The true argument keeps hidden apps, so sortByHideList can place them.
     */
    override suspend fun invoke() = model.sortByHideList(getAppListFromDb(true))
}
