/*
 * Holds one radio option's label, JSON field name and selected state.
 */
package com.intellij.clion.langSwitcher.feedback

import com.intellij.openapi.util.NlsContexts

data class RadioItemData(
  @NlsContexts.Checkbox val label: String,
  val jsonElementName: String
) {
  internal var property = false
}
