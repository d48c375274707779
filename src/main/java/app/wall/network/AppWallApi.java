/*
 * Retrofit interface for two form-encoded POST calls made relative to ServiceFactory's base URL.
 * One fetches the wall for a package and startexit value, and the other reports a click on an app
 * id.
 */
package app.wall.network;

import app.wall.model.AppWallResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppWallApi {

    @FormUrlEncoded
    @POST("appwall")
    Call<AppWallResponse> getAppWall(
            @Field("startexit") String startexit,
            @Field("packagename") String packagename
    );
    @FormUrlEncoded
    @POST("clicks")
    Call<Object> postClick(@Field("app_id") String appId, @Field("startexit") String startexit, @Field("packagename") String packagename);
}
