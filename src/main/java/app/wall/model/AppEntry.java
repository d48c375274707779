package app.wall.model;

import b.e.c.b0.c_2;

public class AppEntry {
    @c_2("id")
    public String id;
    @c_2("app_name")
    public String appName;
    @c_2("app_url")
    public String appUrl;
    @c_2("app_icon")
    public String appIcon;
}
