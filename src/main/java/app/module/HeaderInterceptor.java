/*
 * OkHttp interceptor that stamps each outgoing request with two identifying headers, both computed
 * once at construction: the device's Android ID and a user-agent string built from the OS release
 * and two values from a TokenProvider.
 */
package app.module;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;
import java.util.regex.Pattern;

public final class HeaderInterceptor implements Interceptor {
    public final String androidId;
    public final String userAgent;

    public HeaderInterceptor(Context context, TokenProvider headerInterceptorAgentNameProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerInterceptorAgentNameProvider, "headerInterceptorAgentNameProvider");
        // Read once here; construction fails with a NullPointerException if the lookup returns
        // null.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(\n\t\tcontext.con\u2026ttings.Secure.ANDROID_ID)");
        this.androidId = string;
        // Example: release 14 with values "a b" and "3.1" gives "os=android/14;app=a
        // b-android/3.1", which the whitespace removal below turns into
        // "os=android/14;app=ab-android/3.1".
        String format = new StringBuilder("os=android/").append((Object) Build.VERSION.RELEASE).append(";app=")
                .append((Object) headerInterceptorAgentNameProvider.getAuthToken()).append("-android/")
                .append((Object) headerInterceptorAgentNameProvider.getDeviceToken()).toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("\\s+", "pattern");
        Pattern compile = Pattern.compile("\\s+");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compile, "nativePattern");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "input");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "replacement");
        // Each run of whitespace is dropped, not replaced by a space, so separate words in the
        // inputs end up joined.
        String replaceAll = compile.matcher(format).replaceAll("");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        this.userAgent = replaceAll;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Request httpRequest = chain.request();
        Objects.requireNonNull(httpRequest);
        // The copy keeps the original URL, method, body and other headers; header() replaces any
        // existing value of the same name rather than adding a second one.
        Request.Builder builder = new Request.Builder(httpRequest);
        builder.header("x-user-agent", userAgent);
        builder.header("x-client-id", androidId);
        return chain.proceed(builder.build());
    }
}
