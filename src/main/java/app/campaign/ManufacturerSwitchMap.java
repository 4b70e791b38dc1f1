/*
 * Builds lookup tables at class load that turn enum ordinals into small case numbers for switch
 * statements: mapping for Manufacturer, and a matching table for DnsMode. Each write sits in its
 * own try block that ignores NoSuchFieldError, so a missing constant leaves its slot at 0 instead
 * of failing class initialization.
 */
package app.campaign;

public abstract class ManufacturerSwitchMap {
    /**
     * Indexed by Manufacturer ordinal. An entry of 0 means that ordinal got no case number.
     */
    public static final int[] mapping;

    static {
        // Sized from the enum so every ordinal has a slot. The writes below use fixed indices 0 to
        // 9, so the enum needs at least ten constants. Otherwise an
        // ArrayIndexOutOfBoundsException, which the handlers do not catch, fails class loading.
        int[] conversion = new int[Manufacturer.values().length];
        try {
            // Case numbers do not follow ordinal order. Ordinal 0 gets 1, ordinal 2 gets 2,
            // ordinal 7 gets 3 and ordinal 1 gets 4, so case 3 in a switch matches the constant at
            // ordinal 7.
            conversion[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[2] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[7] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[1] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[9] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[3] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[4] = 7;
        } catch (NoSuchFieldError ignored7) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[6] = 8;
        } catch (NoSuchFieldError ignored8) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[5] = 9;
        } catch (NoSuchFieldError ignored9) {
        }
        try {
            Manufacturer manufacturer = Manufacturer.SAMSUNG;
            conversion[8] = 10;
        } catch (NoSuchFieldError ignored10) {
        }
        mapping = conversion;
        // Same scheme for DnsMode: ordinals 0 to 5 map in order to cases 1 to 6, so this enum
        // needs at least six constants.
        int[] featureConversion = new int[DnsMode.values().length];
        try {
            featureConversion[0] = 1;
        } catch (NoSuchFieldError ignored11) {
        }
        try {
            DnsMode feature = DnsMode.PRIVATE_DNS;
            featureConversion[1] = 2;
        } catch (NoSuchFieldError ignored12) {
        }
        try {
            DnsMode feature = DnsMode.PRIVATE_DNS;
            featureConversion[2] = 3;
        } catch (NoSuchFieldError ignored13) {
        }
        try {
            DnsMode feature = DnsMode.PRIVATE_DNS;
            featureConversion[3] = 4;
        } catch (NoSuchFieldError ignored14) {
        }
        try {
            DnsMode feature = DnsMode.PRIVATE_DNS;
            featureConversion[4] = 5;
        } catch (NoSuchFieldError ignored15) {
        }
        try {
            DnsMode feature = DnsMode.PRIVATE_DNS;
            featureConversion[5] = 6;
        } catch (NoSuchFieldError ignored16) {
        }
    }
}
