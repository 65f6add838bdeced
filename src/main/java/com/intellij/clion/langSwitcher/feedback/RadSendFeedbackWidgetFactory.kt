/*
 * Provides a status-bar widget that opens the feedback form. It is available only when the
 * rad.feedback.form flag is set and CLionLanguagePluginKind.isCurrentNova() returns true, and it
 * is enabled by default only in EAP builds.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.clion.langSwitcher.CLionLanguagePluginKind
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.StatusBarWidgetFactory
import com.intellij.openapi.wm.WidgetPresentation
import com.intellij.openapi.wm.WidgetPresentationDataContext
import com.intellij.openapi.wm.WidgetPresentationFactory
import kotlinx.coroutines.CoroutineScope

internal class RadSendFeedbackWidgetFactory : StatusBarWidgetFactory, WidgetPresentationFactory {
  companion object Constants {
    /**
     * The same id is returned from getId and identifies this widget.
     */
    val ID = "RadSendFeedbackWidget"
  }

  override fun getId() = ID

  override fun getDisplayName() = RadFeedbackBundle.message("widget.send.feedback")

  override fun isAvailable(project: Project) = Registry.`is`("rad.feedback.form") && CLionLanguagePluginKind.isCurrentNova()

  override fun isEnabledByDefault() = ApplicationManager.getApplication().isEAP

  /**
   * Each call builds a new presentation tied to the context's project.
   */
  override fun createPresentation(context: WidgetPresentationDataContext, scope: CoroutineScope): WidgetPresentation {
    return RadSendFeedbackWidgetPresentation(context.project)
  }
}
