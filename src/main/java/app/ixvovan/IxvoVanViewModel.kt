package app.ixvovan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the edge-launch settings screen: whether edge launch is switched on. */
class IxvoVanViewModel : ViewModel() {
    @JvmField
    val enabled = MutableLiveData<Boolean>()
}
