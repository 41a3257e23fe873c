package icons

import com.draritix.appsearch.nola.db.AppItem

/**
 * Apps that may be picked for the panel by default: installed ones, not recommendations.
 */
fun MutableList<AppItem>.filter(): List<AppItem> = filter { !it.isRecommend }
