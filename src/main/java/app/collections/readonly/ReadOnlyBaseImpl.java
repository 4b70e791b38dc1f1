/*
 * Abstract type declaring no members of its own, only adding one more abstract level below
 * ReadOnlyBase.
 */
package app.collections.readonly;

public abstract class ReadOnlyBaseImpl extends ReadOnlyBase {
}
