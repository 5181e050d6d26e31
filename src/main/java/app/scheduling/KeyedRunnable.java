package app.scheduling;

/**
 * A command tagged with the key of the executor it was queued on. Running it runs the command.
 */
public final class KeyedRunnable implements Runnable {
    public final String key;
    public final Runnable command;

    public KeyedRunnable(String key, Runnable command) {
        this.key = key;
        this.command = command;
    }

    @Override
    public void run() {
        this.command.run();
    }
}
