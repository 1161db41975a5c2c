// Stand-in for appcompat's menu wrapper factory (obfuscated q_2): framework menus and items are used as they are.
package android.support.v7.internal.view.menu;

import android.view.Menu;
import android.view.MenuItem;

public class q_2 {
    public static Menu a(Menu menu) {
        return menu;
    }

    public static MenuItem a(MenuItem item) {
        return item;
    }
}
