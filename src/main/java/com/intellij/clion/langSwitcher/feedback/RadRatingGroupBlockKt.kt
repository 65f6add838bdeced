package com.intellij.clion.langSwitcher.feedback

import com.intellij.platform.feedback.dialog.components.RatingComponent
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Row

/**
 * Each call creates a new RatingComponent, so no two rows share one.
 */
internal fun addRatingCell(row: Row): Cell<RatingComponent> = row.cell(RatingComponent())
