package app.module;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import gv.d0_2;
import gv.h0_2;
import gv.y_2;

import java.io.IOException;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Adds the same x-user-agent and x-client-id headers to every request. Both values are computed
 * once in the constructor, so later changes to the token provider do not reach requests.
 */
public final class HeaderInterceptor implements y_2 {
    public final String androidId;
    public final String userAgent;

    public HeaderInterceptor(Context context, TokenProvider headerInterceptorAgentNameProvider) {
        xo.c_2.e(context, "context");
        xo.c_2.e(headerInterceptorAgentNameProvider, "headerInterceptorAgentNameProvider");
        // The Android ID is read once here and reused for every request.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        xo.c_2.d(string, "getString(\n\t\tcontext.con\u2026ttings.Secure.ANDROID_ID)");
        this.androidId = string;
        // Builds os=android/<release>;app=<getAuthToken>-android/<getDeviceToken>. For example,
        // release 14, "my app" and "2.1 beta" give os=android/14;app=myapp-android/2.1beta once
        // whitespace is stripped.
        String format = android.support.v4.media.d_2.a("os=android/").append((Object) Build.VERSION.RELEASE).append(";app=")
                .append((Object) headerInterceptorAgentNameProvider.getAuthToken()).append("-android/")
                .append((Object) headerInterceptorAgentNameProvider.getDeviceToken()).toString();
        xo.c_2.e("\\s+", "pattern");
        Pattern compile = Pattern.compile("\\s+");
        xo.c_2.d(compile, "compile(pattern)");
        xo.c_2.e(compile, "nativePattern");
        xo.c_2.e(format, "input");
        xo.c_2.e("", "replacement");
        // Every run of whitespace is removed, not just leading or trailing spaces, so tokens with
        // inner spaces are joined.
        String replaceAll = compile.matcher(format).replaceAll("");
        xo.c_2.d(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        this.userAgent = replaceAll;
    }

    @Override
    public h0_2 a(y_2.a_2 chain) throws IOException {
        xo.c_2.e(chain, "chain");
        d0_2 httpRequest = chain.e();
        // Throws NullPointerException if the chain has no request.
        Objects.requireNonNull(httpRequest);
        // Copies the incoming request so only the two headers below differ from it.
        d0_2.a_2 builder = new d0_2.a_2(httpRequest);
        builder.c("x-user-agent", userAgent);
        builder.c("x-client-id", androidId);
        return chain.a(builder.b());
    }
}
