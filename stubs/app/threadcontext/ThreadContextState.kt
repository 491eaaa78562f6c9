// Replacement for kotlinx.coroutines' private ThreadState: the values saved by one updateThreadContext call, one per element.
package app.threadcontext

import kotlin.coroutines.CoroutineContext

class ThreadContextState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any?>(n)
    var index = 0
}
