package alex.mo.schoolquestions.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a question database that ships in the app's assets. The file is copied into the app's
 * database path once, by updateDataBase, and opened from there.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;

    private final Context context;
    private final String fileName;

    public DatabaseHelper(Context context, String fileName) {
        super(context, fileName, null, DB_VERSION);
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Copies the asset of this name when the database path does not hold it yet.
     */
    public void updateDataBase() throws IOException {
        File dbFile = context.getDatabasePath(fileName);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    /**
     * The tables come with the copied file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
