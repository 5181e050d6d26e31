package app.notifications.ui;

import android.content.Context;

/**
 * Holds the context whose resources (background drawable, font, colour and sizes) the push
 * service uses to draw the order number image of an order notification.
 */
public final class OrderNumberImageGenerator {
    public final Context context;

    public OrderNumberImageGenerator(Context context) {
        this.context = context;
    }
}
