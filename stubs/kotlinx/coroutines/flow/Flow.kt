// Stand-in for the coroutines library's flows: a cold stream whose values are handed to a collector
// (without suspending, which is all its users need).
package kotlinx.coroutines.flow

fun interface Flow<out T> {
  fun collect(collector: (T) -> Unit)
}

fun <T> flowOf(vararg values: T) = Flow { collector -> values.forEach(collector) }
