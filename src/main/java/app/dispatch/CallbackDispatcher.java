/*
 * Wraps one of many callback targets in a single object that implements several callback
 * interfaces. Each constructor stores the target with a fixed integer selector, and each interface
 * method either switches on selector or assumes one target type, then casts target back before
 * running that case. The cases send a gzip-compressed POST over HttpURLConnection and map the
 * outcome to a status result, group or decode cursor rows, delete report files after a task
 * succeeds, count down a latch, swap in a deferred component under a lock, and save a token expiry
 * time. Both fields are final, so a given instance only works through the method that handles its
 * selector; any other method fails its cast with ClassCastException.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import auth.FirebaseTokenFetcher;


import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.core.x_2;



import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.util2.AppLogger;


import m5.f_2;
import m5.h_2;


import app.dispatch.d_2;




import app.preferences.FirebaseAuthTokenExpirationPreference;
import app.preferences.FirebaseTokenPreference;
import app.preferences.PreferencesStore;




import u3.n_2;
import u3.r_2;
import kotlin.reflect.KProperty;

public final class CallbackDispatcher implements v3.b_2.a_2, n_2.d_2, n_2.b_2, w8.a_2.a_3, t8.k_2,
        s8.q_2.a_2, com.google.android.gms.tasks.SuccessContinuation, f_2, h_2 {

    // Selects which wrapped callback the shared interface methods run for.
    public final int selector;
    /**
     * The wrapped object; each method casts it to the type its case expects without checking, so
     * its runtime type must match the selector set beside it.
     */
    public final Object target;

    public CallbackDispatcher(SharedPreferences.Editor editor) {
        selector = 16;
        target = editor;
    }

    public CallbackDispatcher(SQLiteDatabase database) {
        selector = 4;
        target = database;
    }

    /**
     * Handled by then(Task) case 9, which hands this listener back once the task's result can be
     * read.
     */
    public CallbackDispatcher(com.google.firebase.firestore.a_2 listener) {
        selector = 9;
        target = listener;
    }

    /**
     * Used by then(Object), which casts target to this type without looking at selector.
     */
    public CallbackDispatcher(com.google.firebase.remoteconfig.internal.c_2.a_2 source) {
        selector = 15;
        target = source;
    }

    /**
     * apply case 5 fills this map in place and returns null, so the caller reads the grouped rows
     * from the same map it passed in.
     */
    public CallbackDispatcher(Map groups) {
        selector = 5;
        target = groups;
    }

    /**
     * then(Task) case 8 counts this latch down once for each completed task it is given.
     */
    public CallbackDispatcher(CountDownLatch latch) {
        selector = 8;
        target = latch;
    }

    /**
     * Used by b(Object), which saves the expiry value through the fetcher's store.
     */
    public CallbackDispatcher(FirebaseTokenFetcher fetcher) {
        selector = 19;
        target = fetcher;
    }

    /**
     * Handled by the default case of e(w8.b_2); calls from other threads are ordered by the lock
     * on this controller.
     */
    public CallbackDispatcher(m8.d_2 controller) {
        selector = 11;
        target = controller;
    }

    /**
     * Handled by apply case 0, which sends one HTTP request per call and reads its connection
     * settings from this transport.
     */
    public CallbackDispatcher(d_2 transport) {
        selector = 0;
        target = transport;
    }

    public CallbackDispatcher(o8.g0_2 mapper) {
        selector = 12;
        target = mapper;
    }

    /**
     * Handled by the default case of apply, which decodes one blob column of the current cursor
     * row.
     */
    public CallbackDispatcher(o8.j0_2 decoder) {
        selector = 13;
        target = decoder;
    }

    public CallbackDispatcher(r7.c_2 holder) {
        selector = 6;
        target = holder;
    }

    public CallbackDispatcher(s8.s_2.c_2 sink) {
        selector = 14;
        target = sink;
    }

    /**
     * Handled by the default case of c(), which walks the dispatcher's jobs.
     */
    public CallbackDispatcher(t3.l_2 dispatcher) {
        selector = 2;
        target = dispatcher;
    }

    public CallbackDispatcher(u3.c_2 runner) {
        selector = 1;
        target = runner;
    }

    public CallbackDispatcher(r_2 store) {
        selector = 3;
        target = store;
    }

    /**
     * Handled by then(Task) case 7.
     */
    public CallbackDispatcher(u7.m0_2 enqueuer) {
        selector = 7;
        target = enqueuer;
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object input) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 source = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.target;
        com.google.firebase.remoteconfig.internal.b_2 config = (com.google.firebase.remoteconfig.internal.b_2) input;
        int[] indexes = com.google.firebase.remoteconfig.internal.c_2.j_4;
        // The result is already complete when returned and always holds the wrapped source,
        // whatever input was; input must still be of the cast type or the cast above throws.
        return com.google.android.gms.tasks.Tasks.forResult(source);
    }

    @Override
    public Object c() {
        switch (selector) {
            case 1:
                return ((u3.c_2) target).k();
            default:
                {
                    t3.l_2 dispatcher = (t3.l_2) target;
                    // Each job from dispatcher.b.R() goes to dispatcher.c.b with the constant 1,
                    // in iteration order; null is returned once the loop ends.
                    for (p3.i_2 job : dispatcher.b.R()) {
                        dispatcher.c.b(job, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        switch (this.selector) {
            case 7:
                {
                    u7.m0_2 enqueuer = (u7.m0_2) this.target;
                    Objects.requireNonNull(enqueuer);
                    // The result is read and the files removed only when task.q() is true;
                    // otherwise a warning carries task.l() and the method returns false.
                    boolean succeeded = task.q();
                    boolean enqueued = false;
                    if (succeeded) {
                        u7.a0_2 result = (u7.a0_2) task.getResult();
                        String message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(result.b()).toString();
                        // Level 3 is Log.DEBUG, so the success message is built every time but
                        // written only when debug logging is enabled for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null);
                        }
                        z7.e_2 files = enqueuer.b;
                        String reportId = result.b();
                        // One filter built from the report id and 0 is applied to files.c, files.e
                        // and files.d; z7.e_2.a merges the three matches and each file is deleted.
                        z7.b_2 filter = new z7.b_2(reportId, 0);
                        for (File file : (ArrayList<File>) (ArrayList) z7.e_2.a(
                                z7.e_2.e(files.c, filter), z7.e_2.e(files.e, filter),
                                z7.e_2.e(files.d, filter))) {
                            file.delete();
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.l());
                    }
                    // Returns Boolean true only after the deletion loop has run; the failure path
                    // returns false and deletes nothing.
                    return enqueued;
                }
            case 8:
                {
                    CountDownLatch latch = (CountDownLatch) this.target;
                    ExecutorService executor = u7.p0_2.a;
                    // A thread blocked in latch.await() is released when the count reaches zero;
                    // with a latch made with count 2, the second completed task releases it.
                    latch.countDown();
                    return null;
                }
            case 9:
                {
                    com.google.firebase.firestore.a_2 listener = (com.google.firebase.firestore.a_2) this.target;
                    // getResult throws if the task failed, so listener is returned only after
                    // success; the result value itself is discarded.
                    task.getResult();
                    return listener;
                }
            default:
                {
                    com.google.firebase.firestore.f_2 source = (com.google.firebase.firestore.f_2) this.target;
                    // Builds a new f_2 from source.a and source.b, then pairs it with the task
                    // result, cast to x_2, and source.b again.
                    return new com.google.firebase.firestore.h_2(
                            new com.google.firebase.firestore.f_2(source.a, source.b),
                            (x_2) task.getResult(), source.b);
                }
        }
    }

    @Override
    public Object apply(Object input) {
        // Every case runs inside this try, so any throwable, checked or not, leaves apply
        // unchanged through rethrow.
        try {
            switch (selector) {
                case 0:
                    {
                        d_2 transport = (d_2) this.target;
                        d_2.a_2 request = (d_2.a_2) input;
                        Objects.requireNonNull(transport);
                        qi.a_2.g("CctTransportBackend", "Making request to: %s", request.a);
                        // request.a is the target URL; it is logged first so the destination shows
                        // up even if opening the connection fails.
                        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                        // Connect timeout is a fixed 30000 ms (30 s); read timeout comes from
                        // transport.g.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(transport.g);
                        connection.setDoOutput(true);
                        // Redirects are not followed automatically, so a 301, 302 or 307 reaches
                        // the status check below and is returned with its Location URL.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.c;
                        // The API key header is sent only when request.c is non-null; otherwise
                        // the request goes without it.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        // The nested labeled blocks sort failures: leaving connectFailure logs and
                        // returns 500, leaving encodeFailure logs and returns 400, and leaving
                        // writeFailure closes outputStream and rethrows pendingError so it can be
                        // sorted again.
                        IOException connectError;
                        connectFailure: {
                            Exception encodeError;
                            encodeFailure: {
                                OutputStream outputStream;
                                Throwable pendingError;
                                writeFailure: {
                                    OutputStream gzipStream;
                                    try {
                                        outputStream = connection.getOutputStream();
                                        try {
                                            // The GZIPOutputStream constructor writes the gzip
                                            // header to the connection stream at once, so it can
                                            // fail here.
                                            gzipStream = new GZIPOutputStream(outputStream);
                                        } catch (Throwable failure) {
                                            pendingError = failure;
                                            break writeFailure;
                                        }
                                    } catch (ConnectException | UnknownHostException failure) {
                                        connectError = failure;
                                        break connectFailure;
                                    } catch (h8.c_2 | IOException failure) {
                                        encodeError = failure;
                                        break encodeFailure;
                                    }
                                    try {
                                        h8.a_2 encoder = transport.a;
                                        o3.o_2 payload = request.b;
                                        // The encoder writes payload as text through a
                                        // BufferedWriter over the gzip stream, so the body is
                                        // compressed as it is written.
                                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                                        ((j8.d_2) encoder).a(payload, writer);
                                    } catch (Throwable failure) {
                                        // On an encoding failure the gzip stream is still closed,
                                        // any close error is attached to the first failure as
                                        // suppressed, and the first failure is kept as
                                        // pendingError.
                                        try {
                                            gzipStream.close();
                                        } catch (Throwable closeFailure) {
                                            try {
                                                failure.addSuppressed(closeFailure);
                                            } catch (Throwable addFailure) {
                                                pendingError = addFailure;
                                                break writeFailure;
                                            }
                                        }
                                        try {
                                            // Throwing and catching at once only moves failure
                                            // into pendingError so the labeled break can carry it
                                            // out.
                                            throw failure;
                                        } catch (Throwable closeFailure) {
                                            pendingError = closeFailure;
                                            break writeFailure;
                                        }
                                    }
                                    try {
                                        // Closing the gzip stream writes its trailer; a failure
                                        // here also ends up as pendingError.
                                        gzipStream.close();
                                    } catch (Throwable failure) {
                                        pendingError = failure;
                                        break writeFailure;
                                    }
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (ConnectException | UnknownHostException failure) {
                                            connectError = failure;
                                            break connectFailure;
                                        } catch (h8.c_2 | IOException failure) {
                                            encodeError = failure;
                                            break encodeFailure;
                                        }
                                    }
                                    // From here on an IOException is not mapped to 400 or 500; it
                                    // propagates out of apply through rethrow.
                                    int responseCode = connection.getResponseCode();
                                    qi.a_2.p("CctTransportBackend", "Status Code: " + responseCode);
                                    qi.a_2.p("CctTransportBackend",
                                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                                    qi.a_2.p("CctTransportBackend",
                                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                                    // Only 301, 302 and 307 count as redirects; any other code but
                                    // 200 returns at once, e.g. 404 gives (404, null, 0) and 308
                                    // gives (308, null, 0).
                                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                                        if (responseCode != 200) {
                                            return new d_2.b_2(responseCode, null, 0L);
                                        }
                                        d_2.b_2 result;
                                        try (InputStream inputStream = connection.getInputStream()) {
                                            InputStream responseStream;
                                            // The body is gunzipped only when the server labels it
                                            // gzip; any other or missing Content-Encoding is read
                                            // as is.
                                            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                                responseStream = new GZIPInputStream(inputStream);
                                            } else {
                                                responseStream = inputStream;
                                            }
                                            try {
                                                // o3.s_2.a parses the body, and the long field a of
                                                // the parsed value becomes the third field of a 200
                                                // result.
                                                long waitMillis = ((o3.m_2) o3.s_2.a(
                                                        new BufferedReader(new InputStreamReader(responseStream)))).a;
                                                result = new d_2.b_2(responseCode, null, waitMillis);
                                            } catch (Throwable failure) {
                                                // If parsing fails the response stream is closed, a
                                                // close error is added as suppressed, and the parse
                                                // failure is rethrown.
                                                if (responseStream != null) {
                                                    try {
                                                        responseStream.close();
                                                    } catch (Throwable closeFailure) {
                                                        failure.addSuppressed(closeFailure);
                                                    }
                                                }
                                                throw failure;
                                            }
                                            // try-with-resources then closes inputStream again
                                            // after this explicit close of the wrapping stream.
                                            if (responseStream != null) {
                                                responseStream.close();
                                            }
                                        }
                                        return result;
                                    }
                                    // A missing or malformed Location header makes new URL throw
                                    // MalformedURLException, which no labeled block catches, so it
                                    // leaves apply through rethrow.
                                    String headerField = connection.getHeaderField("Location");
                                    return new d_2.b_2(responseCode, new URL(headerField), 0L);
                                }
                                // outputStream is closed before pendingError is rethrown;
                                // connect-type errors then go to 500, encode and other
                                // IOExceptions to 400, and anything else propagates.
                                try {
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (Throwable failure) {
                                            pendingError.addSuppressed(failure);
                                        }
                                    }
                                    throw pendingError;
                                } catch (ConnectException | UnknownHostException failure) {
                                    connectError = failure;
                                    break connectFailure;
                                } catch (h8.c_2 | IOException failure) {
                                    encodeError = failure;
                                }
                            }
                            // Encoding or write failures give status 400 with no redirect URL and
                            // 0 in the third field.
                            qi.a_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                            return new d_2.b_2(400, null, 0L);
                        }
                        qi.a_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        // Connection failures give status 500 with no redirect URL and 0.
                        return new d_2.b_2(500, null, 0L);
                    }
                case 5:
                    {
                        Map groups = (Map) this.target;
                        Cursor cursor = (Cursor) input;
                        m3.b_2 encoding = n_2.u;
                        // Reads every row left in the cursor: column 0 is the key and columns 1
                        // and 2 fill the entry; e.g. rows (7,"a","b") and (7,"c","d") leave groups
                        // holding two entries under key 7.
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(0);
                            // key is boxed to Long for get and put, so the map must be keyed by
                            // Long or lookups miss and each row opens a new set.
                            Set bucket = (Set) groups.get(key);
                            if (bucket == null) {
                                bucket = new HashSet<>();
                                groups.put(key, bucket);
                            }
                            bucket.add(new n_2.c_2(cursor.getString(1), cursor.getString(2), null));
                        }
                        return null;
                    }
                case 12:
                    {
                        o8.g0_2 mapper = (o8.g0_2) this.target;
                        Cursor cursor = (Cursor) input;
                        Objects.requireNonNull(mapper);
                        // Reads only the current row, int column 0 and blob column 1; the caller
                        // positions the cursor.
                        return mapper.m(cursor.getInt(0), cursor.getBlob(1));
                    }
                default:
                    {
                        o8.j0_2 decoder = (o8.j0_2) this.target;
                        Cursor cursor = (Cursor) input;
                        Objects.requireNonNull(decoder);
                        // Decodes blob column 0 of the current row only; moving the cursor is left
                        // to the caller.
                        return decoder.f(cursor.getBlob(0));
                    }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw in front of the call lets the compiler treat
            // this path as ending apply.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void b(Object input) {
        FirebaseTokenFetcher fetcher = (FirebaseTokenFetcher) this.target;
        n7.o_2 tokenResult = (n7.o_2) input;
        // Throws if fetcher is null, before anything is logged or saved.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetcher, "this$0");
        // Stores tokenResult.a() multiplied by 1000, e.g. 1700 is saved as 1700000; a null result
        // saves null under the expiry preference.
        AppLogger.info("BUSINESS", "Firebase token fetched successful");
        ((PreferencesStore) fetcher.store).save(FirebaseAuthTokenExpirationPreference.INSTANCE,
                tokenResult == null ? null : Long.valueOf(tokenResult.a() * 1000));
    }

    @Override
    public void e(w8.b_2 deferred) {
        switch (selector) {
            case 6:
                {
                    r7.c_2 holder = (r7.c_2) this.target;
                    Objects.requireNonNull(holder);
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                    }
                    // Stores the deferred value, cast to r7.a_2, in holder.b after the optional
                    // debug log.
                    holder.b.set((r7.a_2) deferred.get());
                    return;
                }
            default:
                {
                    m8.d_2 controller = (m8.d_2) this.target;
                    // The lock makes the new b, the call to e() and the b.b(controller.a) call one
                    // step for other code locking controller; b is assigned first because both
                    // calls after it use the new value.
                    synchronized (controller) {
                        controller.b = (o7.b_2) deferred.get();
                        controller.e();
                        controller.b.b(controller.a);
                    }
                    return;
                }
        }
    }

    // Rethrows any throwable without declaring it, so checked I/O errors pass through apply.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw,
        // while the real checked throwable goes out unchanged.
        throw (T) thrown;
    }
}
