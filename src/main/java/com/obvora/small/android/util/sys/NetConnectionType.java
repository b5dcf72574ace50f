/*
 * Enumerates connection kinds, each tied to a lowercase code, with an extra name field that
 * callers may set.
 */
package com.obvora.small.android.util.sys;

public enum NetConnectionType {
  wifi("wifi"), mobile("mobile"), none("none");

  private NetConnectionType(String code) {
    this.code = code;
  }

  private String code;

  private String name;

  public final String getCode() {
    return code;
  }

  public final String getName() {
    return name;
  }

  public final void setName(String name) {
    this.name = name;
  }

  /**
   * Matching ignores case, and a null or unknown code returns none.
   */
  public static NetConnectionType getTypeByCode(String code) {
    for (NetConnectionType type : values()) {
      if (type.getCode().equalsIgnoreCase(code)) {
        return type;
      }
    }

    return none;
  }
}
