package app.messaging;

import eg.c_2;

public enum MessageType implements c_2 {
  UNKNOWN(0),

  DATA_MESSAGE(1),

  TOPIC(2),

  DISPLAY_NOTIFICATION(3);

  /**
   * The value a() returns. UNKNOWN's 0 is newBuilder's default.
   */
  public final int code;

  /**
   * Returns the numeric value of this constant.
   */
  @Override
  public final int a() {
    return code;
  }

  MessageType(int code) {
    this.code = code;
  }
}
