/*
 * Gson factory that hands out one shared adapter when the requested raw class is exactly typeA or
 * exactly typeB. Any other type, including a subclass of either, gets null, so Gson moves on to
 * its later factories.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ExactOrSupertypeTypeAdapterFactory implements TypeAdapterFactory {
    public final Class typeA;
    public final Class typeB;
    public final TypeAdapter adapter;

    public ExactOrSupertypeTypeAdapterFactory(Class typeA, Class typeB, TypeAdapter adapter) {
        this.typeA = typeA;
        this.typeB = typeB;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (rawType != typeA && rawType != typeB) {
            return null;
        }
        // The cast is unchecked, so the adapter supplied to the constructor has to really handle
        // both classes.
        return (TypeAdapter<T>) adapter;
    }

    @Override
    public String toString(){
        return "Factory[type=" + typeA.getName() + "+" + typeB.getName() + ",adapter=" + adapter + "]";
    }
}
