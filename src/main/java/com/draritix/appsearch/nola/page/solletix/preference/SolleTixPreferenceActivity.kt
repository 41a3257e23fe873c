/*
 * Hosts the panel preference fragment in the content area, and open starts the screen from any
 * context.
 */
package com.draritix.appsearch.nola.page.solletix.preference

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.ForegroundActivity
import app.solletix.SolleTixPreferenceFragment

/**
 * Panel launch preferences (opened from the panel's settings button).
 */
class SolleTixPreferenceActivity : ForegroundActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it again would discard that restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SolleTixPreferenceFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            // NEW_TASK lets a context that is not an activity start this screen.
            context.startActivity(Intent(context, SolleTixPreferenceActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
