/*
 * Holds app-wide state and helpers as static members: a shared database helper, a list of active
 * colours, a nearest-colour search, lookups into the stock image assets and a favourites list
 * persisted through TinyDB. The singleton instance exists, but none of the members shown here use
 * it; callers reach everything statically. Asset paths follow the pattern
 * stock/<model>/<id>/<model>_<id>_<kind>.jpg. Favourites are read, changed and rewritten as a
 * whole under one key.
 */
package dorleto.roketworks.com.dorleto.Helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import dorleto.roketworks.com.dorleto.Model.ColorModel;

/**
 * Singleton class ile uygulama genelinde veri yönetimi
 */
public class AppManager {
    private static AppManager ourInstance = new AppManager();

    public static AppManager getInstance() {
        return ourInstance;
    }

    private AppManager() {
    }

    /**
     * Builds a new DatabaseHelper on every call and overwrites the shared field, so the field
     * refers to the most recently created helper.
     */
    public static DatabaseHelper currentHelper(Context context) {
        databaseHelper = new DatabaseHelper(context);

        return databaseHelper;
    }

    public static DatabaseHelper databaseHelper;

    /**
     * Duplicates are judged by ColorModel.equals, that is by catalogue id.
     */
    public static void addActiveColor(ColorModel model) {
        if (!activeColorList.contains(model)) {
            activeColorList.add(model);
        }
    }

    /**
     * remove(Object) drops only the first entry equal to model. Entries added through
     * addActiveColor are never duplicated.
     */
    public static void removeActiveColor(ColorModel model) {
        if (activeColorList.contains(model)) {
            activeColorList.remove(model);
        }
    }

    /**
     * Public and static, so it is one list for the whole process. It can also be changed directly,
     * which bypasses the duplicate check in addActiveColor.
     */
    public static ArrayList<ColorModel> activeColorList = new ArrayList<ColorModel>();

    /**
     * Linear scan that keeps the candidate at the smallest distance from color. Because the test
     * is strictly less-than, the first of several equal distances wins: for distances 5, 3, 3 the
     * second entry is returned. An empty list returns null. Before comparing, the RGB fields are
     * turned into packed colour ints with Integer.valueOf and Color.rgb.
     */
    public static ColorModel mostClosestColor(ColorModel color, ArrayList<ColorModel> otherColors) {
        double distance = Double.MAX_VALUE;
        ColorModel selectedColor = null;
        for (ColorModel c : otherColors) {
            double currentDistance = Colour.distanceBetweenColors(
                    Color.rgb(
                            Integer.valueOf(color.RGB_R),
                            Integer.valueOf(color.RGB_G),
                            Integer.valueOf(color.RGB_B)),
                    Color.rgb(
                            Integer.valueOf(c.RGB_R),
                            Integer.valueOf(c.RGB_G),
                            Integer.valueOf(c.RGB_B)));

            if (currentDistance < distance) {
                distance = currentDistance;
                selectedColor = c;
            }
        }
        return selectedColor;
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////
/////                          STOCK HELPERS
//////////////////////////////////////////////////////////////////////////////////////////////////////

    public static String[] getStockImageList(Context context, String model) {
        AssetManager assetManager = context.getAssets();
        // Starts as an empty array, so an IOException yields no entries instead of null.
        String[] dirFilesArray = new String[0];
        try {
            dirFilesArray = assetManager.list("stock/" + model);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dirFilesArray;
    }

    public static List<String> getStockImageMasks(Context context, String model, String id) {
        List<String> masks = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try {
            String[] dirFilesArray = assetManager.list("stock/" + model + "/" + id);
            for (String f : dirFilesArray) {
                // Any file name containing mask anywhere is kept, in the order the asset listing
                // returns them. A missing folder or an IOException gives an empty list.
                if (f.contains("mask")) {
                    masks.add(f);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return masks;
    }

    public static InputStream getThumbnailImage(Context context, String model, String id) {
        AssetManager assetManager = context.getAssets();
        // Stays null if the asset cannot be opened, so callers must check for null and close any
        // stream they receive. For model room and id 3 the path is stock/room/3/room_3_thumb.jpg.
        InputStream ims = null;
        try {
            ims = assetManager.open("stock/" + model + "/" + id + "/" + model + "_" + id + "_thumb.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ims;
    }

    public static InputStream getOriginalImage(Context context, String model, String id) {
        AssetManager assetManager = context.getAssets();
        InputStream ims = null;
        try {
            // Same path scheme as the thumbnail but with the _original.jpg suffix; returns null on
            // failure.
            ims = assetManager.open("stock/" + model + "/" + id + "/" + model + "_" + id + "_original.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ims;
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////
/////                          FAVORITES
//////////////////////////////////////////////////////////////////////////////////////////////////////

    public static ArrayList<ColorModel> getFavoriteColors(Context context) {
        // getListObject returns entries as Object, and each one is cast into a typed list.
        TinyDB tinydb = new TinyDB(context);

        ArrayList<ColorModel> allModels = new ArrayList<>();

        ArrayList<Object> cModels = tinydb.getListObject("favorite", ColorModel.class);

        for (Object colorModel : cModels) {
            allModels.add(((ColorModel) colorModel));
        }

        return allModels;
    }

    public static void addFavoriteColors(Context context, ColorModel colorModel) {
        TinyDB tinydb = new TinyDB(context);

        ArrayList<ColorModel> allModels = new ArrayList<>();

        ArrayList<Object> cModels = tinydb.getListObject("favorite", ColorModel.class);

        for (Object c : cModels) {
            allModels.add(((ColorModel) c));
        }

        // Duplicates are judged by equals (the catalogue id), as for the active list. Each add or
        // delete reads the whole stored list and writes it all back.
        if (!allModels.contains(colorModel)) {
            allModels.add(colorModel);
        }

        tinydb.putListObject("favorite", allModels);
    }

    public static void deleteFavoriteColors(Context context, ColorModel colorModel) {
        TinyDB tinydb = new TinyDB(context);

        ArrayList<ColorModel> allModels = new ArrayList<>();

        ArrayList<Object> cModels = tinydb.getListObject("favorite", ColorModel.class);

        for (Object c : cModels) {
            allModels.add(((ColorModel) c));
        }

        // Removes the first equal entry if present. The list is written back even when nothing
        // changed.
        if (allModels.contains(colorModel)) {
            allModels.remove(colorModel);
        }

        tinydb.putListObject("favorite", allModels);
    }
}
