/*
 * Sets up the edge launch settings screen. It inflates SettingsBinding, hands the binding to a
 * settings controller and a slide presenter, and reruns the enable layout coroutine whenever the
 * view model's enabled value changes. The options menu toggles vibrate and the pressed effect in
 * preferences. Back first asks the presenter to hide its indicators.
 */
package com.draritix.appsearch.nola.page.ixvovan.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ellatro.EnableLayoutCoroutine
import app.ellatro.IxvoVanSettingsController
import app.ellatro.IxvoVanSlidePresenter
import app.ixvovan.IxvoVanViewModel
import app.ixvovan.updateMenu
import app.preferences.edit
import app.preferences.updateIxvoVanVibrateEnable
import app.preferences.updateIxvoVanVisibleEnable
import app.ui.binding.SettingsBinding
import app.util.coroutine.CoroutineLauncher
import com.draritix.appsearch.nola.R

/** Edge launch settings: enable switch, left/right/bottom edges with movable previews, vibrate and pressed effect. */
class SettingsIxvoVanActivity : AppCompatActivity() {
    lateinit var menu: Menu

    @JvmField
    var slidePresenter: IxvoVanSlidePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        IxvoVanSettingsController(this, binding)
        val presenter = IxvoVanSlidePresenter(this, binding)
        slidePresenter = presenter
        // Null values are skipped, and each non-null value launches a new EnableLayoutCoroutine.
        ViewModelProvider(this).get(IxvoVanViewModel::class.java).enabled.observe(this) {
            if (it != null) CoroutineLauncher.launch(EnableLayoutCoroutine(it, presenter, null))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_settings_edge_launch, menu)
        this.menu = menu
        // menu is assigned before updateMenu is launched; any read before onCreateOptionsMenu
        // throws because the property is lateinit.
        CoroutineLauncher.launch { updateMenu() }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The new state is the opposite of the current check mark. The item is ticked only after
        // the edit call returns, and unknown items go to the superclass unchanged.
        val checked = !item.isChecked
        when (item.itemId) {
            R.id.action_vibrate -> edit { updateIxvoVanVibrateEnable(checked) }
            R.id.action_pressed_effect -> edit { updateIxvoVanVisibleEnable(checked) }
            else -> return super.onOptionsItemSelected(item)
        }
        item.isChecked = checked
        return true
    }

    override fun onBackPressed() {
        // hideIndicators returning true consumes the back press; false, or a null presenter,
        // closes the screen.
        if (slidePresenter?.hideIndicators() != true) super.onBackPressed()
    }
}
