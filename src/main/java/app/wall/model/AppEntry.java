/*
 * Gson-mapped record for one app in the wall: its id, display name, link URL and icon URL, under
 * their JSON keys.
 */
package app.wall.model;

import com.google.gson.annotations.SerializedName;

public class AppEntry {
    @SerializedName("id")
    public String id;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_url")
    public String appUrl;
    @SerializedName("app_icon")
    public String appIcon;
}
