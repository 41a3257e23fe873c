/*
 * Checks under Robolectric that each AppLifeCycleObserver.onAppForeground call adds one to the
 * launch counter in the preferences DataStore, and that the first launch time is written once and
 * then left alone. The write lands on another thread, so the test polls the counter through
 * launches() before each assertion.
 */
package com.draritix.appsearch.nola.manager

import app.context.AppContextHolder
import app.preferences.appFirstLaunchTime
import app.preferences.appLaunchTime
import app.preferences.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppLifeCycleObserverTest {
    /**
     * Reads the launch count straight from the DataStore, taking a missing key as 0 so the test
     * also works on a store that was never written.
     */
    private fun launches() = runBlocking { dataStore.data.first()[appLaunchTime] ?: 0 }

    /** Each start counts one launch; the first launch time is recorded once. */
    @Test
    fun startsAreCountedAndTheFirstLaunchTimeKept() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val observer = AppLifeCycleObserver()
        val before = launches()
        for (n in 1..2) {
            observer.onAppForeground()
            // Polls up to 100 times at 20 ms (about 2 s) until the count reaches before + n; with
            // before = 3 and n = 2 it waits for 5.
            repeat(100) { if (launches() < before + n) Thread.sleep(20) }
            assertEquals(before + n, launches())
        }
        val first = runBlocking { dataStore.data.first()[appFirstLaunchTime] ?: 0L }
        assertNotEquals(0L, first)
        observer.onAppForeground()
        // Waits for the third launch to land before comparing, so an overwrite of the first launch
        // time by that call would be caught.
        repeat(100) { if (launches() < before + 3) Thread.sleep(20) }
        assertEquals(first, runBlocking { dataStore.data.first()[appFirstLaunchTime] })
    }
}
