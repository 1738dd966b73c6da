/*
 * Keeps the colour catalogue in one SQLite table, "colors". The table is made when the database
 * file is first opened, and createDataBase then imports the catalogue from assets in a single
 * transaction, so the table is either full or empty. getColor, getColorWithCode and
 * getColorsWithQuery all run their SQL through readColors, which turns each row into a ColorModel.
 * Lookups made before the import find an empty table and return null or an empty list.
 */
package dorleto.roketworks.com.dorleto.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import dorleto.roketworks.com.dorleto.Model.ColorModel;

/**
 * The colour catalogue. On first use createDataBase fills the "colors" table from the catalogue
 * that ships in assets (colors.csv, one colour a line, its header naming ColorModel's fields);
 * later calls find it filled and keep it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "colors.db";
    private static final String CATALOGUE = "colors.csv";

    /**
     * Kept only to reach the app's assets when createDataBase reads the catalogue.
     */
    private Context context;

    public DatabaseHelper(Context context) {
        // Version 1: SQLiteOpenHelper runs onCreate when colors.db does not exist yet. It runs
        // onUpgrade only when this number is higher than the version stored in the file.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The import puts each value under the name given in the CSV header, so these column names
        // must match that header exactly. A header name with no column here makes insertOrThrow
        // throw.
        db.execSQL("CREATE TABLE colors (id INTEGER PRIMARY KEY, maincolor TEXT, closestcolor TEXT,"
                + " RGB_R INTEGER, RGB_G INTEGER, RGB_B INTEGER, LAB_L REAL, LAB_A REAL, LAB_B REAL,"
                + " colorname TEXT, textcode TEXT, showcasecolor INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * getWritableDatabase opens or creates the file and runs onCreate first, so the count below
     * always has a table to query. A missing asset throws IOException before any transaction
     * starts.
     */
    public void createDataBase() throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        // Any row at all means the import already ran. Because the import commits all of its rows
        // or none, a table with rows is a complete one.
        if (DatabaseUtils.queryNumEntries(db, "colors") > 0) {
            return;
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CATALOGUE), "UTF-8"));
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls every
        // row back. The table stays empty, so the next call retries the whole import.
        db.beginTransaction();
        try {
            String[] columns = reader.readLine().split(",");
            String line;
            while ((line = reader.readLine()) != null) {
                String[] values = line.split(",");
                ContentValues row = new ContentValues();
                // Fields are matched to the header by position. A line with fewer fields than the
                // header throws ArrayIndexOutOfBoundsException, which rolls the import back;
                // fields past the header's count are ignored.
                for (int i = 0; i < columns.length; i++) {
                    // Every value goes in as text. SQLite's column affinity stores numeric text in
                    // the INTEGER and REAL columns as numbers, so "255" is stored as 255.
                    row.put(columns[i], values[i]);
                }
                db.insertOrThrow("colors", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            reader.close();
        }
    }

    /**
     * id is the primary key, so there is at most one row: that row, or null if the id is absent.
     */
    public ColorModel getColor(String id) {
        ArrayList<ColorModel> colors = readColors("SELECT * FROM colors WHERE id = ?", id);
        return colors.isEmpty() ? null : colors.get(0);
    }

    /**
     * textcode is not unique in the schema, so this returns the first row the query yields, or
     * null if none match.
     */
    public ColorModel getColorWithCode(String textcode) {
        ArrayList<ColorModel> colors = readColors("SELECT * FROM colors WHERE textcode = ?", textcode);
        return colors.isEmpty() ? null : colors.get(0);
    }

    /**
     * The clause, such as " WHERE textcode LIKE ...", is appended to a select of all colours.
     */
    public ArrayList<ColorModel> getColorsWithQuery(String clause) {
        // The clause is pasted straight after "colors", so it must begin with a space; an empty
        // clause returns every row.
        return readColors("SELECT * FROM colors" + clause);
    }

    /**
     * Each of args is bound to the next "?" in sql, in order; with no args the SQL runs as given.
     */
    private ArrayList<ColorModel> readColors(String sql, String... args) {
        ArrayList<ColorModel> colors = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                ColorModel color = new ColorModel();
                color.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                color.maincolor = cursor.getString(cursor.getColumnIndexOrThrow("maincolor"));
                color.closestcolor = cursor.getString(cursor.getColumnIndexOrThrow("closestcolor"));
                // getString on an INTEGER column gives its decimal text, for example 255 becomes
                // "255". ImageUtils later parses this with Integer.valueOf.
                color.RGB_R = cursor.getString(cursor.getColumnIndexOrThrow("RGB_R"));
                color.RGB_G = cursor.getString(cursor.getColumnIndexOrThrow("RGB_G"));
                color.RGB_B = cursor.getString(cursor.getColumnIndexOrThrow("RGB_B"));
                color.LAB_L = cursor.getString(cursor.getColumnIndexOrThrow("LAB_L"));
                color.LAB_A = cursor.getString(cursor.getColumnIndexOrThrow("LAB_A"));
                color.LAB_B = cursor.getString(cursor.getColumnIndexOrThrow("LAB_B"));
                color.colorname = cursor.getString(cursor.getColumnIndexOrThrow("colorname"));
                color.textcode = cursor.getString(cursor.getColumnIndexOrThrow("textcode"));
                color.showcasecolor = cursor.getInt(cursor.getColumnIndexOrThrow("showcasecolor"));
                colors.add(color);
            }
        } finally {
            // The cursor is closed even when getColumnIndexOrThrow throws because a column is
            // missing.
            cursor.close();
        }
        return colors;
    }
}
