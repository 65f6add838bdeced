/*
 * Helpers shared by the plug-in tests. settings writes each key/value pair as a system property.
 * resetHost clears those properties and the static records that tests read back. all flattens a
 * component tree so tests can search it. Each test class calls resetHost before and after every
 * case, so no property or record carries over to the next case.
 */
package com.intellij.clion.langSwitcher

import com.intellij.ide.actions.SendFeedbackAction
import com.intellij.ide.plugins.PluginManager
import com.intellij.ide.ui.RegistryBooleanOptionDescriptor
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.wm.WelcomeTabFactory
import com.intellij.platform.feedback.dialog.FeedbackDialog
import com.intellij.platform.feedback.impl.state.CommonFeedbackSurveyService
import java.awt.Component
import java.awt.Container

const val ENGINE = "lang.engine"

/**
 * Each value is stored in its string form, so true becomes "true".
 */
fun settings(vararg values: Pair<String, Any>) = values.forEach { (key, value) -> System.setProperty(key, "$value") }

/** Back to a fresh host: no settings, no records, no test user, no registered tab factories. */
fun resetHost() {
  listOf("rad.feedback.form", "rad.feedback.form.test", ENGINE, "host.eap", "host.remote.dev", "host.plugins")
    .forEach(System::clearProperty)
  CommonFeedbackSurveyService.answered.clear()
  FeedbackDialog.sent.clear()
  FeedbackDialog.testUser = null
  SendFeedbackAction.calls.clear()
  PluginManager.getInstance().enabled.clear()
  Logger.errors.clear()
  RegistryBooleanOptionDescriptor.restartsSuggested = 0
  WelcomeTabFactory.WELCOME_TAB_FACTORY_EP.extensionList.clear()
}

/**
 * Pre-order: the component comes first, then each child's subtree; a non-container yields only
 * itself.
 */
fun Component.all(): List<Component> = listOf(this) + ((this as? Container)?.components?.flatMap { it.all() } ?: emptyList())
