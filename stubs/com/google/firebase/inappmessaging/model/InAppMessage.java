// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging is not served here; it is an
// outside messaging service): no campaign reaches the app unless a test delivers one (deliverMessage), which is
// handed to the registered display component.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
    private final Map<String, String> data;
    private final Action action;

    protected InAppMessage(Map<String, String> data, Action action) {
        this.data = data;
        this.action = action;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Action getAction() {
        return action;
    }
}
