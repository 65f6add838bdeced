// Stand-in for the IDE host's registry option descriptor: a restart suggestion is counted and printed.
package com.intellij.ide.ui

import javax.swing.JComponent

object RegistryBooleanOptionDescriptor {
  var restartsSuggested = 0

  fun suggestRestart(parent: JComponent?) {
    restartsSuggested++
    println("host: restart suggested")
  }
}
