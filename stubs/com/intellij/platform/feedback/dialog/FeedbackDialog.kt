// Stand-in for the IDE host's block-based feedback dialog: it lays its blocks into a layout DSL panel;
// OK applies the panel (checks, then onApply) and, if that passed, collects the blocks' text and JSON and
// "sends" them: they are kept in [sent] and printed. A test plays the user through [testUser]; otherwise
// showAndGet() shows a modal dialog.
package com.intellij.platform.feedback.dialog

import com.intellij.openapi.project.Project
import com.intellij.platform.feedback.dialog.uiBlocks.FeedbackBlock
import com.intellij.platform.feedback.dialog.uiBlocks.JsonDataProvider
import com.intellij.platform.feedback.dialog.uiBlocks.TextDescriptionProvider
import com.intellij.ui.dsl.builder.panel
import kotlinx.serialization.json.JsonObjectBuilder
import java.awt.BorderLayout
import java.awt.Color
import java.awt.Frame
import javax.swing.BorderFactory
import javax.swing.JButton
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.JPanel

open class FeedbackDialog(
  val project: Project,
  val forTest: Boolean,
  private val title: String,
  private val blocks: List<FeedbackBlock>
) {
  val panel = panel { blocks.forEach { it.addToPanel(this) } }
  val errorLabel = JLabel(" ").apply { foreground = Color.RED; border = BorderFactory.createEmptyBorder(0, 12, 0, 0) }

  /** null while open, then whether the dialog was closed with OK. */
  var result: Boolean? = null
    private set
  private var window: JDialog? = null

  init {
    // Once an error shows, each validation request updates it.
    panel.onValidate = { if (errorLabel.text.isNotBlank()) errorLabel.text = panel.validateAll() ?: " " }
  }

  fun doOKAction() {
    if (!panel.applyAll()) {
      errorLabel.text = panel.validateAll()
      return
    }
    val text = StringBuilder()
    val json = JsonObjectBuilder()
    for (block in blocks) {
      (block as? TextDescriptionProvider)?.collectBlockTextDescription(text)
      (block as? JsonDataProvider)?.collectBlockDataToJson(json)
    }
    sent += Sent(text.toString(), json.toString(), forTest)
    println("host: feedback sent from ${project.name}${if (forTest) " (test)" else ""}: $json\n$text")
    close(true)
  }

  fun doCancelAction() = close(false)

  private fun close(ok: Boolean) {
    result = ok
    window?.dispose()
  }

  fun showAndGet(): Boolean {
    val user = testUser
    if (user != null) user(this) else JDialog(null as Frame?, title, true).run {
      window = this
      defaultCloseOperation = JDialog.DISPOSE_ON_CLOSE
      panel.border = BorderFactory.createEmptyBorder(12, 12, 0, 12)
      add(panel)
      add(JPanel(BorderLayout()).apply {
        add(errorLabel, BorderLayout.WEST)
        add(JPanel().apply {
          add(JButton("OK").apply { addActionListener { doOKAction() } })
          add(JButton("Cancel").apply { addActionListener { doCancelAction() } })
        }, BorderLayout.EAST)
      }, BorderLayout.SOUTH)
      pack()
      setLocationRelativeTo(null)
      isVisible = true
    }
    return result == true
  }

  data class Sent(val text: String, val json: String, val forTest: Boolean)

  companion object {
    /** Plays the user in tests (rate, press OK or Cancel) instead of a modal dialog when set. */
    var testUser: ((FeedbackDialog) -> Unit)? = null
    val sent = mutableListOf<Sent>()
  }
}
