/*
 * Bundles many small deferred actions into one Runnable. Each constructor fixes type and stores
 * two arguments in first and second, and run() switches on type, casts those fields back and
 * performs the matching action. The actions include handing on messages, reading a locked value
 * for a callback, reporting load errors, loading HTML, forwarding events and statuses,
 * rescheduling work on executors, copying a stream into a file descriptor and completing
 * continuation tasks. run() reads the fields only by position and cast, so each constructor and
 * its branch must agree on which object sits in which field.
 */
package app.media;

import android.os.ParcelFileDescriptor;

import async.ContinuationRunner;
import async.ExecutionFailure;
import async.PendingTask;
import async.SuccessCallback;
import async.SuccessListenerRecord;
import async.TaskResult;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.kc;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.x9;

import dispatch.DeferredRunnable;
import support.Variant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class DeliveryRunnable implements Runnable {
    /**
     * Picks the branch run() takes: 0 to 20 each have a case, and 21 or any other value falls
     * through to deliverPendingResult.
     */
    public final int type;
    /**
     * Its runtime class depends on type, and several constructors store their second parameter
     * here, so check the constructor before changing a cast.
     */
    public final Object first;
    public final Object second;

    public DeliveryRunnable(i0_2 first, n0_2 second) {
        super();
        type = 0;
        this.first = first;
        this.second = second;
    }
    
    public DeliveryRunnable(t0_2 source, StateCallback callback) {
        type = 1;
        this.first = source;
        this.second = callback;
    }

    /**
     * Completes the continuation's result task with the pending task's result. The record's lock
     * is held across both the null check and the use of callback. When callback is null, nothing
     * is delivered.
     */
    private final void deliverPendingResult() {
        synchronized (((SuccessListenerRecord) this.second).lock) {
            if (((SuccessListenerRecord) this.second).callback != null) {
                SuccessCallback callback = ((SuccessListenerRecord) this.second).callback;
                Object result = ((PendingTask) this.first).getResult();
                ((ContinuationRunner) callback).resultTask.setResult(result);
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                n0_2 message = (n0_2) this.second;
                try {
                    i0_2.I(message);
                    return;
                } catch (DeliveryException e) {
                    b1_2.c(
                            "ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.",
                            e);
                    // After b1_2.c gets a tag, a message and the exception, the failure is
                    // rethrown unchecked so it reaches the thread running this.
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                t0_2 source = (t0_2) this.first;
                StateCallback callback = (StateCallback) this.second;
                int value;
                // j is read while holding source.i, but onState runs after the lock is released,
                // so the callback gets a snapshot and does not hold i.
                synchronized (source.i) {
                    value = source.j;
                }
                callback.onState(value);
                return;
            }
            case 2:
                // Briefly takes the barrier's lock.
                synchronized ((Barrier) this.first) {
                }
                return;
            case 3: {
                LoadListener listener = ((x1_2) this.second).k;
                IOException error = (IOException) this.first;
                te loader = (te) listener;
                LoadReporter reporter = loader.s;
                // With no reporter the error is dropped; otherwise loader.n.k chooses which
                // reporter method and event name are used.
                if (reporter != null) {
                    if (loader.n.k) {
                        reporter.onException("onLoadException", error);
                    } else {
                        reporter.onError("onLoadError", error);
                    }
                }
                return;
            }
            case 4:
                break;
            case 5: {
                x9 view = (x9) this.first;
                String html = (String) this.second;
                // Loads the string into view.g as a text/html page encoded in UTF-8.
                view.g.loadData(html, "text/html", "UTF-8");
                break;
            }
            case 6: {
                PlayerAdapter adapter = (PlayerAdapter) this.first;
                String extra = (String) this.second;
                me listener = adapter.listener;
                // A null listener means the extra is not reported.
                if (listener != null) {
                    ((ne) listener).c("exception", "what", "ExoPlayerAdapter exception", "extra", extra);
                }
                return;
            }
            case 7: {
                MessageSender sender = (CacheEventSource) this.first;
                Map map = (Map) this.second;
                // Forwards the map unchanged under a fixed event name, through the source viewed
                // as a MessageSender.
                sender.send("onGcacheInfoEvent", map);
                return;
            }
            case 8: {
                mf owner = (mf) this.first;
                Runnable callback = (Runnable) this.second;
                TaskExecutor executor = ExecutorPool.secondary;
                // Wraps owner and callback so that the callback runs on ExecutorPool.secondary's
                // executor, not on the thread running this.
                DeferredRunnable deferred = new DeferredRunnable(owner, callback);
                ((ExecutorHolder) executor).executor.execute(deferred);
                return;
            }
            // Passes the JSON object to the cf in first under a fixed name.
            case 9:
                ((cf) this.first).F("AFMA_updateActiveView", (JSONObject) this.second);
                return;
            case 10: {
                StatusHolder holder = (StatusHolder) this.first;
                StatusUpdate update = (StatusUpdate) this.second;
                // If holder is null, this throws NullPointerException before any other step.
                Objects.requireNonNull(holder);
                // Taking and releasing update's monitor waits for any thread that holds it. It
                // also makes writes done under that monitor visible before onStatus reads update.
                synchronized (update) {
                }
                StatusTarget target = (StatusTarget) holder.target;
                target.onStatus(update);
                return;
            }
            case 11:
                ((EventRouter) this.first).route((RoutedEvent) this.second);
                return;
            case 12: {
                SignalDispatcher dispatcher = (SignalDispatcher) this.first;
                ke signal = (ke) this.second;
                // Schedules the signal on the dispatcher's own executor rather than handling it
                // inline.
                dispatcher.executor.execute(new DeferredRunnable(dispatcher, signal));
                return;
            }
            case 13: {
                OverlayBinder binder = (OverlayBinder) this.first;
                cf view = (cf) this.second;
                Objects.requireNonNull(binder);
                // Z is called on the view before its client is fetched with f.
                view.Z();
                gf client = view.f();
                ViewListener listener = binder.state.listener;
                // N3 runs only when both the binder's listener and the view's client exist; if
                // either is null, it is skipped.
                if (listener != null && client != null) {
                    client.N3(listener);
                }
                return;
            }
            // Delivers the event through owner.j taken as rj; type 15 does the same through ck.
            case 14: {
                kc owner = (kc) this.first;
                SignalEvent event = (SignalEvent) this.second;
                ((rj) owner.j).d.deliver(event);
                return;
            }
            case 15: {
                kc owner = (kc) this.first;
                SignalEvent event = (SignalEvent) this.second;
                ((ck) owner.j).d.deliver(event);
                return;
            }
            case 16: {
                InputStream inputStream = (InputStream) this.first;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.second;
                // Try-with-resources closes the output first, and with it the descriptor, then the
                // input, even when the copy fails. copyStream is told not to close them itself and
                // copies in 1024-byte chunks.
                try (InputStream input = inputStream;
                        OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
                    IOUtils.copyStream(input, stream, false, 1024);
                } catch (IOException e) {
                    // Copy failures are ignored.
                }
                return;
            }
            // Reports the message string to the task's sink; type 18 does the same for a
            // ReportJob.
            case 17:
                ((ReportTask) this.first).sink.report((String) this.second);
                return;
            case 18:
                ((ReportJob) this.first).sink.report((String) this.second);
                return;
            case 19: {
                StatusForwarder forwarder = (StatusForwarder) this.first;
                StatusUpdate update = (StatusUpdate) this.second;
                Objects.requireNonNull(forwarder);
                // As in type 10, taking update's monitor waits out any current holder before the
                // listener sees update.
                synchronized (update) {
                }
                StatusListener listener = (StatusListener) forwarder.target;
                listener.onStatusChanged(update);
                return;
            }
            case 20: {
                PendingTask task = (PendingTask) this.first;
                ContinuationRunner runner = (ContinuationRunner) this.second;
                // A canceled source task cancels the result task, and the continuation never runs.
                if (task.isCanceled()) {
                    runner.resultTask.cancel();
                    return;
                }
                Object result;
                try {
                    // then receives the source task itself rather than its result.
                    result = runner.continuation.then(task);
                } catch (ExecutionFailure e) {
                    // An ExecutionFailure is unwrapped: if its cause is an Exception, that cause
                    // fails the result task. For example, an ExecutionFailure wrapping an
                    // IOException fails it with the IOException. A null or non-Exception cause
                    // fails it with the ExecutionFailure itself.
                    if (e.getCause() instanceof Exception) {
                        runner.resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    runner.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    // Any other Exception fails the result task directly; Errors are not caught
                    // and propagate out of run().
                    runner.resultTask.setException(e);
                    return;
                }
                // Reached only when then returned normally; the returned value, null included,
                // goes to setResult.
                runner.resultTask.setResult(result);
                return;
            }
            default:
                // Type 21 and any other value not listed above end up here.
                deliverPendingResult();
                return;
        }
    }

    /**
     * Stores the error in first and the loader in second, the reverse of parameter order, as case
     * 3 expects.
     */
    public DeliveryRunnable(x1_2 loader, IOException error) {
        type = 3;
        this.second = loader;
        this.first = error;
    }

    /**
     * The barrier goes in first, which is the field case 2 locks on.
     */
    public DeliveryRunnable(l7_2 owner, Barrier barrier) {
        type = 2;
        this.second = owner;
        this.first = barrier;
    }

    public DeliveryRunnable(x9 view, String html) {
        type = 5;
        this.first = view;
        this.second = html;
    }

    public DeliveryRunnable(kc owner, SignalEvent event) {
        type = 14;
        this.first = owner;
        this.second = event;
    }

    /**
     * Takes the same arguments as type 14 plus a Variant and selects type 15, which delivers
     * through ck instead of rj.
     */
    public DeliveryRunnable(kc owner, SignalEvent event, Variant variant) {
        type = 15;
        this.first = owner;
        this.second = event;
    }

    public DeliveryRunnable(cf view, JSONObject data) {
        type = 9;
        this.first = view;
        this.second = data;
    }

    public DeliveryRunnable(mf owner, Runnable callback) {
        type = 8;
        this.first = owner;
        this.second = callback;
    }

    /**
     * The task goes in first and the runner in second, matching the casts in case 20.
     */
    public DeliveryRunnable(ContinuationRunner runner, PendingTask task) {
        type = 20;
        this.second = runner;
        this.first = task;
    }

    /**
     * Type 21 has no case of its own, so run() reaches deliverPendingResult, which reads the
     * record from second and the task from first.
     */
    public DeliveryRunnable(SuccessListenerRecord record, PendingTask task) {
        type = 21;
        this.second = record;
        this.first = task;
    }

    /**
     * run() closes both the stream and the descriptor once the copy ends.
     */
    public DeliveryRunnable(InputStream inputStream, ParcelFileDescriptor parcelFileDescriptor) {
        type = 16;
        this.first = inputStream;
        this.second = parcelFileDescriptor;
    }

    public DeliveryRunnable(StatusForwarder forwarder, StatusUpdate update) {
        type = 19;
        this.first = forwarder;
        this.second = update;
    }

    public DeliveryRunnable(CacheEventSource source, Map map) {
        type = 7;
        this.first = source;
        this.second = map;
    }

    public DeliveryRunnable(PlayerAdapter adapter, String extra) {
        type = 6;
        this.first = adapter;
        this.second = extra;
    }

    public DeliveryRunnable(StatusHolder holder, String text) {
        type = 4;
        this.second = holder;
        this.first = text;
    }

    /**
     * Shares StatusHolder with the type 4 constructor; the second parameter's class decides which
     * branch is used.
     */
    public DeliveryRunnable(StatusHolder holder, StatusUpdate update) {
        type = 10;
        this.first = holder;
        this.second = update;
    }

    public DeliveryRunnable(EventRouter router, RoutedEvent event) {
        type = 11;
        this.first = router;
        this.second = event;
    }

    public DeliveryRunnable(SignalDispatcher dispatcher, ke signal) {
        type = 12;
        this.first = dispatcher;
        this.second = signal;
    }

    public DeliveryRunnable(OverlayBinder binder, cf view) {
        type = 13;
        this.first = binder;
        this.second = view;
    }

    public DeliveryRunnable(ReportTask task, String message) {
        type = 17;
        this.first = task;
        this.second = message;
    }

    public DeliveryRunnable(ReportJob job, String message) {
        type = 18;
        this.first = job;
        this.second = message;
    }
}
