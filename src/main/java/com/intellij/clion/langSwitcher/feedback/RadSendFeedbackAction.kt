/*
 * Opens the in-IDE feedback survey dialog when the rad.feedback.form registry flag is set, and
 * otherwise hands the event to the platform's standard send-feedback action; the status-bar widget
 * also calls the companion function directly.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.ide.actions.SendFeedbackAction
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.registry.Registry
import com.intellij.platform.feedback.impl.state.CommonFeedbackSurveyService

class RadSendFeedbackAction : AnAction(), DumbAware {

  override fun actionPerformed(e: AnActionEvent) {
    if (Registry.`is`("rad.feedback.form")) {
      // Needs a project; the !! throws if the event carries none.
      showFeedbackForm(e.project!!)
    }
    else {
      SendFeedbackAction().actionPerformed(e)
    }
  }

  companion object {
    fun showFeedbackForm(project: Project) {
      val config = RadInIdeFeedbackSurveyConfig()

      // The survey is marked as answered only when the dialog closes with OK.
      if (config.createFeedbackDialog(project, Registry.`is`("rad.feedback.form.test")).showAndGet()) {
        @Suppress("UnstableApiUsage") CommonFeedbackSurveyService.feedbackSurveyAnswerSent(config.surveyId)
      }
    }
  }
}
