/*
 * Holds the survey's id and builds its FeedbackDialog from texts in RadFeedbackBundle.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.openapi.project.Project
import com.intellij.platform.feedback.dialog.FeedbackDialog

/**
 * The in-IDE survey about the nova engine: one group of star ratings, one per feature.
 */
class RadInIdeFeedbackSurveyConfig {
  val surveyId = "rad_feedback"

  /**
   * Each call builds a new dialog with the title and one rating block under the rating label. The
   * block gets four features chained by feature(), each pairing a localized name with a fixed id
   * such as completion. forTest is passed on unchanged, and a missing key throws before the dialog
   * exists.
   */
  fun createFeedbackDialog(project: Project, forTest: Boolean) = FeedbackDialog(
    project, forTest, RadFeedbackBundle.message("dialog.feedback.title"), listOf(
      RadRatingGroupBlock(RadFeedbackBundle.message("dialog.feedback.rating.label"))
        .feature(RadFeedbackBundle.message("dialog.feedback.feature.highlighting"), "highlighting")
        .feature(RadFeedbackBundle.message("dialog.feedback.feature.completion"), "completion")
        .feature(RadFeedbackBundle.message("dialog.feedback.feature.navigation"), "navigation")
        .feature(RadFeedbackBundle.message("dialog.feedback.feature.performance"), "performance")
    )
  )
}
