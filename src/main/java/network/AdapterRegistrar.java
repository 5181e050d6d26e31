package network;

import j9.a0_2;
import j9.b0_2;
import j9.c0_2;
import j9.x_2;

import java.util.List;

import xv.t_2;

/**
 * Registers a {@link ResourceTypeAdapter} for the given class, built from the class's static FROM field,
 * with a Gson builder.
 */
public final class AdapterRegistrar {

  public static final t_2 logger = t_2.v();

  public static <T extends bw.e_2> void registerAdapter(
      j9.k_2 gson, Class<T> resourceClass, zv.b_2 converter) {
    a0_2 adapter = null;
    // This labeled block lets a missing or inaccessible FROM field skip building the adapter.
    readResourceType: {
      bw.k_2 resourceType;
      try {
        // get(null) reads a static field. FROM must be static and a bw.k_2, or an exception
        // escapes that the catch below does not handle.
        resourceType = (bw.k_2) resourceClass.getField("FROM").get(null);
      } catch (NoSuchFieldException | IllegalAccessException e) {
        // no usable FROM field: the adapter stays null and the check below fails
        break readResourceType;
      }
      ResourceTypeAdapter typeAdapter = new ResourceTypeAdapter(converter, resourceType);
      adapter = new a0_2(typeAdapter);
    }
    boolean isSerializer = adapter instanceof x_2;
    boolean notExactType = false;
    // When the adapter is null, every instanceof test is false and this call receives false.
    ug.d_2.l(
        isSerializer
            || adapter instanceof j9.o_2
            || adapter instanceof j9.l_2
            || adapter instanceof b0_2);

    if (adapter instanceof j9.l_2) {
      gson.d.put(resourceClass, (j9.l_2) adapter);
    }

    if (isSerializer || adapter instanceof j9.o_2) {
      p9.a_2 typeToken = new p9.a_2<>(resourceClass);
      List<c0_2> factories = gson.e;
      // matchRawType is true only when the two token fields are the same reference, because
      // notExactType is always false.
      boolean matchRawType = typeToken.b == typeToken.a ? true : notExactType;
      factories.add(new m9.m_2.c_2(adapter, typeToken, matchRawType, null));
    }

    if (adapter instanceof b0_2) {
      List<c0_2> factories = gson.e;
      p9.a_2 typeToken = new p9.a_2<>(resourceClass);
      c0_2 factory = m9.o_2.a;
      factories.add(new m9.p_2(typeToken, adapter));
    }
  }
}
