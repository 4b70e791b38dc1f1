/*
 * Declares getDescriptor and serialize, which takes a zp.d_2 and an Object.
 */
package app.serial;

public interface Serializer<T> {
    yp.g_2 getDescriptor();

    void serialize(zp.d_2 encoder, Object value);
}
