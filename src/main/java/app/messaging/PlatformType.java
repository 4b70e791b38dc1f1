package app.messaging;

import eg.c_2;

public enum PlatformType implements c_2 {
  UNKNOWN_OS(0),

  ANDROID(1),

  IOS(2),

  WEB(3);

  /**
   * The value a() returns. UNKNOWN_OS's 0 is newBuilder's default.
   */
  public final int code;

  /**
   * Returns the numeric value of this constant.
   */
  @Override
  public final int a() {
    return code;
  }

  PlatformType(int code) {
    this.code = code;
  }
}
