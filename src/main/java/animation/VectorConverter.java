/*
 * Empty generic marker pairing a value type with an r_2 vector type.
 */
package animation;

public interface VectorConverter<T, V extends r_2> {}
