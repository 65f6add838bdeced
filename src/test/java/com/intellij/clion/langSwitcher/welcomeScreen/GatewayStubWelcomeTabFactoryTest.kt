/*
 * Checks the welcome-screen factory that offers a stub tab when the nova engine is selected. The
 * tests cover the tab's title, message, switch button and notification panel, and that no tab
 * appears when another welcome tab factory is registered or the engine is classic. They also check
 * whether the factory applies on a remote-development host and what its button does with the
 * remote-dev plug-ins.
 */
package com.intellij.clion.langSwitcher.welcomeScreen

import com.intellij.clion.langSwitcher.CLionLangSwitcherBundle.message
import com.intellij.clion.langSwitcher.ENGINE
import com.intellij.clion.langSwitcher.all
import com.intellij.clion.langSwitcher.resetHost
import com.intellij.clion.langSwitcher.settings
import com.intellij.ide.plugins.PluginManager
import com.intellij.ide.ui.RegistryBooleanOptionDescriptor
import com.intellij.openapi.Disposable
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.wm.WelcomeScreen
import com.intellij.openapi.wm.WelcomeScreenTab
import com.intellij.openapi.wm.WelcomeTabFactory
import com.intellij.openapi.wm.WelcomeTabFactory.Companion.WELCOME_TAB_FACTORY_EP
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import plugin.host.registered
import javax.swing.JButton
import javax.swing.JLabel

class GatewayStubWelcomeTabFactoryTest {
  /**
   * A second WelcomeTabFactory implementation; once it is in the extension list, the stub tab must
   * not appear.
   */
  class OtherGatewayWelcomeTabFactory : WelcomeTabFactory {
    override fun createWelcomeTabs(ws: WelcomeScreen, parentDisposable: Disposable) = mutableListOf<WelcomeScreenTab?>()
  }

  private val factory = registered<WelcomeTabFactory>("welcomeTabFactory").single()

  /**
   * Creates the tabs with an empty anonymous screen and disposable.
   */
  private fun tabs() = factory.createWelcomeTabs(object : WelcomeScreen {}, object : Disposable {})

  @BeforeEach @AfterEach
  fun reset() = resetHost()

  @Test
  fun `one stub tab with the nova engine and no remote-dev tab factory, otherwise none`() {
    WELCOME_TAB_FACTORY_EP.extensionList += factory
    settings(ENGINE to "nova")
    val tab = tabs().single() as GatewayStubWelcomeTabFactory.GatewayStubTab
    assertEquals(message("remote.stub.welcome.tab.title"), tab.title)
    val shown = tab.buildComponent().all()
    assertTrue(shown.any { it is JLabel && it.text == message("remote.stub.welcome.need.classic") })
    assertTrue(shown.any { it is JButton && it.text == message("remote.stub.enable.remdev.button.switch") })
    assertTrue(tab.notificationPanel in shown)

    WELCOME_TAB_FACTORY_EP.extensionList += OtherGatewayWelcomeTabFactory()
    assertEquals(emptyList<WelcomeScreenTab?>(), tabs())
    // Removes the other factory, leaving the registered one at index 0.
    WELCOME_TAB_FACTORY_EP.extensionList.removeAt(1)
    settings(ENGINE to "classic")
    assertEquals(emptyList<WelcomeScreenTab?>(), tabs())
  }

  @Test
  fun `not applicable on a remote-development host`() {
    assertTrue(factory.isApplicable())
    settings("host.remote.dev" to true)
    assertFalse(factory.isApplicable())
  }

  @Test
  fun `the button enables each remote-dev plug-in, logs failures and suggests a restart only after a success`() {
    // The extension list is empty after resetHost, yet the nova engine alone yields one tab here.
    settings(ENGINE to "nova")
    val tab = tabs().single() as GatewayStubWelcomeTabFactory.GatewayStubTab
    val button = tab.buildComponent().all().filterIsInstance<JButton>().single()

    // Only the last id is offered by the host, so one plug-in is enabled and each other id logs
    // one error. That single success suggests exactly one restart.
    settings("host.plugins" to remoteDevPluginIds.last())
    button.doClick()
    assertEquals(listOf(remoteDevPluginIds.last()), PluginManager.getInstance().enabled)
    assertEquals(remoteDevPluginIds.size - 1, Logger.errors.size)
    assertEquals(1, RegistryBooleanOptionDescriptor.restartsSuggested)

    // With no plug-ins offered, every enabling fails and the restart count stays at 1.
    settings("host.plugins" to "")
    button.doClick()
    assertEquals(1, RegistryBooleanOptionDescriptor.restartsSuggested)
  }
}
