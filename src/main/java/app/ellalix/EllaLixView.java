package app.ellalix;

/**
 * View side of the share chooser, implemented by EllaLixChooserBottomSheetDialogFragment.
 */
public interface EllaLixView {
}
