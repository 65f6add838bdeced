// Stand-in for the IDE host's wrapper panel: a panel that holds one component.
package com.intellij.ui.components.panels

import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

class Wrapper(component: JComponent) : JPanel(BorderLayout()) {
  init {
    add(component)
  }
}
