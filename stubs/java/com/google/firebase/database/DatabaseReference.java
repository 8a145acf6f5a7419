// Stand-in for Firebase Realtime Database's DatabaseReference: a path into FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private static long lastPushMillis;
    private static int pushCounter;

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** The reference at a relative path; '/' separates levels and empty segments are skipped. */
    public DatabaseReference child(String childPath) {
        List<String> next = new ArrayList<>(path);
        for (String segment : childPath.split("/")) {
            if (!segment.isEmpty()) next.add(segment);
        }
        return new DatabaseReference(database, next);
    }

    /** A child under a new key: "-", the time in base 36, then a per-millisecond counter, so keys sort by creation. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        int counter;
        synchronized (DatabaseReference.class) {
            if (now <= lastPushMillis) {
                now = lastPushMillis;
                pushCounter++;
            } else {
                lastPushMillis = now;
                pushCounter = 0;
            }
            counter = pushCounter;
        }
        return child("-" + pad(Long.toString(now, 36), 9) + pad(Integer.toString(counter, 36), 4));
    }

    private static String pad(String s, int width) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < width; i++) sb.append('0');
        return sb.append(s).toString();
    }

    /** The last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Writes the value (converted with Gson; null removes the node) at this path, creating parents.
     * The task completes on the main thread.
     */
    public Task<Void> setValue(Object value) {
        JsonElement tree = value == null ? JsonNull.INSTANCE : FirebaseDatabase.GSON.toJsonTree(value);
        synchronized (database) {
            JsonObject node = database.root();
            if (path.isEmpty()) {
                for (String key : new ArrayList<>(node.keySet())) node.remove(key);
                if (tree.isJsonObject()) {
                    for (String key : tree.getAsJsonObject().keySet()) node.add(key, tree.getAsJsonObject().get(key));
                }
            } else {
                for (String segment : path.subList(0, path.size() - 1)) {
                    JsonElement next = node.get(segment);
                    if (next == null || !next.isJsonObject()) {
                        next = new JsonObject();
                        node.add(segment, next);
                    }
                    node = next.getAsJsonObject();
                }
                if (tree.isJsonNull()) node.remove(getKey());
                else node.add(getKey(), tree);
            }
        }
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
        return source.getTask();
    }

    /** Posts onDataChange with a copy of the node as it is now (an empty snapshot if missing) on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement copy;
        synchronized (database) {
            JsonElement node = database.root();
            for (String segment : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(segment) : null;
            }
            copy = node == null ? null : node.deepCopy();
        }
        final DataSnapshot snapshot = new DataSnapshot(getKey(), copy);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
