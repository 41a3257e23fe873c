/*
 * Options type that AppIconRequestManager.t wraps plain options in. It extends b3.f_2, and each
 * chaining override calls the superclass and casts the result to AppSettingsRequestOptions, so
 * chained option calls keep this type. applyOptions merges given options into a fresh instance.
 */
package app.launch;

public final class AppSettingsRequestOptions extends b3.f_2 {
    public AppSettingsRequestOptions applyOptions(b3.a_2<?> options) {
        // Works like a, but is declared to return this class so the wrap in
        // AppIconRequestManager.t needs no extra cast.
        return (AppSettingsRequestOptions) super.a(options);
    }

    @Override
    public b3.a_2 a(b3.a_2 options) {
        return (AppSettingsRequestOptions) super.a(options);
    }

    @Override
    public b3.a_2 b() {
        return (AppSettingsRequestOptions) super.b();
    }

    @Override
    public b3.a_2 c_5() {
        return (AppSettingsRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // clone goes through super.c_5, matching the c_5 override above.
        return (AppSettingsRequestOptions) super.c_5();
    }

    @Override
    public b3.a_2 d(Class resourceClass) {
        return (AppSettingsRequestOptions) super.d(resourceClass);
    }

    @Override
    public b3.a_2 f(l2.k_2 strategy) {
        return (AppSettingsRequestOptions) super.f(strategy);
    }

    @Override
    public b3.a_2 g(s2.l_2 downsampleStrategy) {
        return (AppSettingsRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public b3.a_2 j() {
        // Sets the inherited flag A and returns this same object without calling the superclass j.
        A = true;
        return this;
    }

    @Override
    public b3.a_2 k() {
        return (AppSettingsRequestOptions) super.k();
    }

    @Override
    public b3.a_2 l() {
        return (AppSettingsRequestOptions) super.l();
    }

    @Override
    public b3.a_2 m() {
        return (AppSettingsRequestOptions) super.m();
    }

    @Override
    public b3.a_2 p(int width, int height) {
        return (AppSettingsRequestOptions) super.p(width, height);
    }

    @Override
    public b3.a_2 q(com.bumptech.glide.g_2 priority) {
        return (AppSettingsRequestOptions) super.q(priority);
    }

    @Override
    public b3.a_2 s(j2.d_2 option, Object value) {
        return (AppSettingsRequestOptions) super.s(option, value);
    }

    @Override
    public b3.a_2 t(j2.c_2 signature) {
        return (AppSettingsRequestOptions) super.t(signature);
    }

    @Override
    public b3.a_2 u(boolean flag) {
        return (AppSettingsRequestOptions) super.u(flag);
    }

    @Override
    public b3.a_2 v(j2.h_2 transformation) {
        // Calls the inherited w with true instead of super.v, as AppIconRequestBuilder.v does.
        return (AppSettingsRequestOptions) w(transformation, true);
    }

    @Override
    public b3.a_2 y(boolean flag) {
        return (AppSettingsRequestOptions) super.y(flag);
    }
}
