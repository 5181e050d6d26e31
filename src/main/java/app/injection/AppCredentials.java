/*
 * Supplies an Instabug invocation event and a string token.
 */
package app.injection;

import com.instabug.library.invocation.InstabugInvocationEvent;

public interface AppCredentials {

    InstabugInvocationEvent getCredentials();

    String getToken();
}
