/*
 * Joins head (skipped when null), code, tail and a fixed nine-character suffix, then keeps
 * characters 1 to 8 and returns their Base642 encoding as bytes. The suffix plus at least one
 * digit of code makes the string at least ten characters long, so substring(1, 9) cannot throw.
 */
package com.tencent.mm.sdk.token;

import app.crypto.Base642;

public final class TokenBuilder
{
  public static byte[] buildToken(String head, int code, String tail)
  {
    StringBuffer buffer = new StringBuffer();
    if (head != null) {
      buffer.append(head);
    }
    buffer.append(code).append(tail).append("mMcShCsTr");
    return Base642.encode(buffer.toString().substring(1, 9).getBytes()).getBytes();
  }
}
