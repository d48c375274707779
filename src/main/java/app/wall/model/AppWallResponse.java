/*
 * Gson-mapped top-level wall response: a list of header strips and a list of apps.
 */
package app.wall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppWallResponse {
    @SerializedName("AppWallStrip")
    public List<AppWallStrip> strips;
    @SerializedName("Apps")
    public List<AppEntry> apps;
}
