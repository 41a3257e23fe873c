/*
 * Binder contract that builds an ad loader from a wrapped context, adapter creator and version
 * number.
 */
package app.ads;

import android.os.IInterface;

public interface AdLoaderService extends IInterface {
    AdLoaderInterface createAdLoader(wrapper.ObjectWrapper context, AdapterCreator adapterCreator, int version);
}
