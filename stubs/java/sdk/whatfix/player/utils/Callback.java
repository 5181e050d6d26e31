// Stand-in for sdk.whatfix.player.utils.Callback (Whatfix SDK; not served): what runs once the
// segmentation script has been evaluated.
package sdk.whatfix.player.utils;

public interface Callback {
    void call();
}
