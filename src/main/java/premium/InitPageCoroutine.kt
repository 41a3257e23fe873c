/*
 * Reads the stored SKU and starts a PurchaseCoroutine for it on this activity and view, through
 * CoroutineLauncher, without waiting for the purchase to finish.
 */
package premium

import android.view.View
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.CoroutineLauncher
import app.preferences.getSku

class InitPageCoroutine(private val activity: PremiumActivity, private val view: View) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val sku = getSku()
        val coroutine = PurchaseCoroutine(sku, activity, view)
        CoroutineLauncher.launch { coroutine() }
    }
}
