/*
 * Immutable holder that bundles the token store, the auth service and the dispatchers so they
 * travel as one value.
 */
package app.auth;

import app.device3.AuthTokenStore;
import network.AppDispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class AuthComponents {
   public final AuthTokenStore authProvider;
   public final AuthApi authenticationService;
   public final AppDispatchers coroutineHelper;

   /**
    * Each argument is checked before any field is assigned, so a null fails construction instead
    * of surfacing later on use.
    */
   public AuthComponents(AuthTokenStore authProvider, AuthApi authenticationService, AppDispatchers coroutineHelper) {
      Intrinsics.checkNotNullParameter(authProvider, "authProvider");
      Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
      Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
      this.authProvider = authProvider;
      this.authenticationService = authenticationService;
      this.coroutineHelper = coroutineHelper;
   }
}
