package ui.feedback;

import java.text.DecimalFormatSymbols;

import functions.ValueProvider;

import lambdas.FunctionBase;

public final class DecimalSymbolsProvider extends FunctionBase implements ValueProvider {
   public static final DecimalSymbolsProvider INSTANCE = new DecimalSymbolsProvider();

   @Override
   public Object create() {
      return DecimalFormatSymbols.getInstance();
   }

   public DecimalSymbolsProvider() {
      super(0);
   }
}
