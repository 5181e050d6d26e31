/*
 * Actions a comments view can trigger: submit, bind observers, refresh, draft edits.
 */
package app.comments;

public interface CommentsActions {

    void submitComment(String message);

    void bindObservers();

    void refresh();

    void onDraftChanged(String draft);
}
