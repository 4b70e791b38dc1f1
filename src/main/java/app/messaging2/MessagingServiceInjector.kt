package app.messaging2

/**
 * Entry point of the service component for AppMessagingService: the component Hilt hands the
 * service implements it, and AppMessagingService.onCreate reaches the app component through it.
 */
interface MessagingServiceInjector
