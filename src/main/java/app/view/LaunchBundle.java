/*
 * Wraps a Bundle that is cloned on construction, a shallow copy, so keys added later to the
 * caller's bundle do not appear here.
 */
package app.view;

import android.os.Bundle;

public final class LaunchBundle {
	
	public final static fh.a_2 logger = fh.a_2.d();
	
	public final Bundle bundle;
	
	public LaunchBundle(Bundle bundle) {
		this.bundle = (Bundle)bundle.clone();
	}
	
	/**
	 * Starts from a new empty Bundle.
	 */
	public LaunchBundle() {
		this(new Bundle());
	}
}
