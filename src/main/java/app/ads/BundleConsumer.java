/*
 * Singleton that casts each object to Bundle and keeps nothing; a non-Bundle throws
 * ClassCastException.
 */
package app.ads;

import android.os.Bundle;

public final class BundleConsumer implements  ObjectConsumer {
    public static final ObjectConsumer INSTANCE = new BundleConsumer();

    public final void accept(Object obj){

        Bundle bundle = (Bundle)obj;
    }

}
