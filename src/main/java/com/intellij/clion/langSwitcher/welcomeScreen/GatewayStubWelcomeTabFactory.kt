package com.intellij.clion.langSwitcher.welcomeScreen

import com.intellij.clion.langSwitcher.CLionLangSwitcherBundle
import com.intellij.clion.langSwitcher.CLionLanguagePluginKind
import com.intellij.idea.AppMode
import com.intellij.ide.plugins.PluginManager
import com.intellij.ide.ui.RegistryBooleanOptionDescriptor
import com.intellij.openapi.Disposable
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.extensions.InternalIgnoreDependencyViolation
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.wm.WelcomeScreen
import com.intellij.openapi.wm.WelcomeScreenTab
import com.intellij.openapi.wm.WelcomeTabFactory
import com.intellij.openapi.wm.impl.welcomeScreen.TabbedWelcomeScreen
import com.intellij.openapi.wm.impl.welcomeScreen.WelcomeScreenComponentFactory
import com.intellij.openapi.wm.impl.welcomeScreen.WelcomeScreenUIManager
import com.intellij.ui.components.panels.Wrapper
import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.DslComponentProperty
import com.intellij.ui.dsl.builder.EmptySpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.gridLayout.UnscaledGaps
import com.intellij.util.SmartList
import javax.swing.JComponent

@InternalIgnoreDependencyViolation
class GatewayStubWelcomeTabFactory : WelcomeTabFactory {
  class GatewayStubTab(private val welcomeScreen: WelcomeScreen, parentDisposable: Disposable) : TabbedWelcomeScreen.DefaultWelcomeScreenTab(CLionLangSwitcherBundle.message("remote.stub.welcome.tab.title")) {
    /**
     * Created once per tab when it is constructed, not on each buildComponent call, and registered
     * against parentDisposable.
     */
    val notificationPanel = WelcomeScreenComponentFactory.createNotificationToolbar(parentDisposable)

    override fun buildComponent(): JComponent {
      // Wrapping the inner panel lets the outer layout place it as a single cell and center it.
      val centerPanel = Wrapper(
        panel {
          row {
            text(CLionLangSwitcherBundle.message("remote.stub.welcome.need.classic"))
              .resizableColumn()
              .align(AlignX.CENTER)
              .gap(RightGap.COLUMNS)
          }
          row {
            button(CLionLangSwitcherBundle.message("remote.stub.enable.remdev.button.switch")) {
              // Stays false only if every enablePlugin call throws. For example, with three ids
              // and two failures it becomes true and a restart is still suggested.
              var changed = false
              // Each id is enabled on its own so one failure does not stop the rest.
              for (pluginIdString in remoteDevPluginIds) {
                try {
                  PluginManager.getInstance().enablePlugin(PluginId.getId(pluginIdString))
                  changed = true
                }
                catch (e: Throwable) {
                  // The error is logged and the loop moves on to the next id.
                  LOG.error("Problem while $pluginIdString plugin enable", e)
                }
              }
              // No restart is suggested when nothing was enabled.
              if (changed) {
                RegistryBooleanOptionDescriptor.suggestRestart(null)
              }
            }.align(AlignX.CENTER)
          }
        }.withBackground(WelcomeScreenUIManager.getMainAssociatedComponentBackground()))
      return panel {
        // Removing the default gaps lets the content reach the tab's edges.
        customizeSpacingConfiguration(EmptySpacingConfiguration()) {
          row {
            // The resizable row takes all spare vertical space, which pushes the toolbar row to
            // the bottom.
            cell(centerPanel).align(Align.CENTER)
          }.resizableRow()

          row {
            cell(notificationPanel)
              .align(AlignX.RIGHT)
              .applyToComponent {
                // Clearing the visual paddings stops the DSL from insetting the toolbar.
                putClientProperty(DslComponentProperty.VISUAL_PADDINGS, UnscaledGaps.EMPTY)
              }
          }
        }
      }.withBackground(WelcomeScreenUIManager.getMainAssociatedComponentBackground())
    }
  }

  override fun createWelcomeTabs(ws: WelcomeScreen, parentDisposable: Disposable): MutableList<WelcomeScreenTab?> {
    val tabFactories = WelcomeTabFactory.WELCOME_TAB_FACTORY_EP.extensionList;
    // The stub tab is only shown when no real Gateway tab factory is registered
    val noGatewayTabFactory = tabFactories.none { tabFactory -> tabFactory.javaClass.name.endsWith("GatewayWelcomeTabFactory") }

    // Both conditions must hold; otherwise an empty list means no tab is added.
    if (noGatewayTabFactory && CLionLanguagePluginKind.isCurrentNova()) {
      return SmartList<WelcomeScreenTab?>(GatewayStubTab(ws, parentDisposable))
    }

    return ArrayList()
  }

  override fun isApplicable(): Boolean {
    // On a remote development host the factory is not applicable, so it contributes no tab.
    return !AppMode.isRemoteDevHost()
  }

  companion object {
    /**
     * Used by the enable button's handler to report plugins that failed to enable.
     */
    private val LOG = logger<GatewayStubWelcomeTabFactory>()
  }
}
