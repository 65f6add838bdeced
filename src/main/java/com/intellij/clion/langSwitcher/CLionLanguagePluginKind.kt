package com.intellij.clion.langSwitcher

/**
 * The two language engines. Which one is current is chosen when the IDE is launched, through the
 * system property `lang.engine` (`nova` selects nova, anything else is classic).
 */
enum class CLionLanguagePluginKind {
  CLASSIC, NOVA;

  companion object {
    /**
     * An exact, case-sensitive match; an unset property means classic.
     */
    fun isCurrentNova() = System.getProperty("lang.engine") == "nova"
  }
}
