package app.watchface;

import android.content.Context;

/**
 * Builders come from h(), so the casts below hold only while super methods build through it.
 */
public final class GlideRequestManager extends com.bumptech.glide.m_2 {
    public GlideRequestManager(com.bumptech.glide.c_2 glide, c3.i_2 lifecycle, c3.n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void q(f3.f_2 options) {
        // Options of any other type are wrapped so that a GlideRequestOptions is what gets stored.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().a(options);
        }
        // w is assigned under the instance lock.
        synchronized (this) {
            this.w = options.c_5().b();
        }
    }

    @Override
    public final com.bumptech.glide.l_2 h(Class cls) {
        // Returns the subclass builder that the cast overrides below rely on.
        return new GlideRequestBuilder<>(this.n, this, cls, this.o);
    }

    @Override
    public final com.bumptech.glide.l_2 i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    public final com.bumptech.glide.l_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final com.bumptech.glide.l_2 m(Integer num) {
        return (GlideRequestBuilder) super.m(num);
    }

    @Override
    public final com.bumptech.glide.l_2 n(String str) {
        return (GlideRequestBuilder) super.n(str);
    }
}
