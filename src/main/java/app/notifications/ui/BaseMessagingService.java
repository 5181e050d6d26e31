/*
 * Turns each incoming push message into user-visible output, chosen by its "type" data entry. The
 * message first goes to a foreground handler, which can consume chat messages. Otherwise the title
 * and body are resolved from translation JSON, with plain fallbacks. Announcements are then handed
 * to a coroutine that posts them. Order messages are posted here at once with a drawn order-number
 * image, sometimes followed by a group summary, and are then stored by another coroutine. The
 * channel, sound, launch-intent and preference helpers below are shared by both paths and by
 * subclasses.
 */
package app.notifications.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService;
import com.eltara.k.customer.notifications.NotificationIntentService;

import com.google.firebase.messaging.RemoteMessage;

import app.activity.StringProvider;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import app.api.models.TranslatableFieldList;
import app.common.AppExtensions;
import app.database.InAppNotification;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.notification.AppNotificationChannelProperties;
import app.notification.AppNotificationProperties;
import app.notification.NotificationSettings;
import app.notification.TranslatableField;
import app.notifications.SendAnnouncementNotification;
import app.notifications.StoreNotification;
import app.order.api.OrderStatus;
import app.order.messages.MessageType;
import app.user.UserRepository;
import app.util2.AppLogger;
import announcement2.AnnouncementRepository;
import announcement2.AnnouncementRef;
import announcement.response.AnnouncementIconType;
import network.AppDispatchers;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt;

