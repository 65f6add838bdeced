// Stand-in for the IDE host's star rating component: five stars, a click on the n-th sets rating n.
package com.intellij.platform.feedback.dialog.components

import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JLabel

class RatingComponent : JLabel() {
  /** 0 means no star chosen; a change fires property "rating". */
  var myRating = 0
    set(value) {
      val old = field
      field = value
      text = "★".repeat(value) + "☆".repeat(5 - value)
      firePropertyChange("rating", old, value)
    }

  init {
    myRating = 0
    font = font.deriveFont(20f)
    addMouseListener(object : MouseAdapter() {
      override fun mouseClicked(e: MouseEvent) {
        myRating = (e.x * 5 / width + 1).coerceIn(1, 5)
      }
    })
  }
}
