/*
 * Holds the views and state of an app wall and fills them from the server. ConnectivityTask checks
 * for a connected network and an HTTP 200 from the server root off the main thread. It then
 * confirms with NetworkChecker and calls loadAppWall, which fetches the wall asynchronously and,
 * when any apps return, sets the header from the first strip and attaches an AppWallAdapter over
 * the apps. recordClick, called from the touch listener, posts a click. The caller must set the
 * view fields, context, packageName and startExit first.
 */
package app.wall.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wall.model.AppEntry;
import app.wall.model.AppWallResponse;
import app.wall.model.AppWallStrip;
import app.wall.network.AppWallApi;
import app.wall.network.NetworkChecker;
import app.wall.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AppWallView {

    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout headerLayout;
    public RecyclerView recyclerView;
    public LinearLayout rootLayout;
    public LinearLayout footerLayout;

    public LinearLayout.LayoutParams titleParams, subtitleParams, headerParams, rootParams, footerParams;
    public int screenHeight;
    public Context context;
    public String packageName;
    public String startExit;
    public int itemIndex;
    public String stripColor;
    public List<AppEntry> apps;
    public List<AppWallStrip> strips;
    public AppWallAdapter adapter;
    public boolean connected;

    public final void loadAppWall(Context context, String packageName, final String startExit) {
        // A new service and HTTP client are built for each call.
        AppWallApi service = ServiceFactory.createService(AppWallApi.class);
        Call<AppWallResponse> call = service.getAppWall(startExit, packageName);
        call.enqueue(new Callback<AppWallResponse>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<AppWallResponse> call, Response<AppWallResponse> response) {
                try {
                    // A null body makes this line throw NullPointerException, which the catch
                    // below absorbs, leaving the view as it was.
                    AppWallView.this.apps = response.body().apps;
                    AppWallView.this.strips = response.body().strips;

                    // An empty app list leaves the header and list untouched. A non-empty one
                    // needs at least one strip, or get(0) throws and the catch swallows it.
                    if (apps.size() > 0) {
                        titleText.setText(strips.get(0).stripName);
                        subtitleText.setText(strips.get(0).adsByName);
                        stripColor = strips.get(0).stripColor;
                        // The colour arrives without '#', so FF0000 becomes #FF0000. An invalid
                        // value makes parseColor throw after the texts are already set, and no
                        // adapter is attached.
                        headerLayout.setBackgroundColor(Color.parseColor("#" + stripColor));
                        footerLayout.setBackgroundColor(Color.parseColor("#" + "FFFFFF"));
                        // Here context is loadAppWall's parameter, which shadows the field.
                        adapter = new AppWallAdapter(context, apps);
                        recyclerView.setAdapter(adapter);
                    }
                    call.cancel();
                } catch (Exception e) {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<AppWallResponse> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * The startExit field is read here rather than passed in, so it must be set before any click
     * is recorded.
     */
    public final void recordClick(String id, String packageName) {
        AppWallApi service = ServiceFactory.createService(AppWallApi.class);
        Call<Object> call = service.postClick(id, startExit, packageName);
        call.enqueue(new ClicksCallback(this));
    }

    /**
     * Two-stage connectivity probe that starts loadAppWall only when both stages pass.
     * doInBackground writes the outer connected field, and onPostExecute reads it on the main
     * thread.
     */
    public class ConnectivityTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                try {
                    HttpURLConnection urlc = (HttpURLConnection) (new URL(System.getProperty("appwall.server", "http://www.appwall.example")).openConnection());
                    urlc.setRequestProperty("User-Agent", "Android Application");
                    urlc.setRequestProperty("Connection", "close");
                    // Only the connect step is limited, to 4000 ms; no read timeout is set here.
                    urlc.setConnectTimeout(4000);
                    urlc.connect();
                    // Any status other than 200, or any IOException, counts as offline.
                    connected = (urlc.getResponseCode() == 200);
                    urlc.disconnect();
                } catch (IOException e) {
                    connected = false;
                }
            } else
                connected = false;
            // onPostExecute ignores this value.
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // The NetworkChecker result and the server probe must both be true before the wall
            // loads.
            if (NetworkChecker.getInstance(context).isOnline() && connected) {
                loadAppWall(context, packageName, startExit);
            }
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }
}
