package app.wall.model;

import b.e.c.b0.c_2;

import java.util.List;

public class AppWallResponse {
    @c_2("AppWallStrip")
    public List<AppWallStrip> strips;
    @c_2("Apps")
    public List<AppEntry> apps;
}
