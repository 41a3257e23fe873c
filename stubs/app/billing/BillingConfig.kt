// Stand-in for the billing library's config holder (licence public key, shared data source).
package app.billing

import com.draritix.billing.BillingDataSource

object BillingConfig {
    @JvmField var publicKey: String = ""
    @JvmField var billingDataSource: BillingDataSource? = null
}
