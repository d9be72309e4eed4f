// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here): a small working
// replacement with the members the app calls. Values are the defaults the app sets; a fetch completes with nothing new.
// A test may deliver a remote value (setRemoteValue), which wins over the defaults as a fetched value does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, String> remoteValues = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** A value the Remote Config service delivers (a test's campaign); it wins over the app's defaults. Null removes it. */
    public void setRemoteValue(String key, String value) {
        synchronized (values) {
            if (value == null) remoteValues.remove(key); else remoteValues.put(key, value);
        }
    }

    public String getString(String key) {
        synchronized (values) {
            String value = remoteValues.containsKey(key) ? remoteValues.get(key) : values.get(key);
            return value == null ? "" : value;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
