// Stand-in for sdk.whatfix.editor.utils.EditorUtils (Whatfix SDK; not served): the content
// editor's state, empty while no editor runs.
package sdk.whatfix.editor.utils;

public final class EditorUtils {
    public static String EDITOR_CURRENT_STATE = "";

    private EditorUtils() {
    }
}
