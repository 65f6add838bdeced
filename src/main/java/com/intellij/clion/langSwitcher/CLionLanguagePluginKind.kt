package com.intellij.clion.langSwitcher

/**
 * The two language engines. Which one is current is chosen when the IDE is launched, through the
 * system property `idea.suppressed.plugins.set.selector` (`radler` selects nova).
 */
enum class CLionLanguagePluginKind {
  CLASSIC, NOVA;

  companion object {
    fun isCurrentNova() = System.getProperty("idea.suppressed.plugins.set.selector") == "radler"
  }
}
