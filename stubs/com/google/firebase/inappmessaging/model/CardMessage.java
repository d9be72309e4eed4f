// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging is not served here; it is an
// outside messaging service): no campaign reaches the app unless a test delivers one (deliverMessage), which is
// handed to the registered display component.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class CardMessage extends InAppMessage {
    private final Text title;

    public CardMessage(Text title, Map<String, String> data, Action action) {
        super(data, action);
        this.title = title;
    }

    public Text getTitle() {
        return title;
    }
}
