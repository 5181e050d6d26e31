/*
 * Callback that receives a single mix string when one is chosen.
 */
package app.customer.mixcatalog;

public interface MixChooserListener {
    void onMixSelected(String mix);
}
