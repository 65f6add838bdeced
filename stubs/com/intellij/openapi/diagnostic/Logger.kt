// Stand-in for the IDE host's logging: errors are kept in [Logger.errors] and printed to stderr.
package com.intellij.openapi.diagnostic

class Logger(private val category: String) {
  fun error(message: String, t: Throwable) {
    errors += message
    System.err.println("$category: $message: $t")
  }

  companion object {
    val errors = mutableListOf<String>()
  }
}

inline fun <reified T : Any> logger() = Logger(T::class.java.name)
