package app.jalbevel;

import androidx.lifecycle.Observer;

import app.jalbevel.JalbeVelPresenter;

/**
 * Observes the data of the job sites view model; every change refreshes the presenter's view.
 */
public final class JalbeVelObserver implements Observer {
   /** Which observed source this observer is attached to. */
   public final int kind;
   public final JalbeVelPresenter presenter;

   public JalbeVelObserver(JalbeVelPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void onChanged(Object value) {
      // Every kind, including unknown values, ends in the same updateView() call, so kind only
      // tells the observed sources apart and never changes behaviour.
      switch(this.kind) {
      case 0:
         // job sites list
         presenter.updateView();
         return;
      case 1:
         // selected job site
         presenter.updateView();
         return;
      case 2:
         // loading state
         presenter.updateView();
         return;
      default:
         // sites result
         presenter.updateView();
      }
   }
}
