/*
 * Builder type for GeoPoint messages, made from the message it starts from, with all behavior
 * coming from the k0_2 base.
 */
package app.location;

import com.google.protobuf.k0_2;
import com.google.protobuf.m0_2;

public final class LocationBuilder extends k0_2 {
    public LocationBuilder(m0_2 message) {
        super(message);
    }
}
