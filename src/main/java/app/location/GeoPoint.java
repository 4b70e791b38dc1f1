/*
 * Protobuf-lite message holding a latitude and a longitude as doubles, field numbers 1 and 2. The
 * static block creates a default instance and registers it with the base class. o answers the
 * runtime's requests by index: initialization status, schema info built from the two field names,
 * a new message, a builder, the default instance, or a parser created lazily and shared.
 */
package app.location;

import com.google.protobuf.l0_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.v1_2;
import com.google.protobuf.z1_2;

import animation.HashUtil;

public final class GeoPoint extends m0_2 {

    private static final GeoPoint DEFAULT_INSTANCE;
    private static volatile v1_2<GeoPoint> PARSER;
    private double latitude_;
    public static final int LATITUDE_FIELD_NUMBER = 1;
    private double longitude_;
    public static final int LONGITUDE_FIELD_NUMBER = 2;

    static {
        GeoPoint defaultInstance = new GeoPoint();
        DEFAULT_INSTANCE = defaultInstance;
        m0_2.y(GeoPoint.class, defaultInstance);
    }

    /**
     * These two helpers write -90 and -180, the lowest latitude and longitude in degrees, straight
     * into the fields of the passed message.
     */
    public static void setMinLatitude(GeoPoint location) {
        location.latitude_ = -90.0;
    }

    public static void setMinLongitude(GeoPoint location) {
        location.longitude_ = -180.0;
    }

    public double getLatitude() {
        return latitude_;
    }

    public double getLongitude() {
        return longitude_;
    }

    @Override
    public Object o(int method) {
        v1_2<GeoPoint> parser;
        // The raw method code is first mapped through HashUtil.ordinal, so the case numbers are
        // those ordinals, not the argument itself.
        switch (HashUtil.ordinal(method)) {
            case 0:
                // Returns 1 as the memoized initialization status; the message has no required
                // fields to check.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] fields = {"latitude_", "longitude_"};
                return new z1_2(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new GeoPoint();
            case 4:
                return new LocationBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the class creates one parser and publishes it
                    // through the volatile field, so later calls read it without locking.
                    synchronized (GeoPoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new l0_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocationBuilder newBuilder() {
        return (LocationBuilder) DEFAULT_INSTANCE.n();
    }
}
