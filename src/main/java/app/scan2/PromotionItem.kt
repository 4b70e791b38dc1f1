package app.scan2

import app.promotion.PromotionType

data class PromotionItem(val promotionType: PromotionType): ResultEntry() {
    /**
     * Prints Promotion(...) instead of the data class default PromotionItem(...).
     */
    override fun toString(): String = "Promotion(promotionType=$promotionType)"
}
