package report;

/**
 * The options of the bug report form: the e-mail and comment fields, the success dialog and the
 * attachments allowed.
 */
public class ReportUtils {

    private static ReportUtils instance;

    public boolean emailFieldVisible = true;
    public boolean emailFieldRequired = true;
    public boolean commentFieldRequired;
    public boolean successDialogEnabled = true;
    public AttachmentTypes attachmentTypes = new AttachmentTypes(true, true, true, true);

    public static synchronized ReportUtils getInstance() {
        if (instance == null) {
            instance = new ReportUtils();
        }
        return instance;
    }
}
