// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging is not served here; it is an
// outside messaging service): no campaign reaches the app unless a test delivers one (deliverMessage), which is
// handed to the registered display component.
package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay displayComponent;
    private boolean automaticDataCollectionEnabled;
    private final List<InAppMessage> impressions = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        displayComponent = display;
    }

    /** A campaign message the In-App Messaging service delivers (a test's campaign): the display component shows it. */
    public void deliverMessage(InAppMessage message) {
        if (displayComponent != null) displayComponent.displayMessage(message, () -> {
            impressions.add(message);
            return Tasks.forResult(null);
        });
    }

    /** The delivered messages whose display reported an impression (impressionDetected), as the service counts them. */
    public List<InAppMessage> impressions() {
        return impressions;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public boolean isAutomaticDataCollectionEnabled() {
        return automaticDataCollectionEnabled;
    }
}
