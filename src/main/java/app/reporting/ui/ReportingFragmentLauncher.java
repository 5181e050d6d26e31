/*
 * Static helpers that put a reporting fragment into instabug_fragment_container, replacing
 * whatever is there and passing the bug message as the "bug_message" argument. One shows the
 * lanvalin a_2 fragment tagged "a". The other shows the feedback a_2 fragment tagged with its V
 * constant. Each adds the transaction to the back stack under that tag only when addToBackStack is
 * true.
 */
package app.reporting.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.R;

public final class ReportingFragmentLauncher {

  public static void showBugReport(FragmentManager fragmentManager, String bugMessage, boolean addToBackStack) {
    Fragment fragment = new com.instabug.bug.view.reporting.lanvalin.a_2();
    Bundle bundle = new Bundle();
    bundle.putString("bug_message", bugMessage);
    fragment.setArguments(bundle);
    FragmentTransaction transactionBuilder = fragmentManager.beginTransaction();
      transactionBuilder.replace(R.id.instabug_fragment_container, fragment, "a");
      if (addToBackStack) {
          transactionBuilder.addToBackStack("a");
      }
      // commit() runs the transaction asynchronously and throws IllegalStateException if the
      // manager has already saved its state.
      transactionBuilder.commit();
  }

  public static void showFeedback(FragmentManager fragmentManager, String bugMessage, boolean addToBackStack) {
    Fragment fragment = new com.instabug.bug.view.reporting.feedback.a_2();
    Bundle bundle = new Bundle();
    bundle.putString("bug_message", bugMessage);
    fragment.setArguments(bundle);
      // V serves as both the fragment tag and the back-stack name, so lookups by tag must use this
      // same constant.
      String TAG = com.instabug.bug.view.reporting.feedback.a_2.V;
      FragmentTransaction transactionBuilder = fragmentManager.beginTransaction();
      transactionBuilder.replace(R.id.instabug_fragment_container, fragment, TAG);
      if (addToBackStack) {
          transactionBuilder.addToBackStack(TAG);
      }
      transactionBuilder.commit();
  }
}
