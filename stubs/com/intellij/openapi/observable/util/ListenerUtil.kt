// Stand-in for the IDE host's listener utilities: a property change listener tied to a parent disposable.
package com.intellij.openapi.observable.util

import com.intellij.openapi.Disposable
import java.awt.Component
import java.beans.PropertyChangeListener

/**
 * Ignores parentDisposable, so the listener is never removed; the platform removes it on disposal.
 */
fun Component.addPropertyChangeListener(name: String, parentDisposable: Disposable?, listener: PropertyChangeListener) =
  addPropertyChangeListener(name, listener)
