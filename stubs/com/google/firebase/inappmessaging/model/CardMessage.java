// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging is not served here; it is an
// outside messaging service): no campaign reaches the app, so the display component is never called.
package com.google.firebase.inappmessaging.model;

public abstract class CardMessage extends InAppMessage {
    public abstract Text getTitle();
}
