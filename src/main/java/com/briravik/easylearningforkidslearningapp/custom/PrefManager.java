/*
 * Wraps one private preferences file, KidsLearningPreference, behind typed get and set calls. The
 * constructor opens the file and a single Editor that every setter and remove reuse. Each write
 * commits synchronously before returning, so a following get sees the new value.
 */
package com.briravik.easylearningforkidslearningapp.custom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class contains manages preferences file
 * namely put methods for storing and retrieving booleans,Strings and
 * Ints
 */


public class PrefManager {

    private static final String PREF_NAME = "KidsLearningPreference";

    public SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * Only this app can read the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    //Boolean
    public void setBoolean(final String Key, Boolean value) {
        editor.putBoolean(Key, value);
        editor.commit();
    }

    //String
    public void setString(final String key, final String value) {
        editor.putString(key, value);
        editor.commit();
    }

    //Int
    public void setInt(final String key, final int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns value when key is absent. The Boolean default is unboxed, so a null default throws
     * NullPointerException.
     */
    public boolean getBoolean(final String key, Boolean value) {
        return pref.getBoolean(key, value);
    }

    /**
     * Commits only when the key exists, so removing an absent key writes nothing.
     */
    public void remove(final String key) {
        if (pref.contains(key)) {
            editor.remove(key);
            editor.commit();
        }

    }

    public String getString(final String key, String value) {
        return pref.getString(key, value);
    }

    public int getInt(final String key, int value) {
        return pref.getInt(key, value);
    }
}
