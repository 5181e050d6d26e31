// Stand-in for sdk.whatfix.common.model.ModeSwitchType (Whatfix SDK; not served): the mode the
// guidance player runs in.
package sdk.whatfix.common.model;

public enum ModeSwitchType {
    PRODUCTION, PREVIEW, EDITOR
}
