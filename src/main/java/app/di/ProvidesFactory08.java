package app.di;

public class ProvidesFactory08 implements bu.a_2<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public ProvidesFactory08(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new dialog subcomponent factory per call, bound to self and parentComponent.
        return new AppComponent.EditTextDialogExpandableFragmentSubcomponentFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
