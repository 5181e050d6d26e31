package app.report.export;

/**
 * The exportable-file screen as its presenter sees it; ExportableFileFragment is the only
 * implementation and the presenter casts back to it for its views.
 */
public interface ExportableFileView {
}
