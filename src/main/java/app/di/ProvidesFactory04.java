package app.di;

public class ProvidesFactory04 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory04(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Returns a new list-fragment injector factory on every call.
        return new AppComponent.CommonListFragmentInjectorFactory(this.provider.self, null);
    }
}
