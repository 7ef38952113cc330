/*
 * Replacement for LitePal (org.litepal), which no registry here serves: keeps the application
 * context and opens the app's SQLite database, where LitePalSupport stores its rows.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LitePal {

    /** The name of the app's database file. */
    public static final String DATABASE_NAME = "litepal.db";

    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static SQLiteDatabase getDatabase() {
        return context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }
}
