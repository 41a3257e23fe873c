package app.viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.r_2;

/**
 * View model holding one observable Boolean value.
 */
public final class BooleanViewModel extends a0_2 {
    public final r_2<Boolean> booleanData = new r_2<>();
}
