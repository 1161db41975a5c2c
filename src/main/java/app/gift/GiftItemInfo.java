/*
 * Plain holder of five text values for one gift entry; every field starts as an empty string, so
 * each getter returns "" rather than null until a setter or the full constructor replaces it.
 */
package app.gift;

public class GiftItemInfo {
    private String title = "";//标题
    private String desc = "";//内容
    private String cost = "";
    private String icon = "";//icon
    private String imageUrl = "";//图片Url

    public GiftItemInfo() {

    }

    /**
     * Stores the arguments as given, so a null passed here replaces the empty-string default and
     * the matching getter then returns null.
     */
    public GiftItemInfo(String title, String desc, String cost, String icon, String imageUrl) {
        this.title = title;
        this.desc = desc;
        this.cost = cost;
        this.icon = icon;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
