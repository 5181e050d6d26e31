/*
 * A Glide target that forwards bitmap load events to three Kotlin functions. Start and failure
 * pass their placeholder or error drawable, and readiness passes the decoded bitmap. The
 * transition is ignored. The target uses the no-argument CustomTarget constructor, so Glide loads
 * at the original image size.
 */
package app.core4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackImageTarget extends CustomTarget<Bitmap> {
    public final Function1<Bitmap, Unit> onResourceReady;
    public final Function1<Drawable, Unit> onLoadFailed;
    public final Function1<Drawable, Unit> onLoadStarted;

    public CallbackImageTarget(Function1<? super Bitmap, Unit> onResourceReady,
                               Function1<? super Drawable, Unit> onLoadFailed,
                               Function1<? super Drawable, Unit> onLoadStarted) {
        // The casts only narrow the generic types; the same function objects are stored and
        // called.
        this.onResourceReady = (Function1<Bitmap, Unit>) onResourceReady;
        this.onLoadFailed = (Function1<Drawable, Unit>) onLoadFailed;
        this.onLoadStarted = (Function1<Drawable, Unit>) onLoadStarted;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        this.onLoadFailed.invoke(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        this.onLoadStarted.invoke(drawable);
    }

    /**
     * Nothing is forwarded on clear, so callers are not told when Glide clears the load.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.onResourceReady.invoke(bitmap);
    }
}
