/*
 * Lifecycle callbacks that a map component must handle, one per event.
 */
package app.map;

public interface MapActions {
   void onDestroyView();

   void onLowMemory();

   void onPause();

   void onResume();

   void onRestoreState();

   void onSaveState();

   void onStart();

   void onStop();
}
