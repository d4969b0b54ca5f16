package app.watchface;

/**
 * Each override calls the superclass and casts the result to GlideRequestOptions, so chained calls
 * keep this type. A super method returning another type throws ClassCastException.
 */
public final class GlideRequestOptions extends f3.f_2 {
    @Override
    public final Object clone() {
        // clone goes through c_5 rather than Object.clone.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final f3.a_2 h() {
        // Sets G directly and returns this without calling the superclass method.
        G = true;
        return this;
    }

    @Override
    public final f3.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final GlideRequestOptions a(f3.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final f3.a_2 e(p2.l_2 value) {
        return (GlideRequestOptions) super.e(value);
    }

    @Override
    public final f3.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final f3.a_2 p(n2.g option, Object value) {
        return (GlideRequestOptions) super.p(option, value);
    }

    @Override
    public final f3.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final f3.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final f3.a_2 m(int i, int i2) {
        return (GlideRequestOptions) super.m(i, i2);
    }

    @Override
    public final f3.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final f3.a_2 f(w2.m_2 value) {
        return (GlideRequestOptions) super.f(value);
    }

    @Override
    public final f3.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final f3.a_2 d(Class cls) {
        return (GlideRequestOptions) super.d(cls);
    }

    @Override
    public final f3.a_2 q(n2.f_2 key) {
        return (GlideRequestOptions) super.q(key);
    }

    @Override
    public final f3.a_2 i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public final f3.a_2 u() {
        return (GlideRequestOptions) super.u();
    }
}
