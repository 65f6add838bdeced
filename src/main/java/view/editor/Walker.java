package view.editor;

/**
 *  A step-wise worker.  Each call does the next step and returns true once every item has been
 *  handled.  Implementers define one of the two methods; the other one calls it.
 */
interface Walker {
	default boolean hasNext() {
		return tryExpand();
	}

	default boolean tryExpand() {
		return hasNext();
	}
}
