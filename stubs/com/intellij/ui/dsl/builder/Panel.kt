// Stand-in for the IDE host's UI layout DSL: a panel of rows of cells laid out by a GridBagLayout (a row
// label in the first column, the last cell spanning and filling the rest); applying the panel runs every cell's
// errorOnApply check and, only if all pass, its onApply callbacks.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.validation.DialogValidationRequestor
import java.awt.Color
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.ActionEvent
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

interface Align {
  val anchor: Int

  companion object {
    val CENTER: Align = AlignX.CENTER
  }
}

enum class AlignX(override val anchor: Int) : Align {
  LEFT(GridBagConstraints.WEST), CENTER(GridBagConstraints.CENTER), RIGHT(GridBagConstraints.EAST)
}

enum class RightGap(val px: Int) { COLUMNS(16) }

enum class BottomGap(val px: Int) { SMALL(6), MEDIUM(16) }

enum class RowLayout { LABEL_ALIGNED }

object DslComponentProperty {
  const val VISUAL_PADDINGS = "visualPaddings"
}

open class SpacingConfiguration(val gap: Int = 4)

class EmptySpacingConfiguration : SpacingConfiguration(0)

fun panel(init: Panel.() -> Unit) = Panel().apply(init)

class Panel : JPanel(GridBagLayout()) {
  internal val cells = mutableListOf<Cell<*>>()
  internal var spacing = SpacingConfiguration()
  private var rows = 0

  /** Called when a cell's validation requestor asks for the checks to run again. */
  var onValidate: () -> Unit = {}

  fun row(label: String? = null, init: Row.() -> Unit) = Row(this, rows++).apply {
    if (label != null) label(label)
    init()
  }

  fun customizeSpacingConfiguration(spacing: SpacingConfiguration, init: Panel.() -> Unit) {
    val old = this.spacing
    this.spacing = spacing
    init()
    this.spacing = old
  }

  fun withBackground(color: Color) = apply { background = color }

  /** The message of the first failing check, or null. */
  fun validateAll() = cells.firstNotNullOfOrNull { it.error() }

  /** Runs the onApply callbacks if every check passes; returns whether they ran. */
  fun applyAll() = (validateAll() == null).also { ok -> if (ok) cells.forEach { it.applies.forEach { apply -> apply() } } }
}

class Row(internal val panel: Panel, internal val y: Int) {
  private val cells = mutableListOf<Cell<*>>()

  fun <T : JComponent> cell(component: T): Cell<T> {
    cells.lastOrNull()?.run { c.gridwidth = 1; c.weightx = weight; update() }
    return Cell(this, component, cells.size).also { cells += it; panel.cells += it }
  }

  fun label(text: String) = cell(JLabel(text))

  /**
   * Gives a plain JLabel, unlike the UI DSL, where text() makes a JEditorPane.
   */
  fun text(text: String) = cell(JLabel(text))

  fun button(text: String, action: (ActionEvent) -> Unit) = cell(JButton(text).apply { addActionListener(action) })

  /**
   * The layout is ignored here, unlike the UI DSL, where LABEL_ALIGNED lines the cells up with the
   * label column.
   */
  fun layout(layout: RowLayout) = this

  fun bottomGap(gap: BottomGap) = apply { cells.forEach { it.c.insets.bottom = gap.px; it.update() } }

  fun resizableRow() = apply { cells.forEach { it.c.weighty = 1.0; it.update() } }
}

class Cell<T : JComponent>(private val row: Row, val component: T, x: Int) {
  internal val c = GridBagConstraints().apply {
    gridx = x
    gridy = row.y
    gridwidth = GridBagConstraints.REMAINDER
    weightx = 1.0
    anchor = GridBagConstraints.WEST
    insets = Insets(0, 0, row.panel.spacing.gap, row.panel.spacing.gap)
  }
  internal var weight = 0.0
  internal val applies = mutableListOf<() -> Unit>()
  private val checks = mutableListOf<() -> String?>()

  init {
    row.panel.add(component, c)
  }

  internal fun update() = (row.panel.layout as GridBagLayout).setConstraints(component, c)

  internal fun error() = checks.firstNotNullOfOrNull { it() }

  fun gap(gap: RightGap) = apply { c.insets.right = gap.px; update() }

  fun align(align: Align) = apply { c.anchor = align.anchor; update() }

  fun resizableColumn() = apply { weight = 1.0; c.weightx = 1.0; update() }

  fun applyToComponent(task: T.() -> Unit) = apply { component.task() }

  fun onApply(callback: () -> Unit) = apply { applies += callback }

  fun errorOnApply(message: String, condition: (T) -> Boolean) =
    apply { checks += { message.takeIf { condition(component) } } }

  fun validationRequestor(requestor: DialogValidationRequestor.WithParameter<T>) =
    apply { requestor(component).subscribe(null) { row.panel.onValidate() } }
}
