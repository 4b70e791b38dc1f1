package app.messaging;

import eg.c_2;

public enum EventType implements c_2 {
  UNKNOWN_EVENT(0),

  MESSAGE_DELIVERED(1),

  MESSAGE_OPEN(2);

  /**
   * The value a() returns. UNKNOWN_EVENT's 0 is newBuilder's default.
   */
  public final int code;

  /**
   * Returns the numeric value of this constant.
   */
  @Override
  public final int a() {
    return code;
  }

  EventType(int code) {
    this.code = code;
  }
}
