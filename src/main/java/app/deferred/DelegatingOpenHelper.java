/*
 * Wraps another helper of the same interface and forwards the database name lookup and the
 * write-ahead-logging setting to it; getDelegate returns that wrapped helper.
 */
package app.deferred;

public final class DelegatingOpenHelper implements k1.b_2, ManagedHelper {

    /**
     * Forwarding target for both calls; it has to be assigned before either is used.
     */
    public k1.b_2 delegate;
    public DelegatingDatabase callback;

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        k1.b_2 helper = this.delegate;
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public k1.a_2 O() {
        DelegatingDatabase database = this.callback;

        if (database == null) {
            throw null;
        }

        throw null;
    }

    @Override
    public k1.b_2 getDelegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        throw null;
    }

    public static final class DelegatingDatabase implements k1.a_2 {

    }
}
