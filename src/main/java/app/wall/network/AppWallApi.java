package app.wall.network;

import app.wall.model.AppWallResponse;

import e.d0.d_2;
import e.d0.l;

public interface AppWallApi {

    @d_2
    @l("appwall")
    e.b_2<AppWallResponse> getAppWall(
            @e.d0.b_2("startexit") String startexit,
            @e.d0.b_2("packagename") String packagename
    );
    @d_2
    @l("clicks")
    e.b_2<Object> postClick(@e.d0.b_2("app_id") String appId, @e.d0.b_2("startexit") String startexit, @e.d0.b_2("packagename") String packagename);
}
