package app.watchface;

import android.content.Context;

/**
 * Each override casts the superclass result to GlideRequestBuilder to keep chained calls on this
 * type; a mismatched return throws ClassCastException.
 */
public final class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.l_2 {
    @Override
    public final com.bumptech.glide.l_2 v(f3.e_2 listener) {
        return (GlideRequestBuilder) super.v(listener);
    }

    @Override
    public final Object clone() {
        // Clones through y_4, the same path as c_5.
        return (GlideRequestBuilder) super.y_4();
    }

    @Override
    public final com.bumptech.glide.l_2 B(Integer num) {
        return (GlideRequestBuilder) super.B(num);
    }

    @Override
    public final com.bumptech.glide.l_2 C(String str) {
        // C and D both route through E rather than their super methods.
        return (GlideRequestBuilder) E(str);
    }

    @Override
    public final com.bumptech.glide.l_2 D(m2.a_2 model) {
        return (GlideRequestBuilder) E(model);
    }

    @Override
    public final com.bumptech.glide.l_2 G(com.bumptech.glide.l_2 builder) {
        return (GlideRequestBuilder) super.G(builder);
    }

    @Override
    public final f3.a_2 a(f3.a_2 options) {
        // a and w_3 share one path, so the two behave the same.
        return (GlideRequestBuilder) super.w_3(options);
    }

    @Override
    public final com.bumptech.glide.l_2 w_3(f3.a_2 options) {
        return (GlideRequestBuilder) super.w_3(options);
    }

    @Override
    public final com.bumptech.glide.l_2 y_4() {
        return (GlideRequestBuilder) super.y_4();
    }

    @Override
    public final f3.a_2 c_5() {
        return (GlideRequestBuilder) super.y_4();
    }

    @Override
    public final f3.a_2 d(Class cls) {
        return (GlideRequestBuilder) super.d(cls);
    }

    @Override
    public final f3.a_2 e(p2.l_2 value) {
        return (GlideRequestBuilder) super.e(value);
    }

    @Override
    public final f3.a_2 f(w2.m_2 value) {
        return (GlideRequestBuilder) super.f(value);
    }

    @Override
    public final f3.a_2 h() {
        // Sets G directly and returns this, bypassing the superclass method.
        this.G = true;
        return this;
    }

    @Override
    public final f3.a_2 i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    public final f3.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final f3.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final f3.a_2 m(int i, int i2) {
        return (GlideRequestBuilder) super.m(i, i2);
    }

    @Override
    public final f3.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final f3.a_2 p(n2.g option, Object value) {
        return (GlideRequestBuilder) super.p(option, value);
    }

    @Override
    public final f3.a_2 q(n2.f_2 key) {
        return (GlideRequestBuilder) super.q(key);
    }

    @Override
    public final f3.a_2 r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public final f3.a_2 u() {
        return (GlideRequestBuilder) super.u();
    }

    public GlideRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.m_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
