package di;

/**
 * A {@link mo.a_2} extension.
 */
public interface Provider<T> extends mo.a_2<T> {}
