/*
 * Callback for click-report calls that ignores the outcome. Its constructor keeps nothing, and
 * both success and failure only cancel the call.
 */
package app.wall.view;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClicksCallback implements Callback<Object> {

    public ClicksCallback(AppWallView view) {

    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        call.cancel();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        call.cancel();
    }
}
