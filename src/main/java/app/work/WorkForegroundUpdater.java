package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import concurrent.ListenableFuture;
import foreground.ForegroundProcessor;
import futures.AbstractFuture;
import futures.SettableFuture;
import model.WorkSpecDao;
import model.WorkSpecDaoImpl;
import processor.WorkProcessor;
import taskexecutor.TaskExecutor;
import taskexecutor.WorkTaskExecutor;
import workapi.ForegroundInfo;
import workapi.ForegroundUpdater;
import workapi.Logger;

import java.util.UUID;

/**
 * A {@link ForegroundUpdater} that hands the foreground info of a work to the processor
 * and starts the service with the resulting intent.
 */

public class WorkForegroundUpdater implements ForegroundUpdater {

    static {
        Logger.createTag("WMFgUpdater");
    }

    public final ForegroundProcessor mProcessor;
    public final TaskExecutor mWorkTaskExecutor;
    public final WorkSpecDao mWorkSpecDao;

    public WorkForegroundUpdater(
            @NonNull WorkDatabase workDatabase,
            @NonNull ForegroundProcessor foregroundProcessor,
            @NonNull TaskExecutor workTaskExecutor) {
        mProcessor = foregroundProcessor;
        mWorkTaskExecutor = workTaskExecutor;
        mWorkSpecDao = workDatabase.q();
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setForegroundAsync(
            @NonNull final Context context,
            @NonNull final UUID id,
            @NonNull final ForegroundInfo foregroundInfo) {

        // The future is handed back at once and completes only when the background task sets it or
        // fails it.
        final SettableFuture<Void> future = new SettableFuture<>();
        ((WorkTaskExecutor) mWorkTaskExecutor).backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A future cancelled before this task runs skips the state check and the
                    // service start.
                    if (!(future.value instanceof AbstractFuture.Cancellation)) {
                        String workSpecId = id.toString();
                        androidx.work.f_2 workInfo = ((WorkSpecDaoImpl) mWorkSpecDao).getState(workSpecId);
                        // A missing spec, or b() being true, throws here. The exception reaches
                        // the caller through the future, not on the executor thread.
                        if (workInfo == null || workInfo.b()) {
                            throw new IllegalStateException(
                                    "Calls to setForegroundAsync() must complete before a " +
                                            "ListenableWorker signals completion of work by " +
                                            "returning an instance of Result."
                            );
                        }
                        // Update the Foreground state.
                        ((WorkProcessor) mProcessor).startForeground(workSpecId, foregroundInfo);
                        // Update the notification.
                        Intent intent = androidx.work.impl.foreground.a_2
                                .b(context, workSpecId, foregroundInfo);
                        // The service starts only after the processor has been given this spec's
                        // foreground info.
                        context.startService(intent);
                    }
                    future.set(null);
                } catch (Throwable throwable) {
                    // Every failure, including the IllegalStateException above, completes the
                    // future exceptionally and does not escape into the executor.
                    future.setException(throwable);
                }
            }
        });
        return future;
    }
}
