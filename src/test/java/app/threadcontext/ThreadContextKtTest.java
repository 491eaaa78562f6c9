/*
 * Checks that updateThreadContext installs the values of ThreadLocal context elements and that
 * restoreThreadContext, given the state that update returned, puts the earlier values back. With
 * two elements the returned state is a ThreadContextState, and restore must receive it unchanged
 * to reset both locals.
 */
package app.threadcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;
import org.junit.Test;

public class ThreadContextKtTest {
    /**
     * These fields are fresh for each test, since JUnit builds a new instance for every test
     * method.
     */
    private final ThreadLocal<String> first = new ThreadLocal<>();
    private final ThreadLocal<String> second = new ThreadLocal<>();

    @Test
    public void oneElementIsUpdatedThenRestored() {
        first.set("old");
        CoroutineContext context = ThreadContextElementKt.asContextElement(first, "new");
        Object state = ThreadContextKtKt.updateThreadContext(context, null);
        assertEquals("new", first.get());
        ThreadContextKtKt.restoreThreadContext(context, state);
        assertEquals("old", first.get());
    }

    @Test
    public void twoElementsAreUpdatedThenRestored() {
        first.set("a0");
        second.set("b0");
        CoroutineContext context = ThreadContextElementKt.asContextElement(first, "a1")
                .plus(ThreadContextElementKt.asContextElement(second, "b1"));
        Object state = ThreadContextKtKt.updateThreadContext(context, null);
        assertTrue(state instanceof ThreadContextState);
        assertEquals("a1", first.get());
        assertEquals("b1", second.get());
        ThreadContextKtKt.restoreThreadContext(context, state);
        assertEquals("a0", first.get());
        assertEquals("b0", second.get());
    }
}
