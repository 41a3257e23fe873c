/*
 * View model holding a single observable Boolean, which is empty until a value is first set or
 * posted.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class BooleanViewModel extends ViewModel {
    public final MutableLiveData<Boolean> booleanData = new MutableLiveData<>();
}
