/*
 * Declares getDescriptor and deserialize, which maps a zp.c_2 to an Object.
 */
package app.serial;

public interface Deserializer<T> {
    yp.g_2 getDescriptor();

    Object deserialize(zp.c_2 decoder);
}
