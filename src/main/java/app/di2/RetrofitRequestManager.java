package app.di2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.eltara.k.common.app.api.retrofit.GlideOptions;
import com.eltara.k.common.app.api.retrofit.GlideRequest;

import d3.f_2;
import d3.j_2;

public class RetrofitRequestManager extends i_2 {

    public RetrofitRequestManager(com.bumptech.glide.c_2 glide, f_2 lifeCycle, j_2 requestManagerTreeNode, Context context) {
        super(glide, lifeCycle, requestManagerTreeNode, context);
    }

    @Override
    public h_2 l(Class resourceClass) {
        // Every request is built as a GlideRequest, which the overrides below rely on when
        // casting.
        return new GlideRequest<>(q, this, resourceClass, r );
    }

    @Override
    public h_2 m() {
        return (GlideRequest) l(Bitmap.class)
            .D_2(i_2.B);
    }

    @Override
    public h_2 n() {
        return (GlideRequest) super.n();
    }

    @Override
    public h_2 p(Integer resourceId) {
        return (GlideRequest) this.n().J(resourceId);
    }


    @Override
    public void r(g3.e_2 target) {
        // Options already of type GlideOptions pass through unchanged; anything else is wrapped,
        // so super always receives GlideOptions.
        if (target instanceof GlideOptions) {
            super.r(target);
        } else {
            super.r(new GlideOptions().D(target));
        }
    }
}
