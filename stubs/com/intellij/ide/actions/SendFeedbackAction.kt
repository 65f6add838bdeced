// Stand-in for the IDE host's generic feedback action: instead of opening the feedback web page it
// records the event in [calls] and prints what it would do.
package com.intellij.ide.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

class SendFeedbackAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    calls += e
    println("host: generic feedback page opened for project ${e.project?.name}")
  }

  companion object {
    val calls = mutableListOf<AnActionEvent>()
  }
}
