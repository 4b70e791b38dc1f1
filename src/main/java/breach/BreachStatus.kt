/*
 * Lists the states of an email check. Adding a constant anywhere but last shifts the ordinals
 * after it.
 */
package breach

/**
 * State of one email check. Stored by name; the insert adapter maps by ordinal, so the order is
 * PROCESSING, COMPLETED, NO_BREACHES, FAILED.
 */
enum class BreachStatus {
    PROCESSING,
    COMPLETED,
    NO_BREACHES,
    FAILED
}
