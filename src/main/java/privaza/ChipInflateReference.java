/*
 * Exposes the chip binding's inflate method as the three-argument inflater function that
 * GalraBexChipFactory hands to the adapter.
 */
package privaza;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GalraBexChipBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared function reference to GalraBexChipBinding.inflate. The name and signature passed to
 * super only describe the reference, and invoke calls inflate directly.
 */
public final class ChipInflateReference extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance is enough because the reference holds no state, and getInflater returns
     * it every time.
     */
    public static final ChipInflateReference INSTANCE = new ChipInflateReference();

    public ChipInflateReference() {
        super(3, GalraBexChipBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderGalraBexChipBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean z = (Boolean) obj3;
        // Only the inflater is null-checked, and the parent group goes to inflate unchecked.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return GalraBexChipBinding.inflate(layoutInflater, viewGroup, z);
    }
}
