package ee.evralor.security.features.av.services

/** The "command" extra of an intent that starts AvRealTimeProtectionService. */
enum class ServiceCommands(val value: String) {
    /** A package was installed or updated: extras packageName and isNewInstall. */
    HANDLE_NEW_PACKAGE("handle_new_package")
}
