package app.di;

public class ProvidesFactory06 implements bu.a_2<Object> {
    public final AppComponent.PayloadDetailsActivityComponent provider;

    public ProvidesFactory06(AppComponent.PayloadDetailsActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new ticket-chooser factory per call, passing this activity component's
        // fragmentInjectors.
        return new AppComponent.EllaLixChooserFactory(this.provider.self, this.provider.fragmentInjectors, null);
    }
}