/**
 * Base for the app's push service; both message branches cast this to
 * CustomerFirebaseMessagingService and read its repositories, so any other subclass would fail at
 * that cast.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService {
    /**
     * Collaborators are assigned from outside this class; none is null-checked before use, so all
     * must be set before the first message arrives.
     */
    public NotificationFactory notificationFactory;
    public ForegroundNotificationHandler foregroundNotificationHandler;
    public OrderNumberImageGenerator orderNumberImageGenerator;
    public NotificationFieldTranslator notificationFieldTranslator;
    public UserRepository userRepository;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLogger.debug("BUSINESS", "From: ", remoteMessage.getFrom());
        // Order messages are always offered to the foreground handler first and its result is
        // ignored; only the chat handler's true result stops the message from being shown.
        ForegroundNotificationHandler handler = this.foregroundNotificationHandler;
        handler.handleOrderMessage(remoteMessage);
        if (handler.handleChatMessage(remoteMessage)) {
            AppLogger.info("BUSINESS", "foregroundNotificationHandler handled notification, not showing it");
            return;
        }
        // The title comes from the "title_translation" JSON entry after removeEmptyParams has
        // cleaned it; a null result from that cleanup skips translation entirely.
        NotificationFieldTranslator titleTranslator = getNotificationFieldTranslator();
        Map<String, String> titleData = remoteMessage.getData();
        String titleJson = titleData.get("title_translation");
        String cleanedTitleJson;
        String title;
        if (titleJson != null && (cleanedTitleJson = titleTranslator.removeEmptyParams(titleJson)) != null) {
            // The translator's holder is used as the Gson instance, and its value (cast below) as
            // the resolver; both casts assume the translator was built with those types.
            Object parsed = ((com.google.gson.Gson) titleTranslator.holder).fromJson(cleanedTitleJson, app.api.models.TranslatableField.class);
            app.api.models.TranslatableField titleObject = (app.api.models.TranslatableField) parsed;
            String titleKey = titleObject.getTranslationKey();
            Map<String, app.api.models.TranslatableField.ParameterApiObject> apiParameters = titleObject.getParameters();
            Map parameters;
            // API parameters are rebuilt as domain Parameter objects keyed by name, carrying the
            // value, field type and translation key of each.
            if (apiParameters == null) {
                parameters = null;
            } else {
                int size = apiParameters.size();
                ArrayList pairs = new ArrayList<>(size);
                for (Map.Entry<String, app.api.models.TranslatableField.ParameterApiObject> entry : apiParameters.entrySet()) {
                    String key = entry.getKey();
                    app.api.models.TranslatableField.ParameterApiObject value = entry.getValue();
                    String parameterValue = value.getValue();
                    app.api.models.TranslatableField.FieldType parameterType = value.getType();
                    String parameterFormat = value.getTranslationKey();
                    TranslatableField.Parameter parameter = new TranslatableField.Parameter(parameterValue,
                            parameterType, parameterFormat);
                    pairs.add(new Pair(key, parameter));
                }
                parameters = MapsKt.toMap(pairs);
            }
            // Parameters passed to TranslatableField are never null. A translation without
            // parameters gets MapsKt.emptyMap() instead.
            Map resolvedParameters = parameters == null ? MapsKt.emptyMap() : parameters;
            TranslatableField field = new TranslatableField(titleKey, resolvedParameters);
            // The resolver may return null, for example when the key cannot be resolved, which
            // sends control to the fallback below.
            title = ((TranslationResolver) titleTranslator.value).resolve(field);
        } else {
            title = null;
        }
        // Fallback order for the title: the resolved translation first, then the title from the
        // FCM notification payload, else null.
        if (title == null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null) {
                title = null;
            } else {
                title = notification.getTitle();
            }
        }
        NotificationFieldTranslator bodyTranslator = getNotificationFieldTranslator();
        Map<String, String> bodyData = remoteMessage.getData();
        // Note the plural key: "body_translations" holds a JSON list, and each entry is resolved
        // on its own.
        String bodyJson = bodyData.get("body_translations");
        String cleanedBodyJson;
        String joinedBodies;
        if (bodyJson != null && (cleanedBodyJson = bodyTranslator.removeEmptyParams(bodyJson)) != null) {
            ArrayList bodies = ((com.google.gson.Gson) bodyTranslator.holder).fromJson(cleanedBodyJson,
                    TranslatableFieldList.class);
            // Entries that resolve to null are dropped, so the body holds only the parts that
            // resolved.
            ArrayList resolvedBodies = new ArrayList<>();
            for (app.api.models.TranslatableField bodyObject : (ArrayList<app.api.models.TranslatableField>) bodies) {
                TranslationResolver resolver = (TranslationResolver) bodyTranslator.value;
                String bodyKey = bodyObject.getTranslationKey();
                Map<String, app.api.models.TranslatableField.ParameterApiObject> apiParameters = bodyObject.getParameters();
                Map parameters;
                if (apiParameters == null) {
                    parameters = null;
                } else {
                    int size = apiParameters.size();
                    ArrayList pairs = new ArrayList<>(size);
                    for (Map.Entry<String, app.api.models.TranslatableField.ParameterApiObject> entry : apiParameters.entrySet()) {
                        String key = entry.getKey();
                        app.api.models.TranslatableField.ParameterApiObject value = entry.getValue();
                        String parameterValue = value.getValue();
                        app.api.models.TranslatableField.FieldType parameterType = value.getType();
                        String parameterFormat = value.getTranslationKey();
                        TranslatableField.Parameter parameter = new TranslatableField.Parameter(parameterValue,
                                parameterType, parameterFormat);
                        pairs.add(new Pair(key, parameter));
                    }
                    parameters = MapsKt.toMap(pairs);
                }
                if (parameters == null) {
                    parameters = MapsKt.emptyMap();
                }
                String resolvedBody = resolver.resolve(new TranslatableField(bodyKey, parameters));
                if (resolvedBody == null) {
                    continue;
                }
                resolvedBodies.add(resolvedBody);
            }
            // Joins with newlines and no length limit (-1), so the "..." truncation marker is
            // never used; two resolved entries "A" and "B" become "A\nB".
            joinedBodies = CollectionsKt.joinToString(resolvedBodies, "\n", "", "", -1, "...", null);
        } else {
            joinedBodies = null;
        }
        String body;
        if (joinedBodies == null) {
            body = null;
        } else {
            // An empty or whitespace-only join counts as no body, so the fallbacks still apply
            // when every entry failed to resolve.
            body = ExtensionKt.nullIfBlank(joinedBodies);
        }
        // Fallback order for the body: the translations, then the raw "non_translatable_body" data
        // entry, then the FCM notification body.
        if (body == null) {
            body = remoteMessage.getData().get("non_translatable_body");
            if (body == null) {
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                if (notification == null) {
                    body = null;
                } else {
                    body = notification.getBody();
                }
            }
        }
        AppLogger.info("BUSINESS", "Notification title: " + title);
        AppLogger.info("BUSINESS", "Notification body: " + body);
        String notificationType = remoteMessage.getData().get("type");
        // Messages without a type are handled as new orders, so they take the order path and need
        // order_id and site_id to show anything.
        if (notificationType == null) {
            notificationType = "new_order";
        }
        if (notificationType.equals("new_announcement")) {
            CustomerFirebaseMessagingService service = (CustomerFirebaseMessagingService) this;
            // An announcement with no body is dropped silently.
            if (body != null) {
                String announcementId = remoteMessage.getData().get("announcement_id");
                AnnouncementRepository repository = service.announcementRepository;
                // Reads the current cached value of the announcement list; a null list means no
                // announcement is yet known, so the message is shown.
                List<AnnouncementRef> announcements = repository.announcements.getValue();
                boolean alreadyDismissed;
                if (announcements != null) {
                    boolean found = false;
                    if (!announcements.isEmpty()) {
                        Iterator<AnnouncementRef> iterator = announcements.iterator();
                        while (iterator.hasNext()) {
                            // Matches by id with Objects.equals, so a null announcement_id matches
                            // a stored entry whose id is also null.
                            if (Objects.equals(iterator.next().id, announcementId)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    alreadyDismissed = found;
                } else {
                    alreadyDismissed = false;
                }
                // An announcement whose id is already in the repository list is logged and not
                // posted.
                if (alreadyDismissed) {
                    AppLogger.debug("BUSINESS", "No need to show spotlight notification, spotlight was dismissed before");
                } else {
                    Integer announcementHash;
                    // The notification id is the hash of announcement_id, so a repeated delivery
                    // of the same announcement replaces its notification instead of adding one; a
                    // message without an id is dropped.
                    if (announcementId == null) {
                        announcementHash = null;
                    } else {
                        announcementHash = announcementId.hashCode();
                    }
                    if (announcementHash != null) {
                        int notificationId = announcementHash;
                        // Announcements with no title get the localized spotlight card title.
                        if (title == null) {
                            StringProvider strings = service.strings;
                            title = strings.getString(R.string.common_spotlightCard_title_dispatch);
                        }
                        String imageIdValue = remoteMessage.getData().get("announcement_image_id");
                        // An empty image id is treated as absent.
                        String imageId = imageIdValue == null || !ExtensionKt.isNotNullOrEmpty(imageIdValue) ? null
                                : imageIdValue;
                        String iconTypeValue = remoteMessage.getData().get("announcement_icon_type");
                        AnnouncementIconType iconType;
                        if (iconTypeValue != null) {
                            if (!ExtensionKt.isNotNullOrEmpty(iconTypeValue)) {
                                iconTypeValue = null;
                            }
                            if (iconTypeValue != null) {
                                try {
                                    // The icon type is matched case-insensitively against the enum
                                    // names; an empty or unknown value, for which valueOf throws,
                                    // falls back to LOUDSPEAKER below.
                                    String upperIconType = iconTypeValue.toUpperCase(Locale.ROOT);
                                    iconType = AnnouncementIconType.valueOf(upperIconType);
                                } catch (Exception e) {
                                    iconType = null;
                                }
                            } else {
                                iconType = null;
                            }
                        } else {
                            iconType = null;
                        }
                        if (iconType == null) {
                            iconType = AnnouncementIconType.LOUDSPEAKER;
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        AppNotificationChannelProperties channel = service.buildChannel("new_announcement");
                        Map<String, String> data = remoteMessage.getData();
                        // The request code is the current time folded to an int (high 32 bits XOR
                        // low 32 bits) plus one, the same scheme the order branch uses for its
                        // content intent.
                        PendingIntent contentIntent = service.getLaunchPendingIntent(AppExtensions.toBundle(data),
                                (int) (currentTimeMillis ^ currentTimeMillis >>> 32) + 1);
                        AppDispatchers coroutineHelper = service.coroutineHelper;
                        // Posting is done off this thread in a coroutine on the default scope;
                        // this method returns without waiting for it.
                        kotlinx.coroutines.BuildersKt.launch(coroutineHelper.getDefaultScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new SendAnnouncementNotification(service, iconType, imageId, notificationId, title,
                                        body, "new_announcement", contentIntent, channel));
                    }
                }
            }
        } else {
            CustomerFirebaseMessagingService service = (CustomerFirebaseMessagingService) this;
            // The order path needs both order_id and site_id; if either is missing, nothing is
            // shown or stored.
            String orderId = remoteMessage.getData().get("order_id");
            if (orderId != null) {
                String siteId = remoteMessage.getData().get("site_id");
                if (siteId != null) {
                    String orderedByUserId = remoteMessage.getData().get("ordered_by_user_id");
                    String chatMessageId = remoteMessage.getData().get("chat_message_id");
                    String startTimeValue = remoteMessage.getData().get("order_local_start_time");
                    // The start time is parsed strictly as an ISO local date-time such as
                    // "2020-01-31T10:15"; unlike the status below, a malformed value is not caught
                    // and propagates out of this method.
                    org.threeten.bp.LocalDateTime orderLocalStartTime = startTimeValue == null ? null : org.threeten.bp.LocalDateTime.parse(startTimeValue);
                    String orderStatusValue = remoteMessage.getData().get("order_status");
                    // An empty status is treated as absent; an unknown one makes valueOf throw, is
                    // caught, and also yields null.
                    if (!ExtensionKt.isNotNullOrEmpty(orderStatusValue)) {
                        orderStatusValue = null;
                    }
                    OrderStatus orderStatus;
                    if (orderStatusValue != null) {
                        try {
                            String upperStatus = orderStatusValue.toUpperCase(Locale.ROOT);
                            orderStatus = OrderStatus.valueOf(upperStatus);
                        } catch (Exception e) {
                            orderStatus = null;
                        }
                    } else {
                        orderStatus = null;
                    }
                    // The subtitle is resolved the same way as the title, from
                    // "subtitle_translation", but has no fallback: it stays null when missing or
                    // unresolved.
                    NotificationFieldTranslator subtitleTranslator = service.getNotificationFieldTranslator();
                    Map<String, String> subtitleData = remoteMessage.getData();
                    String subtitleJson = subtitleData.get("subtitle_translation");
                    String cleanedSubtitleJson;
                    String subtitle;
                    if (subtitleJson != null
                            && (cleanedSubtitleJson = subtitleTranslator.removeEmptyParams(subtitleJson)) != null) {
                        Object parsed = ((com.google.gson.Gson) subtitleTranslator.holder).fromJson(cleanedSubtitleJson,
                                app.api.models.TranslatableField.class);
                        app.api.models.TranslatableField subtitleObject = (app.api.models.TranslatableField) parsed;
                        String subtitleKey = subtitleObject.getTranslationKey();
                        Map<String, app.api.models.TranslatableField.ParameterApiObject> apiParameters = subtitleObject.getParameters();
                        Map parameters;
                        if (apiParameters == null) {
                            parameters = null;
                        } else {
                            int size = apiParameters.size();
                            ArrayList pairs = new ArrayList<>(size);
                            for (Map.Entry<String, app.api.models.TranslatableField.ParameterApiObject> entry : apiParameters
                                    .entrySet()) {
                                String key = entry.getKey();
                                app.api.models.TranslatableField.ParameterApiObject value = entry.getValue();
                                String parameterValue = value.getValue();
                                app.api.models.TranslatableField.FieldType parameterType = value.getType();
                                String parameterFormat = value.getTranslationKey();
                                TranslatableField.Parameter parameter = new TranslatableField.Parameter(parameterValue,
                                        parameterType, parameterFormat);
                                pairs.add(new Pair(key, parameter));
                            }
                            parameters = MapsKt.toMap(pairs);
                        }
                        Map resolvedParameters = parameters == null ? MapsKt.emptyMap() : parameters;
                        TranslatableField field = new TranslatableField(subtitleKey, resolvedParameters);
                        subtitle = ((TranslationResolver) subtitleTranslator.value).resolve(field);
                    } else {
                        subtitle = null;
                    }
                    String displayOrderNumber = remoteMessage.getData().get("order_no");
                    if (displayOrderNumber == null) {
                        // A missing order number is drawn as the placeholder "#---", which is
                        // short enough for one line.
                        displayOrderNumber = "#---";
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // One time-based base value yields distinct request codes: +1 content, +2
                    // delete, +3 group delete, and +4 for the notification id. Since
                    // PendingIntents with equal intents and equal codes are reused, distinct codes
                    // keep them from overwriting each other.
                    int baseRequestCode = (int) (currentTimeMillis ^ currentTimeMillis >>> 32);
                    int deleteRequestCode = baseRequestCode + 2;
                    int groupDeleteRequestCode = baseRequestCode + 3;
                    int notificationId = baseRequestCode + 4;
                    Map<String, String> extrasData = remoteMessage.getData();
                    Bundle bundle = AppExtensions.toBundle(extrasData);
                    // The full message data rides along as extras, so the launched activity
                    // receives every data entry.
                    PendingIntent contentIntent = service.getLaunchPendingIntent(bundle, baseRequestCode + 1);
                    OrderNumberImageGenerator generator = service.orderNumberImageGenerator;
                    // Split the order number into one or two lines that fit the image
                    Pair orderNumberLines;
                    // IntRange bounds are inclusive. For length 6–7 the first line takes four
                    // chars, so "#123456" gives "#123" and "456". For length 8–9 it takes five, so
                    // "#12345678" gives "#1234" and "5678". Ten or more keeps chars 5–7 plus "..",
                    // so "#1234567890" gives "#1234" and "567..".
                    if (displayOrderNumber.length() <= 5) {
                        orderNumberLines = new Pair<>(displayOrderNumber, null);
                    } else if (displayOrderNumber.length() <= 7) {
                        String firstLine = StringsKt.substring(displayOrderNumber, new kotlin.ranges.IntRange(0, 3));
                        int lastIndex = displayOrderNumber.length() - 1;
                        String secondLine = StringsKt.substring(displayOrderNumber, new kotlin.ranges.IntRange(4, lastIndex));
                        orderNumberLines = new Pair<>(firstLine, secondLine);
                    } else if (displayOrderNumber.length() <= 9) {
                        String firstLine = StringsKt.substring(displayOrderNumber, new kotlin.ranges.IntRange(0, 4));
                        int lastIndex = displayOrderNumber.length() - 1;
                        String secondLine = StringsKt.substring(displayOrderNumber, new kotlin.ranges.IntRange(5, lastIndex));
                        orderNumberLines = new Pair<>(firstLine, secondLine);
                    } else {
                        String firstLine = StringsKt.substring(displayOrderNumber, new kotlin.ranges.IntRange(0, 4));
                        String secondLine = StringsKt.substring(displayOrderNumber, new kotlin.ranges.IntRange(5, 7)) + "..";
                        orderNumberLines = new Pair<>(firstLine, secondLine);
                    }
                    // If the background drawable cannot be loaded, the notification is posted
                    // without an order-number image.
                    Drawable drawable = AppCompatResources.getDrawable(generator.context, R.drawable.ic_bg_image_order_number);
                    Bitmap orderNumberImage;
                    if (drawable == null) {
                        orderNumberImage = null;
                    } else {
                        // The bitmap takes the drawable's intrinsic size, and the text is drawn on
                        // top of the background.
                        orderNumberImage = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(orderNumberImage);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(generator.context, R.font.dinc_ondensed_bold);
                        Paint paint = new Paint();
                        paint.setTypeface(typeface);
                        paint.setColor(androidx.core.content.res.ResourcesCompat.getColor(generator.context.getResources(), R.color.fontPrimaryDark, null));
                        paint.setTextSize(
                                generator.context.getResources().getDimension(R.dimen.pushNotificationOrderNumberSize));
                        float lineSpacing = generator.context.getResources()
                                .getDimension(R.dimen.pushNotificationOrderNumberLineSpacing);
                        String firstLine = (String) orderNumberLines.getFirst();
                        String secondLine = (String) orderNumberLines.getSecond();
                        // Integer division happens before the float conversion, so an odd canvas
                        // width centers half a pixel to the left.
                        float centerX = canvas.getWidth() / 2;
                        float firstLineWidth = paint.measureText(firstLine);
                        float two = 2;
                        float firstLineX = centerX - firstLineWidth / two;
                        float centerY;
                        float offsetY;
                        // Paint.ascent() is negative, so a single line's baseline sits below the
                        // center by half the ascent, which roughly centers the glyphs vertically.
                        // With two lines, the first baseline sits half the line spacing above the
                        // center.
                        if (secondLine == null || secondLine.length() == 0) {
                            centerY = canvas.getHeight() / 2;
                            offsetY = paint.ascent() / two;
                        } else {
                            centerY = canvas.getHeight() / 2;
                            offsetY = lineSpacing / two;
                        }
                        Point firstLinePoint = new Point((int) firstLineX, (int) (centerY - offsetY));
                        canvas.drawText((String) orderNumberLines.getFirst(), firstLinePoint.x, firstLinePoint.y, paint);
                        if (ExtensionKt.isNotNullOrEmpty((CharSequence) orderNumberLines.getSecond())) {
                            int firstLineStartX = firstLinePoint.x;
                            // The second line is indented by the width of the leading character
                            float secondLineX = paint.measureText(String.valueOf(displayOrderNumber.charAt(0)))
                                    + firstLineStartX;
                            // The second baseline sits half the line spacing plus one ascent
                            // height below the center, so the two lines straddle the middle of the
                            // image.
                            float secondLineY = lineSpacing / two + (canvas.getHeight() / 2 - paint.ascent());
                            Point secondLinePoint = new Point((int) secondLineX, (int) secondLineY);
                            Object secondLineText = orderNumberLines.getSecond();
                            canvas.drawText((String) secondLineText, secondLinePoint.x, secondLinePoint.y, paint);
                        }
                    }
                    Uri soundUri = service.getNotificationSound(notificationType);
                    // Dismissing the notification starts NotificationIntentService with this
                    // notification's id and the full message data.
                    Intent deleteServiceIntent = new Intent(service, NotificationIntentService.class);
                    deleteServiceIntent.putExtra("notification_id", notificationId);
                    deleteServiceIntent.putExtras(bundle);
                    PendingIntent deleteIntent = PendingIntent.getService(service, deleteRequestCode,
                            deleteServiceIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
                    // The order id is passed along with the other properties, and the channel is
                    // created before the notification is shown so that the channel exists when it
                    // is posted.
                    AppNotificationProperties props = new AppNotificationProperties(notificationId, title, body,
                            subtitle, soundUri, orderNumberImage, contentIntent, deleteIntent, orderId);
                    AppNotificationChannelProperties channel = service.buildChannel(notificationType);
                    service.getNotificationFactory().createChannel(channel);
                    service.getNotificationFactory().showNotification(props, channel);
                    Integer boxedNotificationId = notificationId;
                    // This record is not saved here; it only counts the just-posted notification
                    // toward the summary below, using id 0 and the current time.
                    InAppNotification inAppNotification = new InAppNotification(0, boxedNotificationId, title, body,
                            null, null, orderId, null, null, null, null, null, null, org.threeten.bp.LocalDateTime.now());
                    // Reads the cached list of stored notifications; a null list counts as no
                    // earlier notifications.
                    Iterable storedNotifications = (List<InAppNotification>) service.getNotificationRepository()
                            .notifications.getValue();
                    Set orderNotifications;
                    if (storedNotifications != null) {
                        ArrayList matching = new ArrayList<>();
                        for (Object item : storedNotifications) {
                            InAppNotification stored = (InAppNotification) item;
                            // Only stored entries for the same order that carry both a system
                            // title and a system body count toward the summary.
                            if (Objects.equals(stored.orderId, orderId) && stored.systemNotificationBody != null
                                    && stored.systemNotificationTitle != null) {
                                matching.add(item);
                            }
                        }
                        Set matchingSet = CollectionsKt.toSet(matching);
                        // With no earlier match there is only this notification, so no summary is
                        // posted. With two earlier matches the set holds three, and the title is
                        // formatted with "3".
                        if (matchingSet.isEmpty()) {
                            matchingSet = null;
                        }
                        if (matchingSet != null) {
                            orderNotifications = SetsKt.plus(matchingSet, inAppNotification);
                        } else {
                            orderNotifications = null;
                        }
                    } else {
                        orderNotifications = null;
                    }
                    if (orderNotifications == null) {
                        AppLogger.info("BUSINESS",
                                "No more than 1 notification for order, not showing summary notification");
                    } else {
                        String groupTitle = service.getString(R.string.kMapp_pushNotification_groupedTitle,
                                String.valueOf(orderNotifications.size()));
                        Intent groupServiceIntent = new Intent(service, NotificationIntentService.class);
                        groupServiceIntent.putExtras(bundle);
                        int immutableFlag;
                        // Version-gated flag for the summary's delete intent, chosen like the
                        // other PendingIntents here. This intent carries the data extras but no
                        // notification_id.
                        if (Build.VERSION.SDK_INT >= 23) {
                            immutableFlag = 67108864;
                        } else {
                            immutableFlag = 0;
                        }
                        PendingIntent groupDeleteIntent = PendingIntent.getService(service, groupDeleteRequestCode,
                                groupServiceIntent, immutableFlag);
                        NotificationCompat.InboxStyle summaryStyle = new NotificationCompat.InboxStyle();
                        summaryStyle.setBigContentTitle(groupTitle);
                        // Kotlin's toSet keeps insertion order, so the summary text comes from the
                        // first matching stored entry, not from the new notification.
                        InAppNotification firstNotification = (InAppNotification) CollectionsKt.first(orderNotifications);
                        String summaryText = firstNotification.systemNotificationTitle + " "
                                + firstNotification.systemNotificationBody;
                        NotificationFactory factory = service.getNotificationFactory();
                        Context builderContext = (Context) factory.value;
                        String channelId = channel.channelId;
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(builderContext, channelId);
                        builder.setContentTitle(groupTitle);
                        builder.setContentText(summaryText);
                        builder.setSmallIcon(R.drawable.ic_notification_small);
                        builder.setStyle(summaryStyle);
                        // The group key is the order id. The summary id is its hash, so each new
                        // message for an order replaces that order's single summary.
                        builder.setGroup(orderId);
                        builder.setGroupSummary(true);
                        builder.setSubText(subtitle);
                        builder.setContentIntent(contentIntent);
                        builder.setDeleteIntent(groupDeleteIntent);
                        // Only the child notifications sound or vibrate; the summary posts
                        // silently.
                        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);
                        Notification summaryNotification = builder.build();
                        Context managerContext = (Context) factory.value;
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(managerContext);
                        int summaryId = orderId.hashCode();
                        // Notifications flagged for the side channel are posted through it by
                        // NotificationManagerCompat itself.
                        notificationManager.notify(null, summaryId, summaryNotification);
                    }
                    Map<String, String> data = remoteMessage.getData();
                    // The "rsm_message_type" value decides storage: types flagged as ignored for
                    // the unread indicator are shown but never stored.
                    MessageType messageType = MessageType.fromApiString(data.get("rsm_message_type"));
                    if (MessageType.typeShouldBeIgnoredForUnreadIndicator(messageType)) {
                        AppLogger.info("BUSINESS",
                                "Notification for orderId " + orderId + " with orderMessageId" + chatMessageId
                                + " not stored as " + messageType + " is ignored");
                    } else {
                        AppDispatchers coroutineHelper = service.coroutineHelper;
                        // Storing runs in a coroutine on the default scope, after the notification
                        // and summary have already been posted.
                        kotlinx.coroutines.BuildersKt.launch(coroutineHelper.getDefaultScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new StoreNotification(service, siteId, orderId, orderLocalStartTime, orderStatus,
                                        chatMessageId, orderedByUserId, notificationId, body, title, data));
                    }
                }
            }
        }
    }

    /**
     * Chat messages go to one of two chat channels, chosen by the distinctive-sound preference.
     * Every other type, announcements included, uses the orders channel. The channel's sound comes
     * from the same rule as getNotificationSound.
     */
    public final AppNotificationChannelProperties buildChannel(String notificationType) {
        String channelId;
        if ("new_chat_message".equals(notificationType)) {
            // The important chat channel is separate because the sound is fixed when a channel is
            // created, so switching sounds means switching channels.
            if (isImportantChannelEnabled()) {
                channelId = getString(R.string.rsm_chat_important_notification_channel_id);
            } else {
                channelId = getString(R.string.rsm_chat_notification_channel_id);
            }
        } else {
            channelId = getString(R.string.rsm_orders_notification_channel_id);
        }
        String channelName;
        if ("new_chat_message".equals(notificationType)) {
            channelName = getString(R.string.kMapp_appNotificationChatChannel_label);
        } else {
            channelName = getString(R.string.kMapp_appNotificationOrderChannel_label);
        }
        Uri sound = getNotificationSound(notificationType);
        return new AppNotificationChannelProperties(channelId, channelName, sound);
    }

    public final NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public final NotificationFieldTranslator getNotificationFieldTranslator() {
        return notificationFieldTranslator;
    }

    /**
     * Only chat messages with the distinctive-sound preference on get the packaged raw sound; all
     * others use the system default notification sound.
     */
    public final Uri getNotificationSound(String notificationType) {
        Uri uri;
        if ("new_chat_message".equals(notificationType) && isImportantChannelEnabled()) {
            // Custom raw sound resource for important chat messages
            uri = Uri.parse("android.resource://" + getPackageName() + "/2131886081");
        } else {
            uri = Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        return uri;
    }

    /**
     * Opens the app's launcher activity in a fresh task, because CLEAR_TASK drops any existing
     * task, with the given extras. Callers must pass distinct request codes so that intents with
     * different extras are not reused.
     */
    public final PendingIntent getLaunchPendingIntent(Bundle bundle, int requestCode) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, in
        // which case no flags or extras are set.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.putExtras(bundle);
        }
        // On API 23 and above the intent is immutable, so receivers cannot fill in or change its
        // extras.
        return PendingIntent.getActivity(this, requestCode, launchIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    /**
     * True only when the cached user, their preferences and their notification settings are all
     * present and distinctiveSoundDispatchMessages is set. A user not yet loaded in the LiveData
     * reads as false.
     */
    public final boolean isImportantChannelEnabled() {
        User user = userRepository.getUserLiveData().getValue();
        if (user != null) {
            UserPreferences preferences = user.userPreferences;
            if (preferences != null) {
                NotificationSettings settings = preferences.notificationSettings;
                if (settings != null && settings.distinctiveSoundDispatchMessages) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        // App-wide extensions are initialized before the Firebase service finishes its own
        // creation, so they are ready before any message callback runs.
        AppExtensions.initialize(this);
        super.onCreate();
    }
}
