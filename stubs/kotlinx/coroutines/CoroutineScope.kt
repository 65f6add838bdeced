// Stand-in for the coroutines library's scope: only passed along, never used.
package kotlinx.coroutines

interface CoroutineScope
