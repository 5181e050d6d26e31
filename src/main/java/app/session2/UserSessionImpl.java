/*
 * Answers session queries by reading the repository's current user snapshot and returning two
 * fields of that user's region. Each getter yields null while no user is present.
 */
package app.session2;

import app.jobsite.User;
import app.region.Region;
import app.user.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * UserSession implementation backed by UserRepository.
 */
public final class UserSessionImpl implements UserSession {
    public final UserRepository userRepository;

    public UserSessionImpl(UserRepository userRepository) {
        // Throws a NullPointerException naming the parameter when given null, so a missing
        // repository fails at construction.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public String getUserName() {
        Region user = getCurrentUser();
        return user == null ? null : user.defaultGroutItemId;
    }

    @Override
    public String getUserEmail() {
        Region user = getCurrentUser();
        return user == null ? null : user.defaultUnknownMixId;
    }

    /**
     * Reads the current value once instead of observing it; returns null when the repository holds
     * no user.
     */
    public final Region getCurrentUser() {
        User user = (User) this.userRepository.getUserLiveData().getValue();
        return user == null ? null : user.region;
    }
}
