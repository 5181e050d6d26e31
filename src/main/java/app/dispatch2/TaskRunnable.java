/*
 * Packs one of eleven deferred jobs into a single Runnable. Each constructor stores up to three
 * objects in receiver, payload and callback and fixes a taskType, and run() switches on that
 * number to cast the fields back and perform the job. The jobs are: passing listener values to a
 * delegate, writing mutations locally and registering their completion, allocating a listen
 * target, forwarding a config value, saving and zipping view-hierarchy images, sending a features
 * request, filling prompt and notice views, and delivering HTTP results. All fields are final, so
 * an instance can be queued on any executor.
 */
package app.dispatch2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import attachments.AttachmentRegistry;

import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.core.i_2;
import com.google.firebase.firestore.core.u_2;

import consumer.ConfigConsumer;

import kotlin.jvm.functions.Function0;

import app.ui.ViewInfo;

import retrofit2.Callback;
import http.ExecutorCallAdapter;
import retrofit2.Response;

import inspector.ViewInspectionTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import local.LocalDataStore;
import local.LocalWriteOutcome;
import local.TargetPurpose;
import local.TargetRecord;

import mutation.WriteMutation;

import network.NetworkRequest;

import notice.NoticePresenter;

import org.json.JSONException;

import prompt.PromptPresenter;

import reporting.AttachmentHandler;

