// Stand-in for the IDE host's Disposable: the parent that owns a UI part's lifetime.
package com.intellij.openapi

interface Disposable
