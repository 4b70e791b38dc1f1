/*
 * Wraps a provider so the first result of its get is cached and returned on later calls; wrap
 * returns an existing SingletonProvider unchanged. get uses double-checked locking on the volatile
 * instance field. The UNSET sentinel marks the not-yet-computed state, so a null result is cached
 * as well.
 */
package di;

/** Caches the first value returned by the {@link #delegate} provider.
 *
 * @param <T> The type of the result
 */
public final class SingletonProvider<T> implements Provider<T> {
  /**
   * Compared by identity only; a private sentinel is used because null can be a real cached value.
   */
  public static final Object UNSET = new Object();

  @SuppressWarnings("unchecked")
  public static <T> Provider<T> wrap(Provider<T> provider) {
    if (provider instanceof SingletonProvider) {
      return provider;
    }
    var singleton = new SingletonProvider<T>();
	  singleton.instance = (T) UNSET;
    singleton.delegate = provider;
    return singleton;
  }

	@Override
  public final T get() {
    var value = instance;
    // The fast path reads the volatile field once without locking, so only calls made before
    // caching enter the lock.
    if (value == UNSET) {
      synchronized (this) {
        value = instance;
        if (value == UNSET) {
          value = delegate.get();
          // A recursive get from inside delegate.get on the same thread re-enters the lock and may
          // store a value first; if that value is a different object, as when a cycle A to B to A
          // builds two distinct A objects, the call fails.
          var otherValue = instance;
          if (otherValue != UNSET && otherValue != value) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning"
                    + " different results: "
                    + otherValue
                    + " & "
                    + value
                    + ". This is likely due to a circular dependency.");
          }
          instance = value;

          // Clearing the delegate lets it be garbage-collected; once instance is set, later calls
          // never reach this branch.
          delegate = null; // release the delegate once the value is cached
        }
      }
    }

    return value;
  }

  public volatile Provider<T> delegate;
  public volatile T instance;

}
