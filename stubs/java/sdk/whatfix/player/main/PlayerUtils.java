// Stand-in for sdk.whatfix.player.main.PlayerUtils (Whatfix SDK; not served): the player mode and
// the start of its widgets. No guidance content exists here, so starting shows nothing.
package sdk.whatfix.player.main;

import android.util.Log;

import sdk.whatfix.common.model.ModeSwitchType;

public final class PlayerUtils {
    public static ModeSwitchType MODE_TYPE = ModeSwitchType.PRODUCTION;

    private PlayerUtils() {
    }

    public static void startProductionWidgets() {
        Log.d("Whatfix", "production widgets: no guidance content");
    }

    public static void startPreviewWidgets() {
        Log.d("Whatfix", "preview widgets: no guidance content");
    }

    public static void startEditorWidgets() {
        Log.d("Whatfix", "editor widgets: no guidance content");
    }
}
