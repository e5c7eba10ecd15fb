/*
 * Persists a login flag in its own private preferences file, apart from SessionManager's, so the
 * two flags change independently even though both use the key isLoggedIn.
 */
package dpts.india.estudy.Config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager2 {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "ESTUDYPREFS2";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static String TAG = SessionManager2.class.getSimpleName();

    public SessionManager2(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME,  PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Writes synchronously through commit, so the value is stored before the log line runs; the
     * boolean commit returns is not read.
     */
    public void setLogin(boolean isLoggedIn){
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
        // commit changes
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    public boolean isLoggedIn(){
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

}
