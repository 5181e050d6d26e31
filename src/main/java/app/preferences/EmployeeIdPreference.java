package app.preferences;

public final class EmployeeIdPreference extends Preference<String> {

    public static final EmployeeIdPreference INSTANCE = new EmployeeIdPreference();

    public EmployeeIdPreference() {
        // Null default: the bug reports then carry no employee id.
        super("employee_id", null);
    }
}
