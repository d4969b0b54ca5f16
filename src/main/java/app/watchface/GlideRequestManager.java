/*
 * A Glide RequestManager that makes every request builder a GlideRequestBuilder by overriding
 * as(), and turns any default options it is given into GlideRequestOptions. Its asBitmap,
 * asDrawable and load overrides only call the superclass and cast the result.
 */
package app.watchface;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Builders come from as(), so the casts below hold only while super methods build through it.
 */
public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Options of another type are copied onto a fresh GlideRequestOptions through apply, so
        // the stored defaults keep the subclass type; an instance that is already of the subclass
        // passes through unchanged.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().apply(options);
        }
        // The superclass stores a locked clone under the instance lock.
        super.setRequestOptions(options);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Each call creates a new builder bound to this manager's glide instance and context, and
        // the resource class selects what the request decodes to.
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }
}
