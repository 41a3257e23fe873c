// Kept, not built: the lines cut from src/main/java/app/admob/merge/AdMergeLoader.java (first commit) to make it compile:
// the ad SDK's loader builder, inlined; the built file uses AdLoader.Builder (the ad stand-in). They reach into library-internal classes that nothing here provides.

import app.ads.ch;
import app.ads.g01;
import app.ads.gk;
import app.ads.gn;
import app.ads.hk;
import app.ads.ht;
import app.ads.jh;
import app.ads.ok;
import app.ads.pi;
import app.ads.pk;
import app.ads.rv;
import app.ads.wh;
import app.ads.yh;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

                /**
                 * The builder needs a context, so a null one fails here with "context cannot be
                 * null" before anything is built.
                 */
                Preconditions.checkNotNull(current, "context cannot be null");
                g01 factory = yh.f.b;
                ht nativeOptions = new ht();
                Objects.requireNonNull(factory);
                pi builder = (pi) new wh(factory, current, unitId, nativeOptions).d(current, false);
// ---
                // Each builder step logs a RemoteException and carries on, so one failed option
                // does not stop the load.
                try {
                    builder.i3(new rv(innerListener));
                } catch (RemoteException e) {
                    p.b_2.u("Failed to add google native ad listener", e);
                }
// ---
                try {
                    builder.E1(new ch(adListener));
                } catch (RemoteException e2) {
                    p.b_2.u("Failed to set AdListener.", e2);
                }
                /**
                 * Only the AdChoices placement comes from adConfig; every other native option is
                 * passed as a fixed constant.
                 */
                int adChoicesPlacement = adConfig.adChoicesPlacement;
                try {
                    builder.O3(new gn(4, false,
                            -1, false, adChoicesPlacement, null, false, 0));
                } catch (RemoteException e3) {
                    p.b_2.u("Failed to specify native ad options", e3);
                }

                b4.c_2 adLoader;
                try {
                    // If building fails, a fallback loader is used so the request code still has
                    // an object to call.
                    adLoader = new b4.c_2(current, builder.b(), jh.a);
                } catch (RemoteException e4) {
                    // The failure is only logged, and loading carries on with the fallback loader
                    // below.
                    p.b_2.r("Failed to build AdLoader.", e4);
                    pk fallback = new pk();
                    adLoader = new b4.c_2(current, new ok(fallback), jh.a);
                }


                gk builder2 = new gk();
// ---
                builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                hk request = new hk(builder2);
                try {
                    // A RemoteException from the load is only logged; nothing here reports the
                    // failure to the listeners.
                    adLoader.c.X(adLoader.a.a(adLoader.b, request));
                } catch (RemoteException e5) {
                    p.b_2.r("Failed to load ad.", e5);
                }
