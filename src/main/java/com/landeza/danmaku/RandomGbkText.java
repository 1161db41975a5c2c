/*
 * Builds random strings of two-byte characters, each decoded from a random byte pair as GB2312.
 * All methods share one lazily created Random.
 */
package com.landeza.danmaku;

import app.common.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Random;

public class RandomGbkText {
    private static Random random = null;

    /**
     * Creates the shared Random on first use, seeded with the current time in milliseconds.
     */
    private static Random getRandom() {
        if (random == null) {
            random = new Random(new Date().getTime());
        }
        return random;
    }

    /**
     * 随机生成一个汉字
     *
     * @return 一个随机的汉字
     */
    public static String nextGbkChar() {
        Random rnd = getRandom();
        // nextInt(n) returns 0 to n-1, so the first byte ranges from 0xB0 to 0xD6 and the second
        // from 0xA1 to 0xFD; draws of 0 give 0xB0 and 0xA1.
        int g1 = (int) (0xB0 + Math.abs(rnd.nextInt(0xD7 - 0xB0)));
        int g2 = (int) (0xA1 + Math.abs(rnd.nextInt(0xFE - 0xA1)));
        byte[] gb = new byte[2];
        gb[0] = Integer.valueOf(g1).byteValue();
        gb[1] = Integer.valueOf(g2).byteValue();

        String gbkValue = null;
        // Returns null, after logging, if the platform does not support GB2312.
        try {
            gbkValue = new String(gb, "GB2312");
        } catch (UnsupportedEncodingException ex) {
            Logger.log(ex);
        }
        return gbkValue;
    }

    /**
     * 随机生成重复corpLen长度的汉字
     *
     * @param corpLen 汉字的长度
     * @return corpLen长度的汉字串
     */
    public static String repeatGbkChars(int corpLen) {
        // Each character is drawn separately, so the result is corpLen independent characters;
        // zero or a negative count gives an empty string.
        String name = "";
        for (; corpLen > 0; corpLen--) {
            name = name + nextGbkChar();
        }
        return name;
    }

    /**
     * 随机生成指定最小长度和最大长度的汉字串
     *
     * @param minLen 最小长度
     * @param maxLen 最大长度
     * @return 指定长度区间的随机汉字串
     */
    public static String randomGbkChars(int minLen, int maxLen) {
        String name = "";
        Random random = getRandom();
        // Length is uniform from minLen to maxLen inclusive, e.g. 2 and 4 give nextInt(3) + 2, so
        // 2 to 4; a maxLen below minLen makes nextInt throw IllegalArgumentException.
        int len = random.nextInt(maxLen + 1 - minLen) + minLen;
        for (int i = 0; i < len; i++) {
            name += nextGbkChar();
        }
        return name;
    }
}
