/*
 * Runnable that handles one click on an attachment item of a b_2 reporting fragment, picking the
 * action from the clicked view's id. Image and edit clicks open an annotation fragment, using a
 * shared-element transition on the thumbnail. A remove click asks the fragment's view contract to
 * drop the attachment. A video click opens a player fragment when the file path is known;
 * otherwise it shows a progress bar and hides the play icon. Whichever branch runs, the task then
 * removes the fragment's pending click runnable M from handler N and clears M.
 */
package app.reporting.ui;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.view.reporting.b_2;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.model.Attachment;
import com.eltara.k.customer.R;

import app.ui.ViewUtils;

import java.io.File;

public class AttachmentClickTask implements Runnable {

    public final b_2 fragment;
    public final int actionId;
    public final View itemView;
    public final Attachment attachment;

    public AttachmentClickTask(b_2 fragment, int actionId, View itemView, Attachment attachment) {
        this.fragment = fragment;
        this.actionId = actionId;
        this.itemView = itemView;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        // Tapping the thumbnail and tapping the edit button both lead to the same annotation
        // screen.
        if (actionId == R.id.instabug_attachment_img_item || actionId == R.id.instabug_btn_image_edit_attachment) {
            if (fragment.q != null) {
                // q must be a LanvaLinView, or the cast throws. The title is read before the
                // keyboard is hidden and is passed on as the "title" argument.
                String title = ((LanvaLinView) fragment.q).getTitle();
                if (fragment.getActivity() != null) {
                    ViewUtils.hideKeyboard(fragment.getActivity());
                }
                // Without a file path (s), nothing opens for this attachment.
                if (attachment.s != null) {
                    // Called whenever a path exists, even if no fragment manager or drawable is
                    // found below and no annotation screen opens.
                    fragment.I(false);
                    FragmentTransaction transaction;
                    if (fragment.getFragmentManager() != null) {
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        transaction = fragmentManager.beginTransaction();
                    } else {
                        // A null transaction makes both the shared-element step and the annotation
                        // step below be skipped.
                        transaction = null;
                    }
                    Uri imageUri = Uri.fromFile(new File(attachment.s));
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.instabug_img_attachment);
                    if (imageView != null) {
                        String transitionName = imageView.getTransitionName();
                        if (transitionName != null && transaction != null) {
                            transaction.addSharedElement(imageView, transitionName);
                        }
                        // The annotation screen opens only when the thumbnail has a drawable. A
                        // drawable that is not a BitmapDrawable makes this cast throw
                        // ClassCastException.
                        if ((BitmapDrawable) imageView.getDrawable() != null && transaction != null) {
                            String name = attachment.r;
                            Fragment annotationFragment = new com.instabug.bug.view.annotation.b_2();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putParcelable("image_uri", imageUri);
                            bundle.putString("name", name);
                            annotationFragment.setArguments(bundle);
                            // Replacing the container and naming the back stack entry lets back
                            // navigation return to the report.
                            transaction.replace(R.id.instabug_fragment_container, annotationFragment, "annotation");
                            transaction.addToBackStack("annotation");
                            transaction.commit();
                        }
                    }
                }
            }
        } else if (actionId == R.id.instabug_btn_remove_attachment) {
            // The exact Attachment instance bound to the clicked item is passed on.
            if (fragment.q != null) {
                ((LanvaLinView) fragment.q).removeAttachment(attachment);
            }
        } else if (actionId == R.id.instabug_attachment_video_item) {
            String videoPath = attachment.s;
            // When the video path is not set yet or there is no fragment manager, the else branch
            // shows the progress indicator instead.
            if (videoPath != null && fragment.getFragmentManager() != null) {
                FragmentManager fragmentManager = fragment.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment videoFragment = new VideoPlayerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video.uri", videoPath);
                videoFragment.setArguments(bundle);
                // Added on top, not replacing the report
                transaction.add(R.id.instabug_fragment_container, videoFragment, "video_player");
                transaction.addToBackStack("play video");
                transaction.commit();
            } else {
                // Makes the progress bar of D visible unless it is already shown.
                ProgressBar progressBar = fragment.D.e;
                if (!(progressBar != null && progressBar.getVisibility() == View.VISIBLE)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                // Hides the play icon of D while the progress bar is shown.
                ImageView playIcon = fragment.D.f_4;
                if (playIcon != null && playIcon.getVisibility() == View.VISIBLE) {
                    playIcon.setVisibility(View.GONE);
                }
            }
        }
        // the pending click has been handled
        Handler handler = fragment.N;
        // With no handler, nothing is unscheduled, but M is still cleared below.
        if (handler != null) {
            Runnable pendingClick = fragment.M;
            if (pendingClick != null) {
                handler.removeCallbacks(pendingClick);
            }
        }
        // Cleared on every path, so a later click starts with no pending runnable.
        fragment.M = null;
    }
}
