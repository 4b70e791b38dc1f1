/*
 * Enum-typed List interface tagged with Kotlin's KMappedMarker; declares no members.
 */
package app.enums;

import java.util.List;

public interface EnumList<E extends Enum<E>> extends List<E>, kotlin.jvm.internal.markers.KMappedMarker {}
