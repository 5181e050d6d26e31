/*
 * Gson factory that serves every type assignable to baseType through one shared adapter. It wraps
 * that adapter so each read is checked against the raw class Gson asked for, while writes pass
 * straight through.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SubtypeTypeAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter adapter;

    public SubtypeTypeAdapterFactory(Class baseType, TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // This matches baseType itself and any subclass or implementer. Unrelated types return
        // null so that Gson tries its other factories.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        return (TypeAdapter<T>) new TypeAdapter() {
            @Override
            public Object read(JsonReader reader) throws IOException {
                Object value = adapter.read(reader);
                // The shared adapter may produce any subtype of baseType. A field declared as one
                // subclass therefore fails here with a syntax error when the JSON yields a sibling
                // subclass, rather than later with a ClassCastException. A null result is returned
                // without any check.
                if (value != null && !rawType.isInstance(value)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName()
                            + " but was " + value.getClass().getName());
                }
                return value;
            }

            @Override
            public void write(JsonWriter writer, Object value) throws IOException {
                adapter.write(writer, value);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
    }
}
