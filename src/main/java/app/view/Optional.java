/*
 * Holds a value that is either non-null or absent. The one-argument constructor rejects null, the
 * no-argument one creates an empty instance, and getValue throws NoSuchElementException when
 * empty.
 */
package app.view;

import java.util.NoSuchElementException;

/**
 * Holds a value that may be absent.
 */
public final class Optional<T> {
	
	public final T value;
	
	public Optional(T value) {
		if (value == null) {
			throw new NullPointerException("value for optional is empty.");
		}
		this.value = value;
	}
	
	/**
	 * No value.
	 */
	public Optional() {
		this.value = null;
	}
	
	public final boolean isPresent() {
		return value != null;
	}
	
	public final T getValue() {
		// Checks presence first so an empty instance never returns null.
		if (!isPresent()) {
			throw new NoSuchElementException("No value present");
		}
		return value;
	}
}
