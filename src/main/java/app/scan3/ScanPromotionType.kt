/*
 * Declares the two promotion kinds; adding or reordering entries changes which texts the dialog
 * shows.
 */
package app.scan3

/**
 * The premium promotion shown after a scan: a free trial when the offering has one, else the
 * paid upgrade. The promotion dialog picks its texts by ordinal, so the order is fixed.
 */
enum class ScanPromotionType {
    AFTER_SCAN_TRIAL,
    AFTER_SCAN_PAID,
}
