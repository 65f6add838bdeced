// Stand-in for the IDE host's scalable fonts: the font is used as given.
package com.intellij.util.ui

import java.awt.Font

object JBFont {
  /**
   * Ignores tryToScale and returns the font as given, unlike JBFont, which scales it when asked.
   */
  fun create(font: Font, tryToScale: Boolean) = font
}
