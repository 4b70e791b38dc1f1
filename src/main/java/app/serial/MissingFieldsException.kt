/*
 * SerializationException that also holds a mutable ArrayList of field names.
 */
package app.serial

import java.util.ArrayList

internal class MissingFieldsException(
    val missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?,
) : SerializationException(message, cause)
