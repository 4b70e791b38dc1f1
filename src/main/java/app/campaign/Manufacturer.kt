/*
 * Device makers with their own settings layouts. Add new ones at the end so the ordinals used
 * elsewhere, such as PIXEL at 9, keep their meaning.
 */
package app.campaign

/**
 * Device makers with their own settings layout. [SettingsPathBuilder] and the recommendation texts
 * branch on the ordinal (0 Samsung, 1 Huawei, 2 and 7 Xiaomi and Poco, 4 and 6 Oppo and Realme,
 * 9 Pixel), so the order is fixed.
 */
enum class Manufacturer {
    SAMSUNG,
    HUAWEI,
    XIAOMI,
    ONEPLUS,
    OPPO,
    VIVO,
    REALME,
    POCO,
    MOTOROLA,
    PIXEL,
    NOKIA,
    ASUS,
    SONY,
    OTHER,
}
