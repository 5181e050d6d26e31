/*
 * Tracks whether the device is online and publishes the result as a NetworkState in LiveData. The
 * constructor sets the first state from a live connectivity check and the airplane-mode setting.
 * After that the network callback keeps a list of available networks, and each change calls
 * updateState. updateState derives ONLINE, OFFLINE or AIRPLANE_MODE_ON from whether that list is
 * empty and hands the state to a coroutine on the main scope. The query methods read the published
 * state and fall back to a direct connectivity check when no state is set.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.lifecycle.MutableLiveData;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util2.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NetworkStateMonitor {
   public final ConnectivityManager connectivityManager;
   public final TelephonyManager telephonyManager;
   public final AppDispatchers coroutineHelper;
   public final Context context;
   /**
    * The constructor sets the first value; updateState does not set it directly but passes the new
    * state to HandleNetworkStateChange.
    */
   public final MutableLiveData<NetworkState> networkState;
   public boolean offline;
   /**
    * Starts empty and is replaced, never changed in place, on each callback, so a list a reader
    * already holds does not change under it.
    */
   public List<? extends Network> activeNetworks;
   public final ConnectivityManager.NetworkCallback networkCallback;
   public boolean networkFlag;
   public boolean offlineNoticePending;

   // Transport ids mapped to their names
   static {
      Pair[] networkTypes = new Pair[5];
      Integer networkType = 1;
      networkTypes[0] = new Pair<>(networkType, "WIFI");
      networkType = 0;
      networkTypes[1] = new Pair<>(networkType, "CELLULAR");
      networkType = 3;
      networkTypes[2] = new Pair<>(networkType, "ETHERNET");
      networkType = 4;
      networkTypes[3] = new Pair<>(networkType, "VPN");
      networkType = 2;
      networkTypes[4] = new Pair<>(networkType, "BLUETOOTH");
      MapsKt.mapOf(networkTypes);
   }

   public NetworkStateMonitor(ConnectivityManager connectivityManager, TelephonyManager telephonyManager, AppDispatchers coroutineHelper, Context context, StateLiveDataFactory liveDataFactory) {
      super();
      this.connectivityManager = connectivityManager;
      this.telephonyManager = telephonyManager;
      this.coroutineHelper = coroutineHelper;
      this.context = context;
      this.networkState = liveDataFactory.createMutableLiveData();
      this.activeNetworks = (List)EmptyList.INSTANCE;
      this.networkCallback = new ConnectivityManager.NetworkCallback() {
         @Override
         public void onAvailable(Network network) {
            super.onAvailable(network);
            // There is no duplicate check, so a network reported twice appears twice. onLost
            // removes one copy per call, so the device counts as online until both copies are
            // lost.
            NetworkStateMonitor.this.activeNetworks = CollectionsKt.plus(NetworkStateMonitor.this.activeNetworks, network);
            AppLogger.debug("BUSINESS", "Device connected to a network: " + network);
            NetworkStateMonitor.updateState(NetworkStateMonitor.this);
         }

         @Override
         public void onLost(Network network) {
            super.onLost(network);
            NetworkStateMonitor monitor = NetworkStateMonitor.this;
            Iterable networks = monitor.activeNetworks;
            ArrayList remaining = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networks, 10));
            // Only the first matching entry is dropped
            boolean removed = false;
            for (Object candidate : networks) {
               boolean keep = true;
               if (!removed && Intrinsics.areEqual(candidate, network)) {
                  removed = true;
                  keep = false;
               }
               if (keep) {
                  remaining.add(candidate);
               }
            }
            monitor.activeNetworks = remaining;
            AppLogger.debug("BUSINESS", "Device disconnected from a network: " + network);
            NetworkStateMonitor.updateState(NetworkStateMonitor.this);
         }
      };
      NetworkState networkState;
      // No callback has fired yet, so activeNetworks is still empty and the starting state comes
      // from a live check of the active network.
      if (this.isNetworkConnected()) {
         networkState = NetworkState.ONLINE;
      } else {
         // The global setting is read with a default of 0, so a missing setting counts as off and
         // the state becomes OFFLINE.
         boolean airplaneModeOn = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
         networkState = airplaneModeOn ? NetworkState.AIRPLANE_MODE_ON : NetworkState.OFFLINE;
      }

      // LiveData setValue must run on the main thread, so the monitor has to be constructed there.
      this.networkState.setValue(networkState);
   }

   public static final void updateState(NetworkStateMonitor flow) {
      NetworkState networkState = NetworkState.ONLINE;
      // A single entry counts as online; the capabilities of the listed networks are not checked
      // here, unlike in isNetworkConnected.
      boolean hasNetworks = !flow.activeNetworks.isEmpty();
      flow.offline = !hasNetworks;
      if (!hasNetworks) {
         if (Settings.Global.getInt(flow.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
            networkState = NetworkState.AIRPLANE_MODE_ON;
         } else {
            networkState = NetworkState.OFFLINE;
         }
      }

      AppLogger.debug("BUSINESS", "New network state: " + networkState);
      // Takes the negation of isNotOnline for the state published before this change, because the
      // new state has not been set yet.
      flow.offlineNoticePending = !ExtensionKt.isNotOnline(flow.getCurrentState());
      // Until this coroutine delivers the new state, getCurrentState keeps returning the old
      // value.
      BuildersKt.launch(flow.coroutineHelper.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleNetworkStateChange(flow, networkState, null));
   }

   public final NetworkState getCurrentState() {
      NetworkState currentState = this.networkState.getValue();
      // Before any value is set, callers see OFFLINE.
      if (currentState == null) {
         currentState = NetworkState.OFFLINE;
      }

      return currentState;
   }

   public final boolean isNetworkConnected() {
      boolean connected = false;
      // getActiveNetwork exists only from API 23, so older devices use the active NetworkInfo
      // instead. A null manager or no active network gives false on both paths.
      if (Build.VERSION.SDK_INT >= 23) {
         ConnectivityManager manager = this.connectivityManager;
         if (manager != null) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (networkCapabilities != null) {
               connected = networkCapabilities.hasCapability(12);
            }
         }
      } else {
         ConnectivityManager manager = this.connectivityManager;
         if (manager != null) {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
               connected = activeNetworkInfo.isConnected();
            }
         }
      }

      return connected;
   }

   public final boolean isOnline() {
      NetworkState currentState = this.networkState.getValue();
      Boolean notOnline;
      if (currentState == null) {
         notOnline = null;
      } else {
         notOnline = ExtensionKt.isNotOnline(currentState);
      }
      // With no published value this runs a live connectivity check instead of using the OFFLINE
      // default that getCurrentState applies.
      return notOnline == null ? this.isNetworkConnected() : !notOnline.booleanValue();
   }

   /** True while the device has no usable connection (the opposite of isOnline). */
   public final boolean isOffline() {
      return !isOnline();
   }

   /**
    * True when the device has no mobile data to turn on: no telephony service, or no phone radio.
    */
   public final boolean isMobileDataUnavailable() {
      TelephonyManager manager = this.telephonyManager;
      return manager == null || manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
   }
}
