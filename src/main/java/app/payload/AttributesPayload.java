/*
 * Holds a timestamped payload of name/type/value attributes along with helpers that convert
 * attribute lists to and from JSON arrays. Fields that are null are left out on export and fields
 * that are absent are skipped on import, so either side may be partial.
 */
package app.payload;

import app.logging.Logger2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttributesPayload {

    /**
     * the creation timestamp.
     */
    public long timestamp = System.currentTimeMillis();
    /**
     * The creation time and version are set when the object is constructed, with the version fixed
     * at 1 by default.
     */
    public int version = 1;
    public ArrayList<Attribute> attributes;
    public String title;
    public boolean uploaded;

    public AttributesPayload() {
    }

    public static class Attribute {
        public String name;
        public String type;
        public String value;

        public Attribute() {

        }

        /**
         * Each attribute adds exactly one object to the array, so the output length always equals
         * the list length.
         */
        public static JSONArray toJsonArray(final ArrayList<Attribute> specs) {
            JSONArray specJsonArray = new JSONArray();
            for (AttributesPayload.Attribute attribute : specs) {
                JSONObject attributeJsonObject = new JSONObject();
                try {
                    // Null fields are left out, so an attribute whose fields are all null becomes
                    // {}.
                    if (attribute.name != null)
                        attributeJsonObject.put("name", attribute.name);
                    if (attribute.type != null)
                        attributeJsonObject.put("type", attribute.type);
                    if (attribute.value != null)
                        attributeJsonObject.put("value", attribute.value);
                } catch (JSONException e) {
                    Logger2.logError(Attribute.class, e.toString(), e);
                }
                // If a put fails, the object is still appended with whatever fields were set
                // before the failure.
                specJsonArray.put(attributeJsonObject);
            }
            return specJsonArray;
        }

        public static ArrayList<Attribute> fromJsonArray(final JSONArray specsJsonArray) {
            ArrayList<AttributesPayload.Attribute> specs = new ArrayList<>();
            for (int i = 0; i < specsJsonArray.length(); i++) {
                try {
                    // An element that cannot be read as a JSON object is logged and skipped, so
                    // the result can be shorter than the input array.
                    specs.add(fromJson(specsJsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    Logger2.logError(Attribute.class, e.toString(), e);
                }
            }
            return specs;
        }

        /**
         * Attempt to create an attribute from a JSON object.
         *
         * @param jsonObject The input object.
         */
        @SuppressWarnings("WeakerAccess")
        public static Attribute fromJson(final JSONObject jsonObject) {
            Attribute specAttribute = new Attribute();
            try {
                // Keys that are missing leave the matching field null; if a read fails, the fields
                // set before it are kept.
                if (jsonObject.has("name"))
                    specAttribute.name = jsonObject.getString("name");
                if (jsonObject.has("type"))
                    specAttribute.type = jsonObject.getString("type");
                if (jsonObject.has("value"))
                    specAttribute.value = jsonObject.getString("value");
            } catch (JSONException e) {
                Logger2.logError(Attribute.class, e.toString(), e);
            }
            return specAttribute;
        }

        public Attribute setType(Class<?> clz) {
            // Only the simple class name is stored, so Integer.class gives "Integer".
            this.type = clz.getSimpleName();
            return this;
        }

        public Attribute setValue(Object value) {
            // A null value is stored as the four-character string "null", and any other value
            // through toString, so 42 becomes "42".
            if (value == null) {
                this.value = "null";
            } else {
                this.value = value.toString();
            }

            return this;
        }
    }
}
