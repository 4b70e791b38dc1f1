/*
 * Abstract type that adds nothing to CacheReviewViewModel; subclasses inherit its members
 * unchanged.
 */
package app.collections.readonly;

public abstract class ReadOnlyBase extends CacheReviewViewModel {
}
