// Stand-in for the IDE host's localization context annotations.
package com.intellij.openapi.util

object NlsContexts {
  annotation class Label
  annotation class Checkbox
}
