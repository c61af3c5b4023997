/*
 * Keeps accounts in the SQLite database "tortenia_users.db" at version 1. onCreate makes the users
 * table with a UNIQUE username. addUser inserts one row. getUser looks up the row matching both
 * username and password and maps it to User. Each call opens the database through
 * SQLiteOpenHelper's writableDatabase or readableDatabase.
 */
package com.tortenia.smsgateway

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The accounts on this phone: one users table whose columns are User's fields and the password.
 */
class UserDbHelper(context: Context) : SQLiteOpenHelper(context, "tortenia_users.db", null, 1) {

    /**
     * Runs only when the database file does not yet exist. The UNIQUE constraint is what lets
     * addUser detect a taken username.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, institute TEXT NOT NULL, " +
                "username TEXT NOT NULL UNIQUE, contact_number TEXT NOT NULL, email TEXT NOT NULL, " +
                "password TEXT NOT NULL, api_base_url TEXT NOT NULL)"
        )
    }

    /**
     * Empty: at version 1 there is no older schema to move from.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Saves an account; false when the username already has one. */
    fun addUser(
        institute: String,
        username: String,
        contactNumber: String,
        email: String,
        password: String,
        apiBaseUrl: String
    ): Boolean {
        val values = ContentValues().apply {
            put("institute", institute)
            put("username", username)
            put("contact_number", contactNumber)
            put("email", email)
            put("password", password)
            put("api_base_url", apiBaseUrl)
        }
        // SQLiteDatabase.insert logs a constraint violation and returns -1 instead of throwing, so
        // a duplicate username comes back here as false.
        return writableDatabase.insert("users", null, values) != -1L
    }

    /** The account with this username and password, or null. */
    fun getUser(username: String, password: String): User? {
        // Bound "?" arguments make quotes in a username match literally. The password is compared
        // as stored text, so the comparison is case-sensitive.
        readableDatabase.rawQuery(
            "SELECT id, institute, username, contact_number, email, api_base_url FROM users " +
                "WHERE username = ? AND password = ?",
            arrayOf(username, password)
        ).use { c ->
            if (!c.moveToFirst()) return null
            // Indexes follow the SELECT order, 0 = id through 5 = api_base_url. The password is
            // not read back. use closes the cursor on both returns.
            return User(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5))
        }
    }
}
