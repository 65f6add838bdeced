/*
 * Keeps picked items in insertion order, duplicates included, and hands them out through an
 * ItemCursor.
 */
package view.editor;

import java.util.ArrayList;
import java.util.List;

import app.reflect.ItemCursor;

/**
 *  An ordered list of picked items.
 */
public class HitList {
	private final List items = new ArrayList();

	public void add(Object item) {
		items.add(item);
	}

	public ItemCursor cursor() {
		return new ItemCursor(items);
	}
}
