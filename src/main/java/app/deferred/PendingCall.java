/*
 * Bundles a handler with the key and arguments that DeferredAction later passes to it.
 */
package app.deferred;

import java.util.List;

import deferred.DeferredCall;
import handler.CallHandler;

public final class PendingCall implements DeferredCall {
    public CallHandler handler;
    public String key;
    public List<Object> args;
}
