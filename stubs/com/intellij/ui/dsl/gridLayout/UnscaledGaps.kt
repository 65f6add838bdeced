// Stand-in for the IDE host's layout gaps: only the empty gaps are used.
package com.intellij.ui.dsl.gridLayout

class UnscaledGaps private constructor() {
  companion object {
    val EMPTY = UnscaledGaps()
  }
}
