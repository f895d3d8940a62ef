/*
 * Keeps one shared UserPrefs that lazily opens the "user_msg_set" preferences through the
 * application object and stores integers in it. Callers reach it through getInstance or obtain,
 * and putInt writes synchronously with commit.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolia.learning.util.ProjectApplication;

public class UserPrefs {

    public String settingsName = "UserMsgSetting";

    public SharedPreferences prefs;
    public static UserPrefs instance;

    /**
     * Returns the shared instance under a class lock; passing true replaces it, and the new object
     * reopens its preferences on first use.
     */
    public static UserPrefs obtain(boolean newInstance) {
        synchronized (UserPrefs.class) {
            if (instance == null || newInstance == true)
                instance = new UserPrefs();
            return instance;
        }
    }

    public static UserPrefs getInstance() {
        return obtain(false);
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            // Opened once per instance with MODE_MULTI_PROCESS; ProjectApplication.getInstance()
            // must already be available.
            prefs = ProjectApplication.getInstance().getSharedPreferences("user_msg_set", Context.MODE_MULTI_PROCESS);
        }
        return prefs;
    }

    public SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }
    //添加
    public  void putInt(String key, int value){
        SharedPreferences.Editor  editor = getEditor();
        editor.putInt(key,value);
        // commit blocks until the value is written, unlike apply.
        editor.commit();

    }
    public int getInt(String  key, int defValue){
        return getPrefs().getInt(key,defValue);
    }


}
