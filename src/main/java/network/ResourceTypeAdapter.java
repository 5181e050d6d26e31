/*
 * Gson adapter that turns a JSON string into a temporal object by parsing it with the formatter
 * and the query. It writes such an object back as formatted text.
 */
package network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import kotlin.text.StringsKt;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

import java.io.IOException;

public class ResourceTypeAdapter extends TypeAdapter {
    public final DateTimeFormatter converter;
    public final TemporalQuery resourceType;

    public ResourceTypeAdapter(DateTimeFormatter converter, TemporalQuery resourceType) {
        this.converter = converter;
        this.resourceType = resourceType;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null would fail here; the nullSafe wrapper that AdapterRegistrar applies handles
        // nulls before read is reached.
        String text = reader.nextString();
        // Text for which StringsKt.isBlank is true reads as null and never reaches the converter.
        if (StringsKt.isBlank(text)) {
            return null;
        }
        // A string the formatter cannot parse throws from parse and fails the whole read.
        return (TemporalAccessor) this.converter.parse(text, this.resourceType);
    }

    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        TemporalAccessor resource = (TemporalAccessor) o;
        // Receives only non-null values when wrapped by nullSafe, which writes nulls itself.
        writer.value(this.converter.format(resource));
    }
}
