package view.editor;

/**
 *  Holds a releasable resource.
 */
class ResourceHolder {
	/** A resource that can be released while active. */
	interface Resource {
		boolean isActive();

		void release();
	}

	private Resource resource;

	static Resource getResource(ResourceHolder h) {
		return h.resource;
	}

	static void setResource(ResourceHolder h, Resource r) {
		// Replaces the held resource without releasing the old one.
		h.resource = r;
	}
}
