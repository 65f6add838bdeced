/*
 * Checks the registered send-feedback action. With the form key set, it opens the rating form; OK
 * both records the survey as answered and sends the form, while Cancel does neither. Without the
 * key, the event goes to the generic SendFeedbackAction and the form must not open.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.clion.langSwitcher.resetHost
import com.intellij.clion.langSwitcher.settings
import com.intellij.ide.actions.SendFeedbackAction
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.platform.feedback.dialog.FeedbackDialog
import com.intellij.platform.feedback.dialog.components.RatingComponent
import com.intellij.platform.feedback.impl.state.CommonFeedbackSurveyService
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import plugin.host.registered

class RadSendFeedbackActionTest {
  /**
   * The action under test is the single one registered under "action".
   */
  private val action = registered<AnAction>("action").single()
  private val event = AnActionEvent(Project("p"))

  @BeforeEach @AfterEach
  fun reset() = resetHost()

  @Test
  fun `with the form key on OK records the answer and sends the form, Cancel does neither`() {
    // The test key marks the sent form, which is checked through sent.forTest.
    settings("rad.feedback.form" to true, "rad.feedback.form.test" to true)
    FeedbackDialog.testUser = { dialog ->
      dialog.panel.components.filterIsInstance<RatingComponent>().forEach { it.myRating = 4 }
      dialog.doOKAction()
    }
    action.actionPerformed(event)
    assertEquals(listOf(RadInIdeFeedbackSurveyConfig().surveyId), CommonFeedbackSurveyService.answered)
    val sent = FeedbackDialog.sent.single()
    assertTrue(sent.forTest)

    // State is cleared between the two halves, so the Cancel case starts with no answers and no
    // sent forms; only the form key is set again.
    resetHost()
    settings("rad.feedback.form" to true)
    FeedbackDialog.testUser = { it.doCancelAction() }
    action.actionPerformed(event)
    assertEquals(emptyList<String>(), CommonFeedbackSurveyService.answered)
    assertEquals(emptyList<FeedbackDialog.Sent>(), FeedbackDialog.sent)
  }

  @Test
  fun `with the form key off the generic feedback action runs`() {
    // Fails the test if the dialog appears.
    FeedbackDialog.testUser = { fail("the form opened") }
    action.actionPerformed(event)
    assertEquals(listOf(event), SendFeedbackAction.calls)
  }
}
