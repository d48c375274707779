package app.wall.model;

import b.e.c.b0.c_2;

public class AppWallStrip {

    @c_2("strip_name")
    public String stripName;
    @c_2("strip_color")
    public String stripColor;
    @c_2("ads_by_name")
    public String adsByName;
}
