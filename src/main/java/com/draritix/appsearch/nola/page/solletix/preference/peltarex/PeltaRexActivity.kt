/*
 * Builds the panel app picker screen. It inflates the layout and creates the controller and the
 * picked-list view. Four LiveData streams of that view's model are then observed for this
 * activity's lifecycle, and the list load is started on the IO scope.
 */
package com.draritix.appsearch.nola.page.solletix.preference.peltarex

import android.os.Bundle
import app.base.ForegroundActivity
import app.panel.picker.PeltaRexController
import app.panel.picker.PeltaRexView
import app.util.coroutine.launchIoScope
import com.draritix.appsearch.nola.R
import peltarex.PanelListLoader
import peltarex.PanelListObserver
import peltarex.PickedListObserver

/**
 * Panel app picker: the picked apps above, the other apps in a bottom drawer.
 */
class PeltaRexActivity : ForegroundActivity() {

    @JvmField var appListPresenter: PeltaRexController? = null
    @JvmField var pickedListPresenter: PeltaRexView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pelta_rex)
        val controller = PeltaRexController(this)
        appListPresenter = controller
        pickedListPresenter = PeltaRexView(this)
        // The controller and the observers all work from this one model, taken from the
        // picked-list view.
        val viewModel = pickedListPresenter!!.viewModel
        viewModel.unpickedListLiveData.observe(this, PanelListObserver(this, 0))
        viewModel.drawerState.observe(this, PanelListObserver(this, 1))
        viewModel.pickedListLiveData.observe(this, PickedListObserver(this, 0))
        viewModel.changedLiveData.observe(this, PickedListObserver(this, 1))
        // The loader only fills the model; the observers above react to what it posts and stop
        // with this activity's lifecycle.
        launchIoScope { PanelListLoader(viewModel).load() }
    }
}
