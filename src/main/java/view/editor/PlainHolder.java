/*
 * Declares an empty package-private class; it holds no state or behaviour.
 */
package view.editor;

class PlainHolder {
}
