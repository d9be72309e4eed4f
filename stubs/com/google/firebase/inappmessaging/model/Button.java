// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging is not served here; it is an
// outside messaging service): no campaign reaches the app unless a test delivers one (deliverMessage), which is
// handed to the registered display component.
package com.google.firebase.inappmessaging.model;

public class Button {
    private final Text text;

    public Button(Text text) {
        this.text = text;
    }

    public Text getText() {
        return text;
    }
}
