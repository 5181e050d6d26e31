/*
 * Glide RequestManager whose request builders are GlideRequest instances and whose stored options
 * are GlideOptions. It creates builders in as and narrows the typed shortcuts to GlideRequest.
 */
package app.di2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.eltara.k.common.app.api.retrofit.GlideOptions;
import com.eltara.k.common.app.api.retrofit.GlideRequest;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class RetrofitRequestManager extends RequestManager {

    public RetrofitRequestManager(Glide glide, Lifecycle lifeCycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifeCycle, requestManagerTreeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every builder comes from here; the casts in asBitmap and asDrawable depend on the
        // superclass building them through as.
        return new GlideRequest<>(glide, this, resourceClass, context );
    }

    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        // Resource ids always load through asDrawable, so they come back as drawable requests.
        return (GlideRequest) this.asDrawable().load(resourceId);
    }


    @Override
    public void setRequestOptions(RequestOptions target) {
        // Options already of type GlideOptions are stored as given; any other options are applied
        // onto a fresh GlideOptions, so the stored options always have that type.
        if (target instanceof GlideOptions) {
            super.setRequestOptions(target);
        } else {
            super.setRequestOptions(new GlideOptions().apply(target));
        }
    }
}
