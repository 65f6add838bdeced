/*
 * Non-instantiable holder of three package-level integer limits.
 */
package view.editor;

class LayoutDefaults {
	static final int LIMIT_LARGE = 81;

	static final int LIMIT_SMALL = 46;
	
	static final int LIMIT_MAX = 124;

	private LayoutDefaults() {
	}
}
