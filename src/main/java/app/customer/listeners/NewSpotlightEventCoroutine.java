/*
 * Coroutine body launched for a spotlight socket event. It converts the received announcement
 * object to an Announcement and applies an AnnouncementListMapper built from it to the
 * repository's announcement result. The body has no suspension points, so a single invokeSuspend
 * call does all the work and returns Unit.
 */
package app.customer.listeners;

import announcement2.AnnouncementListMapper;
import announcement2.AnnouncementRepository;

import com.eltara.k.customer.CustomerSocketService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import announcement2.Announcement;

import kotlin.jvm.functions.Function2;

import network.LiveDataResultKt;

import announcement.response.AnnouncementApiObject;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "com.eltara.k.customer.CustomerSocketService$newSpotlightEvent$1$1", f = "CustomerSocketService.kt", l = {}, m = "invokeSuspend")
public final class NewSpotlightEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnouncementApiObject $announcement;
    public final CustomerSocketService service;

    public NewSpotlightEventCoroutine(CustomerSocketService customerSocketService, AnnouncementApiObject announcementApiObject, Continuation<? super NewSpotlightEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = customerSocketService;
        this.$announcement = announcementApiObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance around the given continuation, carrying the same service and
        // announcement.
        return (Continuation<Unit>) (Continuation) new NewSpotlightEventCoroutine(this.service, this.$announcement, (Continuation) continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new instance and returns Unit; the first argument is ignored.
        NewSpotlightEventCoroutine newSpotlightEventCoroutine = new NewSpotlightEventCoroutine(this.service, this.$announcement, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        newSpotlightEventCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result passed in carries a failure.
        ResultKt.throwOnFailure(obj);
        AnnouncementRepository announcementRepository = this.service.announcementRepository;
        // The repository is read from the service when the body runs, and an unset repository
        // raises an uninitialized-property exception.
        if (announcementRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("announcementRepository");
            throw null;
        }
        Announcement fromApiObject = Announcement.from(this.$announcement);
        // When the conversion returns null, the event is dropped without touching the repository.
        if (fromApiObject != null) {
            LiveDataResultKt.mapResult(announcementRepository.getAnnouncementResult(), new AnnouncementListMapper(fromApiObject));
        }
        return Unit.INSTANCE;
    }
}
