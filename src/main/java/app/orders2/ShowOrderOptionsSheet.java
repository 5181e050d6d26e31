/*
 * Zero-argument function that creates the order options bottom sheet and shows it with the
 * activity's fragment manager. The fragment tag is the class's simple name, worked out by the same
 * steps a Kotlin class reference uses. For this sheet class, a named class that is not an array,
 * those steps end in getSimpleName.
 */
package app.orders2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import kotlin.Unit;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the order options bottom sheet, tagged with the sheet class's simple name.
 */
public final class ShowOrderOptionsSheet extends Lambda implements Function0 {
   public final OrderDetailsActivity activity;

   /**
    * The Kotlin names the stdlib's ClassReference gives the Java classes of its built-in types (its
    * map is not public); none of them is a fragment class, so for the sheet the simple name is used.
    */
   private static final Map<String, String> KOTLIN_SIMPLE_NAMES = java.util.Collections.emptyMap();

   public ShowOrderOptionsSheet(OrderDetailsActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      final DialogFragment sheet = new OrderOptionsBottomSheetDialogFragment();
      final FragmentManager fragmentManager = activity.getSupportFragmentManager();

      // The branches below follow the Kotlin simple-name rules: anonymous classes get a null tag,
      // local classes drop their enclosing prefix, arrays get a type-based name, and other classes
      // are looked up in the name map before falling back to the Java simple name.
      final ClassReference item = (ClassReference) Reflection.getOrCreateKotlinClass(OrderOptionsBottomSheetDialogFragment.class);
      final Class jClass = item.getJClass();
      Intrinsics.checkNotNullParameter(jClass, "jClass");
      String name;
      if (jClass.isAnonymousClass()) {
         name = null;
      } else if (jClass.isLocalClass()) {
         name = jClass.getSimpleName();
         final Method enclosingMethod = jClass.getEnclosingMethod();
         if (enclosingMethod == null) {
            final Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor == null) {
               Intrinsics.checkNotNullParameter(name, "<this>");
               Intrinsics.checkNotNullParameter(name, "missingDelimiterValue");
               // With no enclosing method or constructor, everything up to the first '$' is
               // dropped: a simple name of Outer$Inner gives index 5 and the tag Inner, while a
               // name without '$' is kept whole.
               final int i = StringsKt.indexOf(name, '$', 0, false);
               if (i != -1) {
                  name = name.substring(i + 1, name.length());
                  Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
               }
            } else {
               // Drops the enclosing constructor's name and the '$' after it; if that prefix is
               // absent, the name stays unchanged.
               name = StringsKt.substringAfter(name, Intrinsics.stringPlus(enclosingConstructor.getName(), "$"), name);
            }
         } else {
            name = StringsKt.substringAfter(name, Intrinsics.stringPlus(enclosingMethod.getName(), "$"), name);
         }
      } else {
         if (!jClass.isArray()) {
            final Map<String, String> classNames = KOTLIN_SIMPLE_NAMES;
            // The map is empty, so this lookup yields null and the Java simple name is used.
            name = classNames.get(jClass.getName());
            if (name == null) {
               name = jClass.getSimpleName();
            }
         } else {
            final Class componentType = jClass.getComponentType();
            String componentTypeName = null;
            if (componentType.isPrimitive()) {
               final Map<String, String> classNames = KOTLIN_SIMPLE_NAMES;
               final String primitiveName = classNames.get(componentType.getName());
               if (primitiveName != null) {
                  componentTypeName = Intrinsics.stringPlus(primitiveName, "Array");
               }
            }
            // With the empty map the primitive lookup finds nothing, so every array, primitive or
            // not, is tagged Array.
            name = componentTypeName != null ? componentTypeName : "Array";
         }
      }
      sheet.show(fragmentManager, name);

      return Unit.INSTANCE;
   }
}
