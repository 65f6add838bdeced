// Stand-in for the IDE host's small-list collection.
package com.intellij.util

class SmartList<T>(vararg elements: T) : ArrayList<T>(elements.asList())
