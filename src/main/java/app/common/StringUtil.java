/*
 * Null-tolerant string checks and cleanups, plus a similarity score between two strings.
 * similarity strips both inputs down to letters and CJK ideographs with keepLetters, then divides
 * the length of their longest common subsequence by the longer cleaned length. The class keeps no
 * state, so every method can be called from any thread.
 */
package app.common;

import java.lang.reflect.Array;

public class StringUtil {
    /**
     * 判斷輸入的字串是否不為 null/empty
     *
     * @return 不為 null/empty 回傳 true
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 判斷輸入的字串是否為 null/empty
     *
     * @return null/empty 回傳 true
     */
    public static boolean isEmpty(String str) {
        // The string is trimmed before the length test, so whitespace-only input such as "  " also
        // counts as empty.
        if (str == null || str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 將字串從 null 轉為 empty.
     *
     * @return 由 null 回傳 empty
     */
    public static String nullToEmpty(String str) {
        String result = "";
        if (str != null) {
            result = str;
        }
        return result;
    }

    /**
     * 判斷字串是否相同
     *
     * @return 不相同回傳 true
     */
    public static boolean isNotEqual(String str1, String str2) {
        boolean result = true;

        // Two nulls count as equal; a null and a non-null string never do.
        if (str1 == null) {
            if (str2 == null) {
                result = false;
            }
        } else {
            if (str1.equals(str2)) {
                result = false;
            }
        }

        return result;
    }

    /**
     * 判斷字串是否相同
     *
     * @return 相同 true
     */
    public static boolean isEqual(String str1, String str2) {
        return !isNotEqual(str1, str2);
    }

    /**
     * 過濾特殊字元
     *
     * @return 去掉標點與符號後的字串, null 回傳 empty
     */
    public static String filterSpecialString(String str) {
        // Null becomes "" first. Listed ASCII and full-width punctuation is removed, but hyphen,
        // underscore, ASCII double quote, backslash and inner spaces are kept. Only leading and
        // trailing whitespace goes, through trim.
        return nullToEmpty(str).replaceAll("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]", "").trim();
    }

    /**
     * 截短使用者名稱
     *
     * @return 超過 10 個字元時只保留前 10 個
     */
    public static String cutUserName(String name) {
        name = nullToEmpty(name);
        // Length counts UTF-16 units, so "abcdefghijkl" becomes "abcdefghij".
        return name.length() > 10 ? name.substring(0, 10) : name;
    }

    /**
     * 字串相似度
     *
     * @return 相似度(長字串為分母)
     */
    public static double similarity(String strA, String strB) {
        // Example: "hello!" and "help" clean to "hello" and "help". Their common subsequence "hel"
        // has length 3, which gives 3 / 5 = 0.6. If neither input holds a letter, the result is
        // 0.0 / 0, which is NaN.
        strA = keepLetters(strA);
        strB = keepLetters(strB);

        if (strA.length() < strB.length()) { // 讓 strA 為較長的字串
            String temp = strA;
            strA = strB;
            strB = temp;
        }

        // commonSubsequenceLength 為相同的長度
        return commonSubsequenceLength(strA, strB) * 1.0 / strA.length();
    }

    /**
     * 取得純粹的文字
     */
    private static String keepLetters(String str) {
        StringBuffer sb = new StringBuffer();
        for (char c : str.toCharArray()) {
            if (isLetterOrChinese(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isLetterOrChinese(char c) {
        // Digits and anything outside ASCII letters and the basic CJK ideograph range
        // U+4E00–U+9FA5 are dropped.
        return (c >= 0x4E00 && c <= 0x9FA5) || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    private static int commonSubsequenceLength(String strA, String strB) {
        String[] sA = new String[strA.length()];
        for (int i = 0; i < strA.length(); i++) {
            sA[i] = strA.substring(i, i + 1);
        }
        String[] sB = new String[strB.length()];
        for (int i = 0; i < strB.length(); i++) {
            sB[i] = strB.substring(i, i + 1);
        }

        // Row 0 and column 0 stay zero as the empty-prefix base case. dp[i][j] holds the longest
        // common subsequence of the first i chars of strA and the first j chars of strB.
        int[][] dp = (int[][]) Array.newInstance(int.class, sA.length + 1, sB.length + 1);

        for (int i = 1; i <= sA.length; i++) {
            for (int j = 1; j <= sB.length; j++) {
                if (sA[i - 1].equals(sB[j - 1])) {
                    dp[i][j] = dp[i - 1][j - 1] + 1;
                } else {
                    // The diagonal value never exceeds either neighbour, so the result equals the
                    // larger of the left and upper cells.
                    dp[i][j] = Math.max(Math.max(dp[i][j - 1], dp[i - 1][j]), dp[i - 1][j - 1]);
                }
            }
        }

        return dp[sA.length][sB.length];
    }
}
