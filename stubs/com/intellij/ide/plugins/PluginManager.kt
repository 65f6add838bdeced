// Stand-in for the IDE host's plug-in manager: installed are the ids listed in -Dhost.plugins (comma
// separated); enabling one is kept in [enabled] and printed, enabling any other id throws.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId

class PluginManager private constructor() {
  val enabled = mutableListOf<String>()

  fun enablePlugin(id: PluginId) {
    require(id.idString in System.getProperty("host.plugins", "").split(',')) { "plug-in $id is not installed" }
    enabled += id.idString
    println("host: plug-in $id enabled")
  }

  companion object {
    private val instance = PluginManager()

    fun getInstance() = instance
  }
}
