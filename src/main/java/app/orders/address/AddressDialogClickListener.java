/*
 * Click handler for the chooser's location dialogs, with one class serving three buttons chosen by
 * action. Action 0 opens this app's system settings page, 1 retries the location request, and any
 * other value leaves the screen through the navigation controller. Each branch dismisses the
 * dialog and reaches the fragment through its presenter's view.
 */
package app.orders.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.customer.orders.create.address.AddressChooserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AddressChooserFragment fragment;

    public AddressDialogClickListener(AddressChooserFragment addressChooserFragment, int action) {
        this.action = action;
        this.fragment = addressChooserFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.action;
        if (mode == 0) {
            AddressChooserFragment chooser = this.fragment;
            int flag = AddressChooserFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(chooser, "this$0");
            // Dismissed first, so the dialog closes even when there is no host activity and no
            // settings screen opens.
            dialogInterface.dismiss();
            AddressChooserView view = ((AddressChooserPresenterImpl) chooser.getPresenter()).view;
            Activity activity = ((AddressChooserFragment) view).getActivity();
            if (activity != null) {
                // The settings screen returns under request code 101, the same code the observer
                // uses for the permission request.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a package URI for this app, of the form package:<package name>, which the
                // details-settings action needs to open the right page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                ((AddressChooserFragment) view).startActivityForResult(intent, 101);
            }
        } else if (mode == 1) {
            AddressChooserFragment chooser = this.fragment;
            int flag = AddressChooserFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(chooser, "this$0");
            ((AddressChooserPresenterImpl) chooser.getPresenter()).requestCurrentLocation();
            dialogInterface.dismiss();
        } else {
            AddressChooserFragment chooser = this.fragment;
            int flag = AddressChooserFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(chooser, "this$0");
            AddressChooserFragment view = (AddressChooserFragment) ((AddressChooserPresenterImpl) chooser.getPresenter()).view;
            Intrinsics.checkParameterIsNotNull(view, "$this$findNavController");
            NavController findNavController = NavHostFragment.findNavController(view);
            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
            // navigateUp leaves the chooser through the navigation stack, and the dialog is
            // dismissed afterwards.
            findNavController.navigateUp();
            dialogInterface.dismiss();
        }
    }
}
