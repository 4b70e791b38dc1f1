package app.entrypoints;

/**
 * Marker type; AppMessagingService casts the service component to it before injecting itself.
 */
public interface ComponentEntryPoint {
}
