/*
 * Checks the send-feedback status-bar widget factory. Availability needs both the form key and the
 * nova engine, and being enabled by default follows the EAP flag. Its presentation shows the
 * widget text centred and opens the form on a click.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.clion.langSwitcher.ENGINE
import com.intellij.clion.langSwitcher.resetHost
import com.intellij.clion.langSwitcher.settings
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidgetFactory
import com.intellij.openapi.wm.TextWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentationDataContext
import com.intellij.openapi.wm.WidgetPresentationFactory
import com.intellij.platform.feedback.dialog.FeedbackDialog
import kotlinx.coroutines.CoroutineScope
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import plugin.host.registered
import java.awt.event.MouseEvent
import javax.swing.JLabel

class RadSendFeedbackWidgetFactoryTest {
  private val factory = registered<StatusBarWidgetFactory>("statusBarWidgetFactory").single()
  private val project = Project("p")

  @BeforeEach @AfterEach
  fun reset() = resetHost()

  @Test
  fun `available only with the form key on and the nova engine, enabled by default only on EAP`() {
    // All four combinations are tried; each pass sets both keys, so no earlier value carries over.
    for (key in listOf(true, false)) for (nova in listOf(true, false)) {
      settings("rad.feedback.form" to key, ENGINE to if (nova) "nova" else "classic")
      assertEquals(key && nova, factory.isAvailable(project))
    }
    for (eap in listOf(true, false)) {
      settings("host.eap" to eap)
      assertEquals(eap, factory.isEnabledByDefault())
    }
  }

  @Test
  fun `shows the centred text and a click opens the form without the registry check`() {
    // The factory is used as a WidgetPresentationFactory and given an empty coroutine scope.
    val presentation = (factory as WidgetPresentationFactory)
      .createPresentation(WidgetPresentationDataContext(project), object : CoroutineScope {}) as TextWidgetPresentation
    val texts = mutableListOf<String>()
    // Collects every emitted text; exactly one is expected.
    presentation.text().collect { texts += it }
    assertEquals(listOf(RadFeedbackBundle.message("widget.send.feedback")), texts)
    assertEquals(0.5f, presentation.getAlignment())

    // No form key is set after resetHost, yet the synthetic click must still open the dialog,
    // which the test user then cancels.
    var opened = false
    FeedbackDialog.testUser = { opened = true; it.doCancelAction() }
    presentation.getClickConsumer()!!(MouseEvent(JLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false))
    assertTrue(opened)
  }
}
