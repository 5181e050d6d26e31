/*
 * Mutable node for one view in a captured tree: parent and children links, a depth starting at 1,
 * bounds, an optional snapshot bitmap, an image Uri, and JSON properties and attributes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public class ViewInfo {
    public String label;
    public boolean isScrollable;
    public String type;
    public String identifier;
    public View view;
    public Bitmap snapshot;
    public Rect bounds;
    public Rect visibleBounds;
    public ArrayList<ViewInfo> children = new ArrayList<>();
    public ViewInfo parent;
    public boolean isEnabled;
    public int level = 1;
    public JSONObject properties;
    public JSONObject attributes;
    public Uri imageUri;
}
