// Stand-in for the IDE host's launch mode: a remote-development host when -Dhost.remote.dev=true.
package com.intellij.idea

object AppMode {
  fun isRemoteDevHost() = java.lang.Boolean.getBoolean("host.remote.dev")
}
