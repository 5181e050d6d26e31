package presentation;

/**
 * Marks the presenter side of a report screen; the fragment holds its presenter under this type.
 * It declares no members of its own.
 */
public interface SurveyPresenterContract {
}
