/*
 * Wraps the edit fragment as a Kotlin Function0 so that code expecting a plain callback can
 * trigger the confirm step.
 */
package app.contact.edit;

import com.eltara.k.customer.add.users.edit.EditContactFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that forwards to onConfirm on the fragment's presenter.
 */
public final class ContactEditTask extends Lambda implements Function0 {

    public final EditContactFragment fragment;

    public ContactEditTask(EditContactFragment fragment) {
        // Arity zero matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The presenter is looked up on every call rather than when the task is built.
        this.fragment.getPresenter().onConfirm();
        return Unit.INSTANCE;
    }
}
