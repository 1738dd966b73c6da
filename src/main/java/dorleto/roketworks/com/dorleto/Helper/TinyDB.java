package dorleto.roketworks.com.dorleto.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Lists of objects kept as JSON in the app's shared preferences, so they outlive the activity.
 */
public class TinyDB {

    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The objects stored under key, each read back as a new object of the given class. Nothing
     * stored gives an empty list.
     */
    public ArrayList<Object> getListObject(String key, Class<?> objectClass) {
        ArrayList<Object> objects = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(preferences.getString(key, "[]")).getAsJsonArray()) {
            objects.add(gson.fromJson(element, objectClass));
        }
        return objects;
    }

    public void putListObject(String key, ArrayList<?> objects) {
        preferences.edit().putString(key, gson.toJson(objects)).apply();
    }
}
