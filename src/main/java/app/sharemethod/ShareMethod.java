package app.sharemethod;

/**
 * How a shared link is handed on, chosen in the share-type sheet. ShareResultObserver acts by
 * ordinal: 0 shows a QR code, 1 sends the link as text, 2 opens the PDF.
 */
public enum ShareMethod {
    SHARE_QR_CODE,
    SHARE,
    OPEN_PDF;
}
