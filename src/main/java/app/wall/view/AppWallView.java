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

import e.x;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AppWallView {

    public TextView stripNameView;
    public TextView adsByView;
    public LinearLayout stripLayout;
    public RecyclerView recyclerView;
    public LinearLayout container;
    public LinearLayout footerLayout;

    public LinearLayout.LayoutParams leftParams, centerParams, rightParams, topParams, bottomParams;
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
        AppWallApi service = ServiceFactory.createService(AppWallApi.class);
        e.b_2<AppWallResponse> call = service.getAppWall(startExit, packageName);
        call.a(new e.d_2<AppWallResponse>() {
            @SuppressLint("NewApi")
            @Override
            public void a(e.b_2<AppWallResponse> call, x<AppWallResponse> response) {
                try {
                    AppWallView.this.apps = response.b.apps;
                    AppWallView.this.strips = response.b.strips;

                    if (apps.size() > 0) {
                        stripNameView.setText(strips.get(0).stripName);
                        adsByView.setText(strips.get(0).adsByName);
                        stripColor = strips.get(0).stripColor;
                        stripLayout.setBackgroundColor(Color.parseColor("#" + stripColor));
                        footerLayout.setBackgroundColor(Color.parseColor("#" + "FFFFFF"));
                        adapter = new AppWallAdapter(context, apps);
                        recyclerView.setAdapter(adapter);
                    }
                    call.cancel();
                } catch (Exception e) {
                    call.cancel();
                }
            }

            @Override
            public void a(e.b_2<AppWallResponse> call, Throwable t) {
                call.o();
                call.cancel();
            }
        });
    }

    public final void recordClick(String id, String packageName) {
        AppWallApi service = ServiceFactory.createService(AppWallApi.class);
        e.b_2<Object> call = service.postClick(id, startExit, packageName);
        call.a(new ClicksCallback(this));
    }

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
                    HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.appwall.example").openConnection());
                    urlc.setRequestProperty("User-Agent", "Android Application");
                    urlc.setRequestProperty("Connection", "close");
                    urlc.setConnectTimeout(4000);
                    urlc.connect();
                    connected = (urlc.getResponseCode() == 200);
                } catch (IOException e) {
                    connected = false;
                }
            } else
                connected = false;
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            if (NetworkChecker.getInstance(context).isOnline() && connected) {
                loadAppWall(context, packageName, startExit);
            }
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }
}
