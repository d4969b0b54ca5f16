/*
 * Gives Glide's RequestBuilder a concrete subclass whose option and load methods call the
 * superclass and cast the result back to this class. GlideRequestManager.as() creates every
 * instance of it, so asBitmap, asDrawable and load all produce builders of this type. Each cast
 * succeeds only when the superclass hands back this same instance or a copy of it, since
 * Object-level cloning keeps the runtime class. Calls can therefore be chained freely without the
 * chain falling back to a plain builder.
 */
package app.watchface;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is declared, but the superclass is extended raw, so every override returns raw
 * types and callers get no compile-time resource type.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final RequestBuilder listener(RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    /**
     * The copy keeps this class at runtime, so the cast holds and the clone can be changed without
     * touching the original.
     */
    @Override
    public final RequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder load(Integer num) {
        // The Integer overload is what load(R.drawable.loadgif) in the adapters resolves to.
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder thumbnail(RequestBuilder builder) {
        return (GlideRequestBuilder) super.thumbnail(builder);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    /**
     * The overrides from here on declare BaseRequestOptions as the return type, yet the object
     * returned is still this builder, so callers that need builder methods must cast.
     */
    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy value) {
        return (GlideRequestBuilder) super.downsample(value);
    }

    /**
     * Once locked, Glide rejects later modifying calls on these options unless auto-cloning is
     * enabled.
     */
    @Override
    public final BaseRequestOptions lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    /**
     * The two ints are the target width and height in pixels that the loaded resource is sized to.
     */
    @Override
    public final BaseRequestOptions override(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    /**
     * cls is the resource class the request produces, for example a Bitmap for asBitmap; the
     * context is passed straight through to Glide.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
