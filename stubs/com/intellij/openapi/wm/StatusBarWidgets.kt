// Stand-in for the IDE host's status bar widget API: widget factories and the text presentation the
// status bar shows (text collected from a flow, alignment 0 left .. 1 right, a click consumer).
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.awt.event.MouseEvent

interface StatusBarWidgetFactory {
  fun getId(): String
  fun getDisplayName(): String
  fun isAvailable(project: Project): Boolean
  fun isEnabledByDefault(): Boolean
}

interface WidgetPresentationFactory {
  fun createPresentation(context: WidgetPresentationDataContext, scope: CoroutineScope): WidgetPresentation
}

class WidgetPresentationDataContext(val project: Project)

interface WidgetPresentation

interface TextWidgetPresentation : WidgetPresentation {
  fun getAlignment(): Float
  fun text(): Flow<String>
  fun getClickConsumer(): ((MouseEvent) -> Unit)?
}
