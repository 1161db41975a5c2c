/*
 * Converts between bytes and Base64 text using the A–Z, a–z, 0–9, +, / alphabet and = padding. A
 * static initializer fills both tables before any call: encodeTable maps index to character, and
 * decodeTable maps ASCII code to index, with -1 for characters outside the alphabet. encode packs
 * each 3 bytes into 4 characters and pads the tail. decode strips whitespace in place, then
 * reverses the packing; it returns null for null input, a length not divisible by 4, characters
 * outside the alphabet, or misplaced padding.
 */
package app.crypto;

/**
 * Base64 implementation.
 */
public final class Base642
{
    /**
     * Size of decodeTable; isData never treats a character at or above this code as data.
     */
    private static final int MAX_ASCII = 128;

    private static final int ALPHABET_SIZE = 64;

    private static final int BITS_PER_GROUP = 24;

    private static final int BITS_PER_BYTE = 8;

    private static final int NIBBLE_BITS = 16;

    private static final int HALF_BYTE_BITS = 4;

    /**
     * Nonzero only for a negative byte, whose right shifts would sign-extend.
     */
    private static final int SIGN_MASK = 0xffffff80;

    private static char padChar = '=';

    private static byte[] decodeTable = new byte[MAX_ASCII];

    private static char[] encodeTable = new char[ALPHABET_SIZE];

