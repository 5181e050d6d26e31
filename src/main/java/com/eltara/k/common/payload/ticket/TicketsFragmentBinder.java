/*
 * Binds a view to PayloadInformationBinding. TicketsFragment gives INSTANCE to its view-binding
 * delegate.
 */
package com.eltara.k.common.payload.ticket;

import android.view.View;

import databinding.PayloadInformationBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TicketsFragmentBinder extends FunctionReferenceImpl implements Function1 {
   public static final TicketsFragmentBinder INSTANCE = new TicketsFragmentBinder();

   public TicketsFragmentBinder() {
      super(1, PayloadInformationBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/PayloadInformationBinding;", 0);
   }

   @Override
   public Object invoke(Object o) {
      View view = (View) o;
      // Child lookup is handled entirely by PayloadInformationBinding.bind.
      return PayloadInformationBinding.bind(view);
   }
}
