// Stand-in for the IDE host's validation requestors: they tell a form when to run its checks again.
package com.intellij.openapi.ui.validation

import com.intellij.openapi.Disposable

fun interface DialogValidationRequestor {
  fun subscribe(parentDisposable: Disposable?, validate: () -> Unit)

  /** Makes a requestor for a given component. */
  fun interface WithParameter<T> {
    operator fun invoke(parameter: T): DialogValidationRequestor
  }
}
