/*
 * Holds one process-wide flag, false until set, in a static AtomicBoolean.
 */
package app.assets;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetLoadState {
    public static final AtomicBoolean loaded = new AtomicBoolean();
}
