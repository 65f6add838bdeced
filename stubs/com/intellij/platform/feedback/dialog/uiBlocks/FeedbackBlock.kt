// Stand-in for the IDE host's feedback form blocks: a block adds rows to the form and may give text and JSON.
package com.intellij.platform.feedback.dialog.uiBlocks

import com.intellij.ui.dsl.builder.Panel
import kotlinx.serialization.json.JsonObjectBuilder

interface FeedbackBlock {
  fun addToPanel(panel: Panel)
}

interface TextDescriptionProvider {
  fun collectBlockTextDescription(stringBuilder: StringBuilder)
}

interface JsonDataProvider {
  fun collectBlockDataToJson(jsonObjectBuilder: JsonObjectBuilder)
}