import tasks.CompletionSource;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs; set by the constructor that was used.
    public final int taskType;
    /**
     * Object the job acts on, such as the listener wrapper, store, presenter or inspection task;
     * run() casts it back to the type its constructor took.
     */
    public final Object receiver;
    /**
     * Main input of the job, such as the value, mutation list, allocation, key, activity, view
     * node, params, title or HTTP callback, depending on taskType.
     */
    public final Object payload;
    /**
     * Third argument. Despite its name it holds a callback only for some types; elsewhere it holds
     * an error, a container, a message string, a throwable or a response.
     */
    public final Object callback;

    /**
     * Type 0 keeps the value and its error together, so run() passes both to the delegate in one
     * call.
     */
    public TaskRunnable(ExecutorCallback executorCallback, Object obj, c_2 error) {
        this.taskType = 0;
        this.receiver = executorCallback;
        this.payload = obj;
        this.callback = error;
    }

    /**
     * Type 2 fills in the given allocation object instead of returning anything, so its results
     * are visible only through that object's fields.
     */
    public TaskRunnable(LocalDataStore store, LocalDataStore.TargetAllocation allocation, AddressMapPresenter addressMapPresenter) {
        this.taskType = 2;
        this.receiver = store;
        this.payload = allocation;
        this.callback = addressMapPresenter;
    }

    public TaskRunnable(ConfigConsumer configConsumer, String key, com.google.firebase.remoteconfig.internal.b_2 container) {
        this.taskType = 3;
        this.receiver = configConsumer;
        this.payload = key;
        this.callback = container;
    }

    /**
     * This is type 1 even though it is declared after types 2 and 3; the stored number, not the
     * order of constructors, picks the branch.
     */
    public TaskRunnable(i_2 client, List list, CompletionSource completionSource) {
        this.taskType = 1;
        this.receiver = client;
        this.payload = list;
        this.callback = completionSource;
    }

    public TaskRunnable(ViewInfo viewInfo, Activity activity, Function0 onCompleted) {
        this.taskType = 4;
        this.receiver = viewInfo;
        this.payload = activity;
        this.callback = onCompleted;
    }

    public TaskRunnable(ViewInspectionTask inspectionTask, ViewInfo viewInfo, Function0 onCompleted) {
        this.taskType = 5;
        this.receiver = inspectionTask;
        this.payload = viewInfo;
        this.callback = onCompleted;
    }

    public TaskRunnable(features.FeaturesService service, settings.FeaturesParams params, NetworkRequest.Callbacks callbacks) {
        this.taskType = 6;
        this.receiver = service;
        this.payload = params;
        this.callback = callbacks;
    }

    public TaskRunnable(PromptPresenter presenter, String title, String param) {
        this.taskType = 7;
        this.receiver = presenter;
        this.payload = title;
        this.callback = param;
    }

    /**
     * Types 7 and 8 take the same argument types after the first, so overload resolution picks
     * between them by the presenter class alone.
     */
    public TaskRunnable(NoticePresenter presenter, String title, String param) {
        this.taskType = 8;
        this.receiver = presenter;
        this.payload = title;
        this.callback = param;
    }

    /**
     * Types 9 and 10 differ only in their last parameter, Throwable or Response; a bare null
     * literal there would make the call ambiguous.
     */
    public TaskRunnable(ExecutorCallAdapter.ExecutorCall.ForwardingListener forwardingListener, Callback listener, Throwable throwable) {
        this.taskType = 9;
        this.receiver = forwardingListener;
        this.payload = listener;
        this.callback = throwable;
    }

    public TaskRunnable(ExecutorCallAdapter.ExecutorCall.ForwardingListener forwardingListener, Callback listener, Response response) {
        this.taskType = 10;
        this.receiver = forwardingListener;
        this.payload = listener;
        this.callback = response;
    }

    @Override
    public final void run() {
        // Each branch must cast the fields to the exact types its constructor stored; a mismatched
        // taskType would throw ClassCastException.
        switch (this.taskType) {
            case 0:
                ExecutorCallback executorCallback = (ExecutorCallback) this.receiver;
                Object result = this.payload;
                c_2 error = (c_2) this.callback;
                // The flag is read when the task runs, not when it was queued, so setting enabled
                // after onValue queued a value still drops that value.
                if (!executorCallback.enabled) {
                    executorCallback.delegate.onValue(result, error);
                    return;
                }
                return;
            case 1:
                i_2 client = (i_2) this.receiver;
                List list = (List) this.payload;
                CompletionSource completionSource = (CompletionSource) this.callback;
                u_2 engine = client.f;
                engine.g("writeMutations");
                LocalDataStore localStore = engine.a;
                // Throws NullPointerException before any timestamp or transaction work if the
                // engine has no local store.
                Objects.requireNonNull(localStore);
                // One timestamp serves the whole batch, so every mutation in the list shares the
                // same local write time.
                time.Timestamp offlineWriteTime = new time.Timestamp(new java.util.Date());
                // Keys go into a set, so mutations on the same document add that key once; for
                // example, three mutations touching two documents give a set of size two.
                HashSet hashSet = new HashSet();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    hashSet.add(((WriteMutation) it.next()).key);
                }
                // The transaction gets the store, key set, mutations and time through
                // ContextWrapper2 and yields the outcome that carries the batch id and the
                // resulting changes.
                LocalWriteOutcome writeOutcome = (LocalWriteOutcome) localStore.persistence.runTransaction("Locally write mutations", new ContextWrapper2(localStore, hashSet, list, offlineWriteTime));
                int i = writeOutcome.batchId;
                // Completion sources sit in a nested map: the outer map is keyed by engine.m, and
                // the inner map is created on first use and keyed by batch id.
                Map<Integer, CompletionSource<Void>> map = engine.j.get(engine.m);
                if (map == null) {
                    map = new HashMap<>();
                    engine.j.put(engine.m, map);
                }
                // If the same batch id appears twice under one outer key, the earlier source is
                // replaced, because Map.put overwrites.
                map.put(i, completionSource);
                // Runs only after the completion source is stored, so it is already in the map at
                // this point.
                engine.h(writeOutcome.changes, null);
                engine.b.c();
                return;
            case 2:
                LocalDataStore store = (LocalDataStore) this.receiver;
                LocalDataStore.TargetAllocation allocation = (LocalDataStore.TargetAllocation) this.payload;
                AddressMapPresenter addressMapPresenter = (AddressMapPresenter) this.callback;
                // The id is taken from the store's generator and written into the allocation
                // first, because the TargetRecord built next needs it.
                allocation.targetId = store.targetIdGenerator.nextId();
                // The record ties the presenter to that id and to the persistence layer's current
                // sequence number, with purpose LISTEN.
                allocation.targetData = new TargetRecord(addressMapPresenter, allocation.targetId, store.persistence.referenceDelegate().currentSequenceNumber(), TargetPurpose.LISTEN);
                // The record is added to the target cache only once it is complete.
                store.targetCache.addTarget(allocation.targetData);
                return;
            case 3:
                ConfigConsumer configConsumer = (ConfigConsumer) this.receiver;
                String key = (String) this.payload;
                com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) this.callback;
                Pattern pattern = config.ConfigParameterHandler.VALUE_PATTERN;
                // Hands the key and container straight to the consumer.
                configConsumer.accept(key, container);
                return;
            case 4:
                ViewInfo seedViewHierarchy = (ViewInfo) this.receiver;
                Activity activity = (Activity) this.payload;
                Function0 onTaskCompletedCallback = (Function0) this.callback;
                logging.Logger2.log("ActivityViewInspectorTask", "doOnCompleted called, time in MS: " + System.currentTimeMillis());
                Uri uri = null;
                // Holding the CharsetUtils class lock keeps two zip runs in this process from
                // interleaving.
                synchronized (disk.CharsetUtils.class) {
                    View view = seedViewHierarchy.view;
                    // With no view or no context the zip step is skipped and uri stays null, so no
                    // attachment is added; the images-directory call and the callback below still
                    // run.
                    if (view != null && view.getContext() != null) {
                        logging.Logger2.log("ViewHierarchyDiskUtils", "zip viewHierarchy images just started, time in MS: " + System.currentTimeMillis());
                        ZipOutputStream zipOutputStream = null;
                        try {
                            // The file name carries the current milliseconds, so each run creates
                            // a new zip in the directory returned for that context.
                            File file = new File(com.instabug.library.internal.storage.a_2.f(view.getContext()) + ((Object) File.separator) + "view_hierarchy_attachment_" + System.currentTimeMillis() + ".zip");
                            zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
                            // Each saved view image goes into the zip and is then deleted from disk.
                            for (ViewInfo viewInfo : hierarchy.ViewInfoUtils.flatten(seedViewHierarchy)) {
                                Uri imageUri = viewInfo.imageUri;
                                // Nodes without a saved image are skipped; for example, a tree of
                                // five nodes where three have imageUri yields a zip with three
                                // entries named after their identifiers.
                                if (imageUri != null && imageUri.getPath() != null) {
                                    File file2 = new File(viewInfo.imageUri.getPath());
                                    zipOutputStream.putNextEntry(new ZipEntry(viewInfo.identifier + ".png"));
                                    disk.CharsetUtils.writeToZip(file2, zipOutputStream);
                                    zipOutputStream.closeEntry();
                                    // A failed delete raises no error; the image stays on disk and
                                    // only the success log is missing.
                                    if (file2.delete()) {
                                        logging.Logger2.log("ViewHierarchyDiskUtils", "file zipped successfully, path: " + ((Object) file2.getPath()) + ", time in MS: " + System.currentTimeMillis());
                                    }
                                }
                            }
                            logging.Logger2.log("ViewHierarchyDiskUtils", "zip viewHierarchy images done successfully, path: " + ((Object) file.getPath()) + ", time in MS: " + System.currentTimeMillis());
                            // Set only after every entry is written, so an IOException anywhere in
                            // the loop leaves uri null and the partly written zip is not attached.
                            uri = Uri.fromFile(file);
                        } catch (IOException e) {
                            logging.Logger2.logError("ViewHierarchyDiskUtils", "zip viewHierarchy images got error: " + ((Object) e.getMessage()) + ", time in MS: " + System.currentTimeMillis(), e);
                        } finally {
                            // Closing here also finishes the zip stream. A failure to close is
                            // only printed and does not clear a uri that was already set.
                            if (zipOutputStream != null) {
                                try {
                                    zipOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if (uri != null) {
                    logging.Logger2.log("ActivityViewInspectorTask", "viewHierarchy images zipped successfully, zip file uri: " + uri + ", time in MS: " + System.currentTimeMillis());
                }
                // An attachment is added only when a handler is registered and the zip produced a
                // uri.
                if (AttachmentRegistry.getInstance().handler != null && uri != null) {
                    AttachmentHandler attachmentHandler = AttachmentRegistry.getInstance().handler;
                    if (attachmentHandler != null) {
                        attachmentHandler.addAttachment(uri, com.instabug.library.model.Attachment.Type.VIEW_HIERARCHY, false);
                    }
                }
                // Called with the activity's images directory whether or not zipping succeeded.
                com.instabug.library.internal.storage.a_2.a(disk.CharsetUtils.imagesDirectory(activity));
                // The completion callback runs on every path through this branch, including a
                // skipped or failed zip.
                onTaskCompletedCallback.invoke();
                return;
            case 5:
                ViewInspectionTask inspectionTask = (ViewInspectionTask) this.receiver;
                ViewInfo viewHierarchy = (ViewInfo) this.payload;
                Function0 onTaskCompletedCallback2 = (Function0) this.callback;
                // A cancelled task does nothing, and the completion callback is never invoked.
                if (!inspectionTask.cancelled) {
                    // Without a snapshot there is nothing to save, so the branch goes straight to
                    // the callback.
                    if (viewHierarchy.snapshot != null) {
                        logging.Logger2.log("ActivityViewInspectorTask", "viewHierarchy image not equal null, starting save image on disk, viewHierarchyId: " + viewHierarchy.identifier + ", time in MS: " + System.currentTimeMillis());
                        View view2 = viewHierarchy.view;
                        if (view2 != null) {
                            // The PNG is named by the node's identifier inside the images
                            // directory for the view's context, matching the identifier-based
                            // entry names used by the zip branch.
                            File file4 = new File(disk.CharsetUtils.imagesDirectory(view2.getContext()).getAbsolutePath() + File.separator + viewHierarchy.identifier + ".png");
                            try {
                                Bitmap snapshot = viewHierarchy.snapshot;
                                if (snapshot != null) {
                                    com.instabug.library.internal.storage.a_2.g(snapshot, file4);
                                    // imageUri is assigned only when the save call returns without
                                    // an IOException; otherwise it keeps its earlier value, and
                                    // the zip branch skips the node if that value is null.
                                    viewHierarchy.imageUri = Uri.fromFile(file4);
                                } else {
                                    logging.Logger2.log("ViewHierarchyDiskUtils", "trying to save a null value bitmap, time in MS: " + System.currentTimeMillis());
                                }
                            } catch (IOException e) {
                                logging.Logger2.logError("ViewHierarchyDiskUtils", "save viewHierarchy image got error: " + ((Object) e.getMessage()) + ", time in MS: " + System.currentTimeMillis(), e);
                            }
                        }
                        // The bitmap reference is cleared even if the view was null or saving
                        // failed, so a second run finds no snapshot and saves nothing.
                        viewHierarchy.snapshot = null;
                        logging.Logger2.log("ActivityViewInspectorTask", "view hierarchy image saved successfully, uri: " + viewHierarchy.imageUri);
                    }
                    onTaskCompletedCallback2.invoke();
                    return;
                }
                return;
            case 6:
                features.FeaturesService service = (features.FeaturesService) this.receiver;
                settings.FeaturesParams featuresDispatchParams = (settings.FeaturesParams) this.payload;
                NetworkRequest.Callbacks callback = (NetworkRequest.Callbacks) this.callback;
                // Throws before any request is built if the service is null.
                Objects.requireNonNull(service);
                try {
                    // Building the request can throw JSONException, which is routed to
                    // callbacks.onFailed instead of escaping from run().
                    NetworkRequest request = service.buildRequest(featuresDispatchParams);
                    features.FeaturesRequestCallback requestCallback = new features.FeaturesRequestCallback(callback);
                    // Returns right after handing the request to the network manager; this branch
                    // does not wait for a result.
                    service.networkManager.doRequest("FEATURES_REQUEST", 1, request, requestCallback);
                    return;
                } catch (JSONException e) {
                    callback.onFailed(e);
                    return;
                }
            case 7:
                PromptPresenter presenter = (PromptPresenter) this.receiver;
                String title = (String) this.payload;
                String param = (String) this.callback;
                prompt.PromptView promptView = presenter.view;
                // A presenter with no view attached ignores the update, so the title and message
                // are only ever set together.
                if (promptView != null) {
                    promptView.setTitle(title);
                    presenter.view.setMessage(param);
                    return;
                }
                return;
            case 8:
                NoticePresenter noticePresenter = (NoticePresenter) this.receiver;
                String noticeTitle = (String) this.payload;
                String param2 = (String) this.callback;
                notice.NoticeView noticeView = noticePresenter.view;
                // Follows the same pattern as the prompt branch: nothing happens while the notice
                // presenter has no view.
                if (noticeView != null) {
                    noticeView.setTitle(noticeTitle);
                    noticePresenter.view.setMessage(param2);
                    return;
                }
                return;
            case 9:
                ExecutorCallAdapter.ExecutorCall.ForwardingListener forwardingListener = (ExecutorCallAdapter.ExecutorCall.ForwardingListener) this.receiver;
                ((Callback) this.payload).onFailure(forwardingListener.outer, (Throwable) this.callback);
                return;
            // Handles taskType 10, the only value the constructors set that has no case of its
            // own.
            default:
                ExecutorCallAdapter.ExecutorCall.ForwardingListener forwardingListener2 = (ExecutorCallAdapter.ExecutorCall.ForwardingListener) this.receiver;
                Callback callback2 = (Callback) this.payload;
                Response response = (Response) this.callback;
                ExecutorCallAdapter.ExecutorCall outerCall = forwardingListener2.outer;
                // Cancellation is checked at delivery time. If the wrapped call has been
                // cancelled, the callback gets an IOException with the message Canceled instead of
                // the response.
                if (outerCall.call.isCanceled()) {
                    callback2.onFailure(outerCall, new IOException("Canceled"));
                    return;
                } else {
                    callback2.onResponse(outerCall, response);
                    return;
                }
        }
    }
}
