package view.editor;

import java.io.Serializable;

/**
 *  Serializable holder of a string.
 */
final class StringHolder
	implements Serializable {
	/**
	 * Read and written directly; null until set.
	 */
	String text;
}
