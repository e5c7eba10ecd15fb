/*
 * Persists one login flag in a private preferences file named by PREF_NAME; setLogin writes it and
 * isLoggedIn reads it back, so the flag survives app restarts.
 */
package dpts.india.estudy.Config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "ESTUDYPREFS";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static String TAG = SessionManager.class.getSimpleName();

    public SessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME,  PRIVATE_MODE);
        // One editor is made here and reused by every setLogin call.
        editor = pref.edit();
    }

    public void setLogin(boolean isLoggedIn){
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
        // commit changes
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    public boolean isLoggedIn(){
        // Returns false when the flag has never been written.
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

}
