/*
 * Wraps one public list of UserApiObject entries, null until assigned.
 */
package api.dto;

import java.util.List;

public class ForemenResponse {
    public List<UserApiObject> foremen;
}
