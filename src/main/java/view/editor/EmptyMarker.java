/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package view.editor;

class EmptyMarker { }
