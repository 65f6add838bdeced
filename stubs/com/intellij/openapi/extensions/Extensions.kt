// Stand-in for the IDE host's extension model: plug-in ids, extension points and a dependency marker.
package com.intellij.openapi.extensions

class PluginId private constructor(val idString: String) {
  override fun toString() = idString

  companion object {
    fun getId(idString: String) = PluginId(idString)
  }
}

/** An extension point: the host fills [extensionList] with the registered extensions. */
class ExtensionPointName<T> {
  val extensionList = mutableListOf<T>()
}

annotation class InternalIgnoreDependencyViolation
