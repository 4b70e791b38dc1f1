/*
 * Result list entry for one promotion type, with a short toString.
 */
package app.scan2

import app.scan3.ScanPromotionType as PromotionType

data class PromotionItem(val promotionType: PromotionType): ResultEntry() {
    override fun toString(): String = "Promotion(promotionType=$promotionType)"
}
