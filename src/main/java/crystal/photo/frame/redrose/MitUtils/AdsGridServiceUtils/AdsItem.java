/*
 * Holds one promoted app as an app name, a package name and an icon URL, each starting as an empty
 * string, plus a static list that the dialogs point at the list they are filling.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public class AdsItem {
    /**
     * Shared across the process. setAdsList stores the caller's list object itself, so items the
     * caller adds later also appear through getAdsList.
     */
    public static ArrayList<AdsItem> adsList = new ArrayList<>();
    String appName = "";
    String packageName = "";
    String iconUrl = "";

    public static ArrayList<AdsItem> getAdsList() {
        return adsList;
    }

    // Setter method for adsList
    public static void setAdsList(ArrayList<AdsItem> newAdsList) {
        adsList = newAdsList;
    }

    // Getter and setter for appName
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    // Getter and setter for packageName
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    // Getter and setter for iconUrl
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
