/*
 * Joins Serializer and Deserializer; both declare the same getDescriptor, so one implementation
 * serves both.
 */
package app.serial;

public interface SerializationCodec<T> extends Serializer<T>, Deserializer<T> {
}
