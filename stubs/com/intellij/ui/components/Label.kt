// Stand-in for the IDE host's label component.
package com.intellij.ui.components

import javax.swing.JLabel

class Label(text: String) : JLabel(text)
