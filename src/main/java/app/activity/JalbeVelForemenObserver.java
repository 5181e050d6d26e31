/*
 * Copies the result of each successful view state into the button model's live data and ignores
 * every other state. The observer is bound to one model when it is built, and its fixed kind picks
 * the single branch that onChanged handles.
 */
package app.activity;

import androidx.lifecycle.MutableLiveData;
import app.jalbevel.JalbeVelButtonModel;
import network.SuccessResult;
import network.ViewState;
import androidx.lifecycle.Observer;

/**
 * The foremen for the job sites button. (Taken out of the shared MultiTypeObserver, where it was kind 13.)
 */
public final class JalbeVelForemenObserver implements Observer {
    public final Object target;
    public final int kind;

    /**
     * kind is always 13 here, so onChanged always takes the case 13 branch.
     */
    public JalbeVelForemenObserver(JalbeVelButtonModel target) { this.target = target; this.kind = 13; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 13: {
                JalbeVelButtonModel jalbeVelModel = (JalbeVelButtonModel) this.target;
                ViewState jobResult = (ViewState) data;
                if (jobResult instanceof SuccessResult) {
                    ((MutableLiveData) jalbeVelModel.getJalbeVel()).setValue(((SuccessResult) jobResult).result);
                }
                break;
            }
        }
    }
}
