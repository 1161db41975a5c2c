// Stand-in for the Sina Weibo SDK's Utility.generateGUID: a random identifier for a shared object.
package utils;

import java.util.UUID;

public class IdUtil {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
