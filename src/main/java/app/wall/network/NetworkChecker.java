/*
 * Reports whether the active network is available and connected, through one shared instance.
 * getInstance stores the application context in a static field that isOnline reads, so getInstance
 * must run first. Each result is cached in connected.
 */
package app.wall.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {

    public static NetworkChecker instance = new NetworkChecker();
    public static Context appContext;
    public ConnectivityManager connectivityManager;
    public boolean connected = false;

    public static NetworkChecker getInstance(Context ctx) {
        appContext = ctx.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        try {
            connectivityManager = (ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected();
            return connected;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // When an exception is thrown, for example from a null context, the last cached result is
        // returned instead; before any success that result is false.
        return connected;
    }

}
