/*
 * Holds static app wall references and writes a boolean to the private "weipref" preferences.
 * commit writes to storage before saveBoolean returns.
 */
package app.blur.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import app.wall.view.AppWallView;

public class PrefsStore {
    public static LinearLayout appWallLayout;
    public static AppWallView appWall = new AppWallView();

    public void saveBoolean(Activity activity,String key,Boolean value)
    {
        SharedPreferences	prefs=activity.getSharedPreferences("weipref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor	=	prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

}