    static
    {
        // Every ASCII code starts at -1 so that isData rejects anything the following loops do not
        // assign.
        for (int i = 0; i < MAX_ASCII; i++)
        {
            decodeTable[i] = (byte) -1;
        }

        for (int i = 'Z'; i >= 'A'; i--)
        {
            decodeTable[i] = (byte) (i - 'A');
        }

        for (int i = 'z'; i >= 'a'; i--)
        {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }

        for (int i = '9'; i >= '0'; i--)
        {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        decodeTable['+'] = 62;

        decodeTable['/'] = 63;

        for (int i = 0; i <= 25; i++)
        {
            encodeTable[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++)
        {
            encodeTable[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++)
        {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Only space, carriage return, line feed and tab count as whitespace.
     */
    private static boolean isWhiteSpace(char octect)
    {
        return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
    }

    private static boolean isPad(char octect)
    {
        return (octect == padChar);
    }

    private static boolean isData(char octect)
    {
        // The range is checked first, so a character of 128 or more never indexes past the table.
        return (octect < MAX_ASCII && decodeTable[octect] != -1);
    }

    public static String encode(byte[] binaryData)
    {
        if (binaryData == null)
        {
            return null;
        }
        // Counting in bits makes the remainder modulo 24 tell how many bytes trail the last full
        // group: 0, 8 or 16 bits.
        int lengthDataBits = binaryData.length * BITS_PER_BYTE;
        if (lengthDataBits == 0)
        {
            return "";
        }

        int fewerThan24bits = lengthDataBits % BITS_PER_GROUP;
        int numberTriplets = lengthDataBits / BITS_PER_GROUP;
        // A partial group still needs a full quartet. For example, 4 input bytes are 32 bits,
        // which gives 1 triplet plus 8 bits, so 2 quartets and 8 characters.
        int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
        char encodedData[] = new char[numberQuartet * 4];

        byte k = 0, l = 0;

        for (int i = 0; i < numberTriplets; i++)
        {
            byte val1 = binaryData[i * 3];
            byte val2 = binaryData[i * 3 + 1];
            byte val3 = binaryData[i * 3 + 2];

            // k keeps the low 4 bits of the second byte and l the low 2 bits of the first; both
            // are carried into the next character.
            k = (byte) (val2 & 0x0f);
            l = (byte) (val1 & 0x03);

            // A negative byte sign-extends when shifted, so XOR with 0xc0 (0xf0 and 0xfc below)
            // clears the copied-in high bits and the index equals the unsigned shift. For 0xFF, -1
            // >> 2 ^ 0xc0 becomes 63 after the byte cast.
            byte val1Index = ((val1 & SIGN_MASK) == 0) ? (byte) (val1 >> 2) : (byte) (val1 >> 2 ^ 0xc0);
            byte val2Index = ((val2 & SIGN_MASK) == 0) ? (byte) (val2 >> 4) : (byte) (val2 >> 4 ^ 0xf0);
            byte val3Index = ((val3 & SIGN_MASK) == 0) ? (byte) (val3 >> 6) : (byte) (val3 >> 6 ^ 0xfc);

            // For the bytes of "Man" (77, 97, 110) this gives indexes 19, 6|16=22, 4|1=5 and 46,
            // which encode as "TWFu".
            encodedData[i * 4] = encodeTable[val1Index];
            encodedData[i * 4 + 1] = encodeTable[val2Index | (l << 4)];
            encodedData[i * 4 + 2] = encodeTable[(k << 2) | val3Index];
            encodedData[i * 4 + 3] = encodeTable[val3 & 0x3f];
        }

        int dataIndex = 3 * numberTriplets;
        int encodedIndex = 4 * numberTriplets;

        // One trailing byte yields two characters and then two pads; its low 2 bits move into the
        // second character.
        if (fewerThan24bits == BITS_PER_BYTE)
        {
            byte val1 = binaryData[dataIndex];

            l = (byte) (val1 & 0x03);
            byte val1Index = ((val1 & SIGN_MASK) == 0) ? (byte) (val1 >> 2) : (byte) (val1 >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = encodeTable[val1Index];
            encodedData[encodedIndex++] = encodeTable[l << 4];
            encodedData[encodedIndex++] = padChar;
            encodedData[encodedIndex++] = padChar;
        }
        else if (fewerThan24bits == NIBBLE_BITS)
        {
            // Two trailing bytes yield three characters and one pad; the second byte's low 4 bits
            // move into the third character.
            byte val1 = binaryData[dataIndex];
            byte val2 = binaryData[dataIndex + 1];

            k = (byte) (val2 & 0x0f);
            l = (byte) (val1 & 0x03);

            byte val1Index = ((val1 & SIGN_MASK) == 0) ? (byte) (val1 >> 2) : (byte) (val1 >> 2 ^ 0xc0);
            byte val2Index = ((val2 & SIGN_MASK) == 0) ? (byte) (val2 >> 4) : (byte) (val2 >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = encodeTable[val1Index];
            encodedData[encodedIndex++] = encodeTable[val2Index | (l << HALF_BYTE_BITS)];
            encodedData[encodedIndex++] = encodeTable[k << 2];
            encodedData[encodedIndex++] = padChar;
        }

        return new String(encodedData);
    }

    public static byte[] decode(String encoded)
    {
        if (encoded == null)
        {
            return null;
        }
        // toCharArray returns a fresh array, so removing whitespace in place does not touch the
        // caller's string.
        char encodedData[] = encoded.toCharArray();

        // Holds the count of non-whitespace characters, which stripWhitespace has moved to the
        // front of encodedData.
        int lengthDataBits = stripWhitespace(encodedData);

        if (lengthDataBits % 4 != 0)
        {
            return null;
        }

        int numberQuadruple = (lengthDataBits / 4);

        // Empty or all-whitespace input decodes to an empty array.
        if (numberQuadruple == 0)
        {
            return new byte[0];
        }

        // Sized for full groups; when the last quadruple carries padding, the bytes are copied
        // into a shorter array.
        byte decodedData[] = new byte[numberQuadruple * 3];
        char d1, d2, d3, d4;

        int i = 0, encodedIndex = 0, dataIndex = 0;
        // Every quadruple but the last is decoded here. Padding inside this loop fails isData, so
        // only the last quadruple may hold it.
        for (; i < numberQuadruple - 1; i++)
        {

            if (!isData(d1 = encodedData[encodedIndex++]) ||
                    !isData(d2 = encodedData[encodedIndex++]) ||
                    !isData(d3 = encodedData[encodedIndex++]) ||
                    !isData(d4 = encodedData[encodedIndex++]))
            {
                return null;
            }

            byte b1 = decodeTable[d1], b2 = decodeTable[d2], b3 = decodeTable[d3], b4 = decodeTable[d4];

            // The four 6-bit indexes regroup into three bytes of 6+2, 4+4 and 2+6 bits.
            decodedData[dataIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[dataIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[dataIndex++] = (byte) ((b3 << 6) | b4);

        }

        // The first two characters of the last quadruple must always be data.
        if (!isData(d1 = encodedData[encodedIndex++]) ||
                !isData(d2 = encodedData[encodedIndex++]))
        {
            return null;
        }

        byte b1 = decodeTable[d1];
        byte b2 = decodeTable[d2];

        d3 = encodedData[encodedIndex++];
        d4 = encodedData[encodedIndex++];
        if (!isData(d3) || !isData(d4))
        {

            // With two pads only one byte comes out; the low 4 bits of the second character would
            // be dropped, so they must be zero.
            if (isPad(d3) && isPad(d4))
            {
                if ((b2 & 0xf) != 0)
                {
                    return null;
                }
                // Here i equals numberQuadruple - 1 and dataIndex equals i * 3, the first free
                // slot after the copied bytes.
                byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[dataIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                return tmp;
            }
            else if (!isPad(d3) && isPad(d4))
            {
                // "TWE=" gives b1=19, b2=22, b3=4; b3's low 2 bits are zero, so the output bytes
                // are 77 and 97, which is "Ma".
                byte b3 = decodeTable[d3];
                if ((b3 & 0x3) != 0)
                {
                    return null;
                }
                byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[dataIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
                tmp[dataIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            }
            else
            {
                // Reached whenever the fourth character is not a pad, as in "TW=E".
                return null;
            }
        }
        else
        {
            byte b3 = decodeTable[d3];
            byte b4 = decodeTable[d4];

            decodedData[dataIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[dataIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[dataIndex++] = (byte) ((b3 << 6) | b4);

        }

        return decodedData;
    }

    /**
     * Moves non-whitespace characters to the front of data and returns how many were kept; the
     * caller must ignore characters past that count.
     */
    private static int stripWhitespace(char[] data)
    {
        int c = 0;

        if (data == null)
        {
            return 0;
        }

        for (int i = 0; i < data.length; i++)
        {
            if (!isWhiteSpace(data[i]))
            {
                data[c++] = data[i];
            }
        }

        return c;
    }
}
