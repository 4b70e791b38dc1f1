package app.injectors;

/**
 * Marker type; ServiceInjectionBase casts the service component to it before injecting
 * AvRealTimeProtectionService.
 */
public interface ServiceEntryPoint {
}
