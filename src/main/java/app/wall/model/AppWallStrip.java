/*
 * Gson-mapped header strip: the title, a hex colour without its leading '#', and an attribution
 * line.
 */
package app.wall.model;

import com.google.gson.annotations.SerializedName;

public class AppWallStrip {

    @SerializedName("strip_name")
    public String stripName;
    @SerializedName("strip_color")
    public String stripColor;
    @SerializedName("ads_by_name")
    public String adsByName;
}
