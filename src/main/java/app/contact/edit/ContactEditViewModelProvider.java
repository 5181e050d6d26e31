/*
 * Builds a new ContactEditViewModel on each call to get and needs no dependencies, while the
 * nested holder keeps one shared provider instance.
 */
package app.contact.edit;

import javax.inject.Provider;

public final class ContactEditViewModelProvider implements Provider {

    @Override
    public ContactEditViewModel get() {
        return new ContactEditViewModel();
    }

    /**
     * Provides a singleton instance of the [ContactEditViewModelProvider] class.
     */
    public static final class Holder {

        public static final ContactEditViewModelProvider INSTANCE = new ContactEditViewModelProvider();
    }
}
