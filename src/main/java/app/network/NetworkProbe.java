/*
 * Declares an abstract type with no members, state or behaviour of its own.
 */
package app.network;

public abstract class NetworkProbe {}
