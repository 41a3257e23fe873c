/*
 * Request manager that hands out AppIconRequestBuilder instances instead of the superclass
 * builder. k is the factory; l builds from it, and the load overloads start from m() and then set
 * their model. t makes sure any options it passes on are an AppSettingsRequestOptions.
 */
package app.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

import y2.p_2;

public class AppIconRequestManager extends com.bumptech.glide.j_2 {
    public AppIconRequestManager(com.bumptech.glide.c_2 glide, y2.k_2 lifecycle, p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public com.bumptech.glide.i_2 k(Class resourceClass) {
        // Passes the inherited h and i along with this manager, so each builder is tied to the
        // manager that made it.
        return new AppIconRequestBuilder<>(h, this, resourceClass, i);
    }

    @Override
    public com.bumptech.glide.i_2 l() {
        // Bitmap requests start from k(Bitmap.class) and then merge in the inherited options r.
        return (AppIconRequestBuilder) k(Bitmap.class).A_2(r);
    }

    @Override
    public com.bumptech.glide.i_2 o(Drawable drawable) {
        return (AppIconRequestBuilder) m().G(drawable);
    }

    @Override
    public com.bumptech.glide.i_2 p(Uri uri) {
        return (AppIconRequestBuilder) ((AppIconRequestBuilder) this.m()).L(uri);
    }

    @Override
    public com.bumptech.glide.i_2 q(File file) {
        return (AppIconRequestBuilder) ((AppIconRequestBuilder) this.m()).L(file);
    }

    @Override
    public com.bumptech.glide.i_2 r(Integer resourceId) {
        return (AppIconRequestBuilder) m().J(resourceId);
    }

    @Override
    public com.bumptech.glide.i_2 m() {
        return (AppIconRequestBuilder) super.m();
    }

    @Override
    public void t(b3.f_2 options) {
        // Plain options are wrapped in the app's own options type
        if (!(options instanceof AppSettingsRequestOptions)) {
            // applyOptions merges the given options into a fresh instance through a. Options that
            // are already the app's type pass through unchanged.
            options = new AppSettingsRequestOptions().applyOptions(options);
        }
        super.t(options);
    }
}
