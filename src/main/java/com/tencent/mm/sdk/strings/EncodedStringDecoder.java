/*
 * Turns strings of the form "!" + length + "@" + encrypted segment + plain tail into text by
 * decrypting the segment with CryptoHelper and appending the tail. Results are cached by the full
 * input. Input without the leading "!" comes back unchanged.
 */
package com.tencent.mm.sdk.strings;

import app.crypto.CryptoHelper;

public final class EncodedStringDecoder
{
  private CryptoHelper cipher;
  private StringCache cache;

  // Encoded form: "!" + length + "@" + encrypted part of that length + plain tail
  public final String decode(String encoded)
  {
    String result = encoded;
    try {
      if(!encoded.startsWith("!")) {
        return result;
      }

      if(cache.containsKey(encoded)) {
        return (String)cache.get(encoded);
      }

      String body = encoded.substring(1);
      // If the body has no "@", the result is the body without its "!".
      result = body;
      // The split only serves to read the length field; the segment is then cut by count, so an
      // "@" inside it is allowed. For example, "!3@abcXY" gives the length field "3", the segment
      // "abc" and the tail "XY".
      String[] parts = body.split("@");
      if (parts.length > 1) {
        String lengthField = parts[0];
        int length = Integer.valueOf(parts[0]);
        String encryptedPart = body.substring(lengthField.length() + 1, lengthField.length() + 1 + length);
        String plainPart = body.substring(lengthField.length() + 1 + length);
        String decoded = this.cipher.decrypt(encryptedPart) + plainPart;
        cache.put(encoded, decoded);
        result = decoded;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      // Any failure, such as a non-numeric length, a length past the end, a decrypt error or a
      // null input, returns "[td]" plus the value result held at that point. These failures are
      // not cached.
      result = "[td]" + result;
    }
    return result;
  }
}
