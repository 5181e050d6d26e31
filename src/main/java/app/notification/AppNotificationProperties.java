/*
 * Immutable value holder for everything needed to post a single notification: its int id, title,
 * text and subtitle, sound Uri, large icon bitmap, the PendingIntents for tap and for dismissal,
 * and an optional group id. Equality, hashing and toString all walk the nine fields in the same
 * order. A new field must be added to each of them and to the constructor, or equal objects could
 * stop hashing alike.
 */
package app.notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.auth.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class AppNotificationProperties {
    public final PendingIntent deletePendingIntent;
    public final String groupId;
    public final Bitmap largeIcon;
    public final int notificationId;
    public final PendingIntent pendingIntent;
    /**
     * The only reference field that hashCode dereferences without a null check, so it must be set
     * whenever the object is hashed.
     */
    public final Uri soundUri;
    public final String subtitle;
    public final String text;
    public final String title;

    public AppNotificationProperties(int notificationId, String title, String text, String subtitle, Uri soundUri, Bitmap largeIcon, PendingIntent pendingIntent, PendingIntent deletePendingIntent, String groupId) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
        this.subtitle = subtitle;
        this.soundUri = soundUri;
        this.largeIcon = largeIcon;
        this.pendingIntent = pendingIntent;
        this.deletePendingIntent = deletePendingIntent;
        this.groupId = groupId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppNotificationProperties)) {
            return false;
        }
        AppNotificationProperties appNotificationProperties = (AppNotificationProperties) obj;
        // The int id is checked first because it is the cheapest test. The remaining fields go
        // through Intrinsics.areEqual, so null matches only null, and Bitmap and PendingIntent
        // fall back to their own equals.
        if (this.notificationId != appNotificationProperties.notificationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, appNotificationProperties.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, appNotificationProperties.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, appNotificationProperties.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soundUri, appNotificationProperties.soundUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.largeIcon, appNotificationProperties.largeIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingIntent, appNotificationProperties.pendingIntent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deletePendingIntent, appNotificationProperties.deletePendingIntent)) {
            return false;
        }
        return Intrinsics.areEqual(this.groupId, appNotificationProperties.groupId);
    }

    /**
     * Folds each field as hash * 31 + fieldHash, with null nullable fields counting 0 and int
     * overflow wrapping silently. Example: notificationId 1 with null title, text and subtitle
     * reaches 31^4 = 923521 before the soundUri hash is added.
     */
    public int hashCode() {
        int fieldHash;
        int result = this.notificationId * 31;
        String title = this.title;
        // Left at 0 so that a null groupId adds nothing to the final sum.
        int groupIdHash = 0;
        if (title == null) {
            fieldHash = 0;
        } else {
            fieldHash = title.hashCode();
        }
        int withTitle = (result + fieldHash) * 31;
        String text = this.text;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }
        int withText = (withTitle + fieldHash) * 31;
        String subtitle = this.subtitle;
        if (subtitle == null) {
            fieldHash = 0;
        } else {
            fieldHash = subtitle.hashCode();
        }
        // Folds subtitle and soundUri in one expression: subtitle's hash is added and scaled, then
        // soundUri's hash joins before the next multiplication by 31.
        int withSoundUri = (this.soundUri.hashCode() + ((withText + fieldHash) * 31)) * 31;
        Bitmap bitmap = this.largeIcon;
        if (bitmap == null) {
            fieldHash = 0;
        } else {
            fieldHash = bitmap.hashCode();
        }
        int withLargeIcon = (withSoundUri + fieldHash) * 31;
        PendingIntent pendingIntent = this.pendingIntent;
        if (pendingIntent == null) {
            fieldHash = 0;
        } else {
            fieldHash = pendingIntent.hashCode();
        }
        int withPendingIntent = (withLargeIcon + fieldHash) * 31;
        PendingIntent deleteIntent = this.deletePendingIntent;
        if (deleteIntent == null) {
            fieldHash = 0;
        } else {
            fieldHash = deleteIntent.hashCode();
        }
        int withDeleteIntent = (withPendingIntent + fieldHash) * 31;
        String groupId = this.groupId;
        if (groupId != null) {
            groupIdHash = groupId.hashCode();
        }
        // groupId is the last field, so it is added without a trailing multiplication by 31.
        return withDeleteIntent + groupIdHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AppNotificationProperties(notificationId=");
        builder.append(this.notificationId);
        builder.append(", title=");
        builder.append((Object) this.title);
        builder.append(", text=");
        builder.append((Object) this.text);
        builder.append(", subtitle=");
        builder.append((Object) this.subtitle);
        builder.append(", soundUri=");
        builder.append(this.soundUri);
        builder.append(", largeIcon=");
        builder.append(this.largeIcon);
        builder.append(", pendingIntent=");
        builder.append(this.pendingIntent);
        builder.append(", deletePendingIntent=");
        builder.append(this.deletePendingIntent);
        builder.append(", groupId=");
        // groupId and the closing parenthesis are handed to StringAppender.appendAndBuild, whose
        // return value becomes the result.
        return StringAppender.appendAndBuild(builder,this.groupId,')');
    }
}
