package network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A request of the bug-reporting SDK to its servers: either an endpoint of the SDK's API or a
 * full url, with its method and parameters. Built once from a {@link Builder}; the answer comes
 * back through a {@link Callback}.
 */
public class Request {

    public final String endpoint;
    public final String url;
    public final String method;
    public final List<Param<?>> parameters;
    public final boolean cacheable;
    public final boolean retryOnFailure;
    public final boolean retriesEnabled;
    public final boolean responseTrackingDisabled;

    public Request(Builder builder) {
        this.endpoint = builder.endpoint;
        this.url = builder.url;
        this.method = builder.method;
        this.parameters = Collections.unmodifiableList(new ArrayList<>(builder.parameters));
        this.cacheable = builder.cacheable;
        this.retryOnFailure = builder.retryOnFailure;
        this.retriesEnabled = builder.retriesEnabled;
        this.responseTrackingDisabled = builder.responseTrackingDisabled;
    }

    /**
     * Callers set the fields they need. A request is cacheable and retried unless turned off.
     */
    public static class Builder {
        public String endpoint;
        public String url;
        public String method;
        public final List<Param<?>> parameters = new ArrayList<>();
        public boolean cacheable = true;
        public boolean retryOnFailure = true;
        public boolean retriesEnabled = true;
        public boolean responseTrackingDisabled;

        public Builder addParameter(Param<?> param) {
            parameters.add(param);
            return this;
        }
    }

    /**
     * The answer to a request: its response on success, the error otherwise.
     */
    public interface Callback<T, E> {
        void onSuccess(T response);

        void onError(E error);
    }
}
