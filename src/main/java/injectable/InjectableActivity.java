package injectable;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of every activity of the app: injected through the application's android injector when
 * it is created, and the injector of its fragments.
 */
public abstract class InjectableActivity extends DaggerAppCompatActivity {}
