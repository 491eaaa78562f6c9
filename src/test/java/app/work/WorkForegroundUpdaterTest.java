/*
 * Checks that setForegroundAsync fails its future with IllegalStateException when the work id is
 * not in the database.
 */
package app.work;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Notification;
import android.content.Context;
import androidx.work.ForegroundInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkForegroundUpdaterTest {
    @Test
    public void unknownWorkFailsWithIllegalState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A direct executor runs database and task work on the calling thread, so the test needs
        // no looper idling.
        Executor direct = Runnable::run;
        WorkDatabase database = WorkDatabase.create(context, direct, true);
        // The processor is not reached for a work id the database does not know.
        WorkForegroundUpdater updater = new WorkForegroundUpdater(database, null, new WorkManagerTaskExecutor(direct));
        try {
            // A random UUID matches no stored work, which leads to the failing path.
            updater.setForegroundAsync(context, UUID.randomUUID(), new ForegroundInfo(1, new Notification())).get();
            fail("the future should fail");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
            assertTrue(e.getCause().getMessage().startsWith("Calls to setForegroundAsync()"));
        } finally {
            // Closing in finally releases the database even when an assertion fails.
            database.close();
        }
    }
}
