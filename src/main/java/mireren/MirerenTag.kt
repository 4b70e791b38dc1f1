package mireren

/**
 * Tag used to flag Mireren logs with.
 */
object MirerenTag {
  /**
   * Simple class name plus a suffix, giving "MirerenTagMireren: ".
   */
  val instance = MirerenTag::class.java.simpleName + "Mireren: "
}
