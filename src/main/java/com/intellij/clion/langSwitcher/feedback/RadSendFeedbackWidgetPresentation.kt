/*
 * A centered text widget whose flow emits the localized send-feedback label once; a click opens
 * the feedback form for the bound project.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.TextWidgetPresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.awt.event.MouseEvent

internal class RadSendFeedbackWidgetPresentation(val project: Project) : TextWidgetPresentation {
  override fun getAlignment() = 0.5f

  override fun text(): Flow<String> = flowOf(RadFeedbackBundle.message("widget.send.feedback"))

  override fun getClickConsumer(): (MouseEvent) -> Unit = { RadSendFeedbackAction.showFeedbackForm(project) }
}
