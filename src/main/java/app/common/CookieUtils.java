/*
 * Returns the value after "=" in the first ";"-separated cookie item that starts with "y_id", or
 * "" when no item does.
 */
package app.common;

public class CookieUtils {

    public static String getYIdFromCookie(String cookie){
        String[] items = cookie.split(";");
        for (int index = 0; index < items.length; index++) {
            if (items[index].startsWith("y_id")){
                return items[index].split("=", -1)[1];
            }
        }
        return "";
    }
}
