/*
 * A Kotlin one-argument function that turns a User into a ChipItem through ChipPresentation, using
 * the presenter's strings and the profile fixed at construction; rebuildItems maps job site users
 * through it.
 */
package filter.chips;

import app.jobsite.User;

import app.utils.ChipPresentation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChipMapperLambda extends Lambda implements Function1 {

    public final FilterPresenter presenter;
    public final User profile;

    @Override
    public Object invoke(Object p1) {
        User it = (User)p1;
        // A null element throws here.
        Intrinsics.checkNotNullParameter(it, "it");
        return ChipPresentation.toPresentationForUser(it, presenter.strings, this.profile);
    }

    public ChipMapperLambda(final FilterPresenter presenter, final User profile) {
        super(1);
        this.presenter = presenter;
        this.profile = profile;
    }
}
