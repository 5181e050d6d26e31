package network;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

/**
 * Registers a {@link ResourceTypeAdapter} for the given class, built from the class's static FROM field,
 * with a Gson builder.
 */
public final class AdapterRegistrar {

  public static final ZoneId logger = ZoneId.systemDefault();

  public static <T extends TemporalAccessor> void register(
      GsonBuilder gson, Class<T> resourceClass, DateTimeFormatter converter) {
    TypeAdapter adapter = null;
    // This labeled block lets a missing or inaccessible FROM field skip building the adapter.
    readResourceType: {
      TemporalQuery resourceType;
      try {
        // get(null) reads a static field. FROM must be static and a TemporalQuery, or an exception
        // escapes that the catch below does not handle.
        resourceType = (TemporalQuery) resourceClass.getField("FROM").get(null);
      } catch (NoSuchFieldException | IllegalAccessException e) {
        // no usable FROM field: the adapter stays null and the check below fails
        break readResourceType;
      }
      ResourceTypeAdapter typeAdapter = new ResourceTypeAdapter(converter, resourceType);
      adapter = typeAdapter.nullSafe();
    }
    // A null adapter fails the builder's argument check.
    gson.registerTypeAdapter(resourceClass, adapter);
  }
}
