/*
 * Implements WorkManager's ForegroundUpdater. setForegroundAsync returns a future at once, then on
 * a background thread checks that the work spec exists and is unfinished, promotes the work to
 * foreground through the ForegroundProcessor, and starts the system foreground service with a
 * notify intent. A failure anywhere in that sequence completes the future exceptionally instead of
 * being thrown to the caller.
 */
package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;

import java.util.UUID;

/**
 * A {@link ForegroundUpdater} that hands the foreground info of a work to the processor
 * and starts the service with the resulting intent.
 */

public class WorkForegroundUpdater implements ForegroundUpdater {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final ForegroundProcessor mProcessor;
    public final TaskExecutor mWorkTaskExecutor;
    /**
     * Taken from the database once at construction, and used only to look up a work's state.
     */
    public final WorkSpecDao mWorkSpecDao;

    public WorkForegroundUpdater(
            @NonNull WorkDatabase workDatabase,
            @NonNull ForegroundProcessor foregroundProcessor,
            @NonNull TaskExecutor workTaskExecutor) {
        mProcessor = foregroundProcessor;
        mWorkTaskExecutor = workTaskExecutor;
        mWorkSpecDao = workDatabase.workSpecDao();
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setForegroundAsync(
            @NonNull final Context context,
            @NonNull final UUID id,
            @NonNull final ForegroundInfo foregroundInfo) {

        // A future that is already cancelled skips all the work, and the later set(null) has no
        // effect on it.
        final SettableFuture<Void> future = SettableFuture.create();
        mWorkTaskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!future.isCancelled()) {
                        // Work specs are keyed by the string form of the UUID.
                        String workSpecId = id.toString();
                        androidx.work.WorkInfo.State workInfo = mWorkSpecDao.getState(workSpecId);
                        // A missing spec, or a finished one, throws here. The exception reaches
                        // the caller through the future, not on the executor thread.
                        if (workInfo == null || workInfo.isFinished()) {
                            throw new IllegalStateException(
                                    "Calls to setForegroundAsync() must complete before a " +
                                            "ListenableWorker signals completion of work by " +
                                            "returning an instance of Result."
                            );
                        }
                        // Update the Foreground state.
                        mProcessor.startForeground(workSpecId, foregroundInfo);
                        // Update the notification.
                        Intent intent = androidx.work.impl.foreground.SystemForegroundDispatcher
                                .createNotifyIntent(context, workSpecId, foregroundInfo);
                        // Reached only after startForeground returned without throwing, so a
                        // processor failure leaves the service unstarted.
                        context.startService(intent);
                    }
                    // Reached both after a successful start and when the future was already
                    // cancelled.
                    future.set(null);
                } catch (Throwable throwable) {
                    // Catching Throwable means even errors from startService are delivered to the
                    // future's listeners.
                    future.setException(throwable);
                }
            }
        });
        return future;
    }
}
