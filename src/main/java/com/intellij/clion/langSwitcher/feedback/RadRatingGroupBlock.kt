package com.intellij.clion.langSwitcher.feedback

import com.intellij.openapi.observable.util.addPropertyChangeListener
import com.intellij.openapi.ui.validation.DialogValidationRequestor
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.feedback.dialog.components.RatingComponent
import com.intellij.platform.feedback.dialog.uiBlocks.FeedbackBlock
import com.intellij.platform.feedback.dialog.uiBlocks.JsonDataProvider
import com.intellij.platform.feedback.dialog.uiBlocks.TextDescriptionProvider
import com.intellij.ui.components.Label
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.BottomGap
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.RowLayout
import com.intellij.util.ui.JBFont
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import java.awt.Font
import java.beans.PropertyChangeListener

/**
 * UI block for displaying multiple grouped rating components.
 *
 * The rating components correspond to [Feature] instances added via [feature] function.
 * The ratings will be available as JSON elements with the corresponding names when the feedback data is serialized.
 *
 * @param myLabel the label to display above the feature rating component group
 */
class RadRatingGroupBlock(private val myLabel: String) :
  FeedbackBlock, TextDescriptionProvider, JsonDataProvider {

  /**
   * Insertion order sets the order of rating rows, text lines and JSON keys.
   */
  private val myFeatures = mutableListOf<Feature>()

  /**
   * Returns this for chaining. Call it before addToPanel, which builds rows only for features
   * present at that point.
   */
  fun feature(@NlsContexts.Label label: String, jsonLabel: String): RadRatingGroupBlock {
    myFeatures.add(Feature(label, jsonLabel))
    return this
  }

  override fun addToPanel(panel: Panel) {
    panel.row {
      cell(Label(myLabel).apply { font = JBFont.create(font.deriveFont(Font.BOLD), false) })
    }.bottomGap(BottomGap.SMALL)

    // The last row gets a medium bottom gap, separating the group from whatever follows.
    myFeatures.forEachIndexed { index, feature ->
      val isLast = index == myFeatures.size - 1

      panel.row(feature.label) {
        label("").gap(RightGap.COLUMNS)
        addRatingCell(this)
          .apply {
            // The rating is copied into the Feature only on apply. Until then it stays 0, so text
            // and JSON collected earlier report 0.
            onApply {
              feature.rating = component.myRating
            }
          }
          .errorOnApply(RadFeedbackBundle.message("dialog.feedback.rating.required")) {
            // 0 means no star was chosen, so apply fails with the required-rating message.
            it.myRating == 0
          }
          .validationRequestor(DialogValidationRequestor.WithParameter<RatingComponent> { component ->
            DialogValidationRequestor { parentDisposable, validate ->
              // Revalidate whenever the rating changes
              component.addPropertyChangeListener("rating", parentDisposable, PropertyChangeListener { event ->
                validate()
              })
            }
          })
          .align(AlignX.LEFT)
      }.layout(RowLayout.LABEL_ALIGNED).bottomGap(if (isLast) BottomGap.MEDIUM else BottomGap.SMALL)
    }
  }

  override fun collectBlockTextDescription(stringBuilder: StringBuilder) {
    stringBuilder.append(myLabel).append('\n')

    for (feature in myFeatures) {
      // One line per feature, e.g. "Speed: 4", and a blank line after the block.
      stringBuilder.append("${feature.label}: ${feature.rating}").append('\n')
    }

    stringBuilder.append('\n')
  }

  override fun collectBlockDataToJson(jsonObjectBuilder: JsonObjectBuilder) {
    for (feature in myFeatures) {
      // Every feature is written, even with rating 0. If two features share a jsonLabel, the later
      // put replaces the earlier value.
      jsonObjectBuilder.put(feature.jsonLabel, feature.rating)
    }
  }

  /**
   * Represents an individual feature with its corresponding rating component.
   *
   * @param label the component's label
   * @param jsonLabel this feature's data name, which will be written to a JSON
   * @param rating the rating for this feature
   *
   * @see RatingComponent
   */
  private data class Feature(
    @NlsContexts.Label val label: String,
    val jsonLabel: String,
    var rating: Int = 0
  )
}

/**
 * Each call creates a new RatingComponent, so no two rows share one.
 */
internal fun addRatingCell(row: Row): Cell<RatingComponent> = row.cell(RatingComponent())
