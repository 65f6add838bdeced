// Stand-in for the IDE host's welcome screen API: the screen, its tabs and the registered tab factories.
package com.intellij.openapi.wm

import com.intellij.openapi.Disposable
import com.intellij.openapi.extensions.ExtensionPointName

interface WelcomeScreen

interface WelcomeScreenTab

interface WelcomeTabFactory {
  fun createWelcomeTabs(ws: WelcomeScreen, parentDisposable: Disposable): MutableList<WelcomeScreenTab?>
  fun isApplicable() = true

  companion object {
    val WELCOME_TAB_FACTORY_EP = ExtensionPointName<WelcomeTabFactory>()
  }
}
