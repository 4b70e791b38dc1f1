/*
 * Section keys for the cache review list, one constant per section.
 */
package app.cache

/**
 * The sections of the cache review list, shown in this order: installed apps with 10 MB or more
 * of cache, system apps with 10 MB or more, then every app under 10 MB.
 */
enum class SizeGroup {
    NON_SYSTEM_APPS,
    SYSTEM_APPS,
    BELOW_10MB,
}
