/*
 * View contract that fixes BaseView's type argument to Fragment and declares dialog, toast,
 * dismiss and navigate callbacks.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import views.BaseView;

public interface FragmentView extends BaseView<Fragment> {

    void showDialog(final String header, final String headerText,final String buttonPositiveText,final String buttonNegativeText);

    void showToast(final String message);

    void dismiss();

    void navigate(final String fragment,final String tag,final String message);

}
