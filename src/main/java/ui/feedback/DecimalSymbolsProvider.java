/*
 * Zero-argument Kotlin function returning the default locale's DecimalFormatSymbols. Its shared
 * INSTANCE is handed to LazyKt.lazy, so the symbols are fetched only on first use.
 */
package ui.feedback;

import java.text.DecimalFormatSymbols;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DecimalSymbolsProvider extends Lambda implements Function0 {
   public static final DecimalSymbolsProvider INSTANCE = new DecimalSymbolsProvider();

   @Override
   public Object invoke() {
      return DecimalFormatSymbols.getInstance();
   }

   public DecimalSymbolsProvider() {
      super(0);
   }
}
