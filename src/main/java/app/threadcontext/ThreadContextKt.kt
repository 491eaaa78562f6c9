package app.threadcontext

import common.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Saves and restores the states of the [ThreadContextElement]s of a [CoroutineContext]:
 *   `updateThreadContext` - updates the states of the elements in the given context and
 *   returns what the elements return: [zeroMarker] when there is no element, the value of a
 *   single element, or a [ThreadContextState] holding the value of each element.
 *   `restoreThreadContext` - restores the states to the given oldState as was
 *   returned by the `updateThreadContext` invocation.
 */
val zeroMarker = Symbol("ZERO")

private val elementCounter =
    { acc: Any?, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            // A non-Int acc is the one element found so far and counts as 1. So the fold gives 0
            // for none, the element itself for one, and a count for two or more.
            val intAcc = acc as? Int ?: 1
            if (intAcc == 0) element else intAcc + 1
        } else acc
    }

private val threadElementFinder =
    { acc: ThreadContextElement<*>?, element: CoroutineContext.Element ->
        acc
            ?: (element as? ThreadContextElement<*>)
    }

private val stateSaver =
    { acc: ThreadContextState, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            val state = element.updateThreadContext(acc.context)
            // The index advances once per element, so stateRestorer can read the values back in
            // the same fold order.
            acc.values[acc.index++] = state
        }
        acc
    }

private val stateRestorer =
    { acc: ThreadContextState, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            (element as ThreadContextElement<Any?>).restoreThreadContext(acc.context, acc.values[acc.index++])
        }
        acc
    }

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // zeroMarker means no element was updated, so there is nothing to restore.
    if (oldState === zeroMarker) return
    when (oldState) {
        is ThreadContextState -> {
            // stateSaver left the index at the end. It must restart at 0 so each element gets back
            // its own saved value.
            oldState.index = 0
            context.fold(oldState, stateRestorer)
        }
        else -> (context.fold(null, threadElementFinder) as ThreadContextElement<Any?>).restoreThreadContext(
            context,
            oldState
        ) // a single element: oldState is its own value
    }
}

/**
 * The fold starts at 0 and never yields null, so the !! holds.
 */
fun initialThreadState(context: CoroutineContext): Any = context.fold(0, elementCounter)!!

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState means the element count is worked out here. A caller may pass a cached
    // initialThreadState result instead.
    val state = oldState ?: initialThreadState(context)
    return when (state) {
        0 -> zeroMarker
        is Int -> context.fold(ThreadContextState(context, state), stateSaver)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context) // a single element
    }
}
