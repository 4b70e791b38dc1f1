/*
 * Pairs an optional section value with a required field value.
 */
package app.analytics

data class SectionCustomEventFieldMapping(val section: DeleteActionFactory?, val field: ToggleActionFactory)
