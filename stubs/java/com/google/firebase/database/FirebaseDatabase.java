// Stand-in for Firebase Realtime Database: an in-process JSON tree instead of Google's hosted database.
// The tree is loaded once, on first use, from the file named by the system property
// "firebase.database.seed" (no property or an unreadable file: an empty tree). Writes stay in memory.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;
    private JsonObject root;

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** The live tree; callers synchronise on this database while using it. */
    synchronized JsonObject root() {
        if (root == null) root = loadSeed();
        return root;
    }

    private static JsonObject loadSeed() {
        String file = System.getProperty("firebase.database.seed");
        if (file == null || file.isEmpty()) return new JsonObject();
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            JsonElement tree = JsonParser.parseReader(reader);
            return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }
}
