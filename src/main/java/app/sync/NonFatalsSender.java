/*
 * Contract for sending a batch of non-fatal reports and reporting the outcome through a callback.
 */
package app.sync;

import com.instabug.library.networkv2.RequestResponse;

import java.util.List;

import nonfatal.NonFatalReport;

import network.Request;

public interface NonFatalsSender {
    void sync(List<NonFatalReport> reports, Request.Callback<RequestResponse, Throwable> callback);
}
