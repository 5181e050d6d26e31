/*
 * Coroutine body that rebuilds the volume list off the caller's thread. It holds the model and the
 * summary captured when setPeriod launched it, and passes that summary's order ids to
 * TalroLiaModel.loadVolumes.
 */
package tr;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.report.ReportOverview;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   f = "TalroLiaModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.eltara.k.customer.report.volume.TalroLiaModel$listMode$1$1"
)
public final class ListModeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ReportOverview $volume;
   public final TalroLiaModel this$0;

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed result is rethrown here before any list building starts.
      ResultKt.throwOnFailure($result);
      this.this$0.loadVolumes(this.$volume.orders);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each start gets a fresh instance carrying the same model and summary, so no state is
      // shared between launches.
      return (Continuation<Unit>) (Continuation) new ListModeLoader(this.this$0, this.$volume, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // Creates the instance and runs it at once with Unit as the initial result.
      return ((ListModeLoader) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public ListModeLoader(TalroLiaModel model, ReportOverview volume, Continuation completion) {
      super(2, completion);
      this.this$0 = model;
      this.$volume = volume;
   }
}
