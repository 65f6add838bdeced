package com.intellij.clion.langSwitcher

import java.text.MessageFormat
import java.util.ResourceBundle

/**
 * The bundle loads once, when the object is first used; a missing key makes getString throw
 * MissingResourceException.
 */
object CLionLangSwitcherBundle {
  private val bundle = ResourceBundle.getBundle("messages.CLionLangSwitcherBundle")

  /**
   * MessageFormat fills {0}-style placeholders with params.
   */
  fun message(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}
