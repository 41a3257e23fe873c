package app.launch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class AppIconRequestBuilder<TranscodeType> extends com.bumptech.glide.i_2 {
    public AppIconRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.j_2 requestManager,
                                 Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppIconRequestBuilder<TranscodeType> c_5() {
        return (AppIconRequestBuilder) super.c_5();
    }

    @Override
    public com.bumptech.glide.i_2 G(Drawable drawable) {
        // Unlike the Uri, File and Object overloads, a Drawable model also gets the options made
        // by b3.f_2.z(l2.k_2.a). A_2 merges them in after L has set the model.
        return (AppIconRequestBuilder) L(drawable).A_2(b3.f_2.z(l2.k_2.a));
    }

    @Override
    public com.bumptech.glide.i_2 H(Uri uri) {
        return (AppIconRequestBuilder) L(uri);
    }

    @Override
    public com.bumptech.glide.i_2 I(File file) {
        return (AppIconRequestBuilder) L(file);
    }

    @Override
    public com.bumptech.glide.i_2 K(Object model) {
        return (AppIconRequestBuilder) L(model);
    }

    @Override
    public com.bumptech.glide.i_2 J(Integer resourceId) {
        // Unlike the other load overloads, resource ids are passed to super.J instead of L.
        return (AppIconRequestBuilder) super.J(resourceId);
    }

    @Override
    public b3.a_2 j() {
        // Sets the inherited flag A and returns this same builder without calling the superclass
        // j.
        A = true;
        return this;
    }

    @Override
    public com.bumptech.glide.i_2 z(b3.e_2 listener) {
        return (AppIconRequestBuilder) super.z(listener);
    }

    @Override
    public com.bumptech.glide.i_2 A_2(b3.a_2 options) {
        return (AppIconRequestBuilder) super.A_2(options);
    }

    @Override
    public b3.a_2 a(b3.a_2 options) {
        // Delegates to super.A_2 rather than super.a, so a and A_2 behave the same on this type.
        return (AppIconRequestBuilder) super.A_2(options);
    }

    @Override
    public b3.a_2 d(Class resourceClass) {
        return (AppIconRequestBuilder) super.d(resourceClass);
    }

    @Override
    public b3.a_2 f(l2.k_2 strategy) {
        return (AppIconRequestBuilder) super.f(strategy);
    }

    @Override
    public b3.a_2 g(s2.l_2 downsampleStrategy) {
        return (AppIconRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public b3.a_2 k() {
        return (AppIconRequestBuilder) super.k();
    }

    @Override
    public b3.a_2 l() {
        return (AppIconRequestBuilder) super.l();
    }

    @Override
    public b3.a_2 m() {
        return (AppIconRequestBuilder) super.m();
    }

    @Override
    public b3.a_2 p(int width, int height) {
        return (AppIconRequestBuilder) super.p(width, height);
    }

    @Override
    public b3.a_2 q(com.bumptech.glide.g_2 priority) {
        return (AppIconRequestBuilder) super.q(priority);
    }

    @Override
    public b3.a_2 t(j2.c_2 signature) {
        return (AppIconRequestBuilder) super.t(signature);
    }

    @Override
    public b3.a_2 u(boolean flag) {
        return (AppIconRequestBuilder) super.u(flag);
    }

    @Override
    public b3.a_2 v(j2.h_2 transformation) {
        // Calls the inherited w with true as its second argument instead of calling super.v.
        return (AppIconRequestBuilder) w(transformation, true);
    }

    @Override
    public b3.a_2 y(boolean flag) {
        return (AppIconRequestBuilder) super.y(flag);
    }

    @Override
    public b3.a_2 s(j2.d_2 option, Object value) {
        return (AppIconRequestBuilder) super.s(option, value);
    }

    @Override
    public Object clone() {
        // Cloning goes through the c_5 override, so the copy comes from the superclass c_5 and is
        // cast to AppIconRequestBuilder.
        return c_5();
    }
}
