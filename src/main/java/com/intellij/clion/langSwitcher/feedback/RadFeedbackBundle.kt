package com.intellij.clion.langSwitcher.feedback

import java.text.MessageFormat
import java.util.ResourceBundle

/**
 * Loads messages.RadFeedbackBundle once, on first use, and fills each keyed text's placeholders
 * from params.
 */
object RadFeedbackBundle {
  private val bundle = ResourceBundle.getBundle("messages.RadFeedbackBundle")

  /**
   * In MessageFormat an apostrophe is an escape, so a literal one must be doubled in the bundle
   * text.
   */
  fun message(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}
