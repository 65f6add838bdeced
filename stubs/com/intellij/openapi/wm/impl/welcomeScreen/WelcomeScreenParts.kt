// Stand-in for the IDE host's welcome screen parts: a titled tab, the notification toolbar, the background.
package com.intellij.openapi.wm.impl.welcomeScreen

import com.intellij.openapi.Disposable
import com.intellij.openapi.wm.WelcomeScreenTab
import java.awt.Color
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JToolBar

object TabbedWelcomeScreen {
  /** The host shows [title] and the component that [buildComponent] gives. */
  abstract class DefaultWelcomeScreenTab(val title: String) : WelcomeScreenTab {
    abstract fun buildComponent(): JComponent
  }
}

object WelcomeScreenComponentFactory {
  fun createNotificationToolbar(parentDisposable: Disposable): JComponent =
    JToolBar().apply { isFloatable = false; add(JLabel("No new notifications")) }
}

object WelcomeScreenUIManager {
  /**
   * Always white here; the platform's colour follows the current theme.
   */
  fun getMainAssociatedComponentBackground(): Color = Color.WHITE
}
