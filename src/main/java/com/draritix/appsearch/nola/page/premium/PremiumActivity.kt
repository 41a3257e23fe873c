/*
 * Runs the premium screen. It binds the views once into Binding, wires the purchase click, and
 * fills the hint and purchase texts in two IO-scope coroutines. promoCountdown runs
 * PromoCountdownCoroutine for this activity, and onDestroy sets isPromoCountdownRunning to false.
 */
package com.draritix.appsearch.nola.page.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ellatro.ActionClickListener
import app.util.coroutine.launchIoScope
import com.draritix.appsearch.nola.R
import com.robinhood.ticker.TickerView
import premium.PromoCountdownCoroutine
import premium.bindHintText
import premium.bindPurchaseText

/** The premium upgrade screen: price, promo offer with its countdown, and the purchase button. */
class PremiumActivity : AppCompatActivity() {
    class Binding(root: View) {
        val hintText = root.findViewById<TextView>(R.id.hint_text)!!
        val timeCountDown = root.findViewById<TickerView>(R.id.time_count_down)!!
        val promoText = root.findViewById<TextView>(R.id.promo_text)!!
        val purchaseText = root.findViewById<TextView>(R.id.purchase_text)!!
    }

    lateinit var binding: Binding
    var offerActive = false
    /**
     * The flag is volatile because onDestroy writes it on the main thread while coroutines may
     * read it from other threads.
     */
    @Volatile var isPromoCountdownRunning = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        // Views are looked up from the decor view after setContentView, and each !! throws if an
        // id is missing.
        binding = Binding(window.decorView)
        binding.purchaseText.setOnClickListener(ActionClickListener(this))
        launchIoScope { bindHintText(this) }
        launchIoScope { bindPurchaseText(this) }
    }

    override fun onDestroy() {
        isPromoCountdownRunning = false
        super.onDestroy()
    }

    /**
     * Each call builds a fresh PromoCountdownCoroutine and runs it in the caller's coroutine.
     */
    suspend fun promoCountdown() = PromoCountdownCoroutine(this)()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
            context.startActivity(Intent(context, PremiumActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
