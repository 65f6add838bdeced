/*
 * Checks the rating form built by RadInIdeFeedbackSurveyConfig: one row per feature with its label
 * first, and OK refused until every star rating is set. Once OK is accepted, the sent text and
 * JSON must list the ratings in feature order. The checks run inside FeedbackDialog.testUser,
 * which receives the dialog opened by showAndGet.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.clion.langSwitcher.resetHost
import com.intellij.openapi.project.Project
import com.intellij.platform.feedback.dialog.FeedbackDialog
import com.intellij.platform.feedback.dialog.components.RatingComponent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.awt.GridBagLayout
import javax.swing.JLabel

class RadRatingGroupBlockTest {
  @BeforeEach @AfterEach
  fun reset() = resetHost()

  @Test
  fun `one row per feature, OK needs every rating, then text and JSON hold the ratings`() {
    val features = listOf("highlighting", "completion", "navigation", "performance")
    val labels = features.map { RadFeedbackBundle.message("dialog.feedback.feature.$it") }
    val ratings = listOf(1, 2, 3, 5)
    FeedbackDialog.testUser = { dialog ->
      val grid = dialog.panel.layout as GridBagLayout
      val stars = dialog.panel.components.filterIsInstance<RatingComponent>()
      // Each rating's row starts with its feature's label.
      val rowLabels = stars.map { star ->
        dialog.panel.components.first { grid.getConstraints(it).gridy == grid.getConstraints(star).gridy } as JLabel
      }
      assertEquals(labels, rowLabels.map { it.text })

      stars.zip(ratings).dropLast(1).forEach { (star, rating) -> star.myRating = rating }
      dialog.doOKAction()
      assertEquals(RadFeedbackBundle.message("dialog.feedback.rating.required"), dialog.errorLabel.text)
      assertNull(dialog.result)
      assertTrue(FeedbackDialog.sent.isEmpty())

      stars.last().myRating = ratings.last()
      dialog.doOKAction()
    }
    assertTrue(RadInIdeFeedbackSurveyConfig().createFeedbackDialog(Project("p"), false).showAndGet())
    val sent = FeedbackDialog.sent.single()
    // Expected text: the heading line, one "label: rating" line per feature, then a blank line.
    // The JSON keys are the feature ids, for example "highlighting":1.
    val lines = labels.zip(ratings).joinToString("") { (label, rating) -> "$label: $rating\n" }
    assertEquals(RadFeedbackBundle.message("dialog.feedback.rating.label") + "\n" + lines + "\n", sent.text)
    assertEquals(features.zip(ratings).joinToString(",", "{", "}") { (name, rating) -> "\"$name\":$rating" }, sent.json)
  }
}
