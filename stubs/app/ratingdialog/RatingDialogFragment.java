// Stand-in for the app-rating dialog library the app bundled, which no registry here serves: a
// small working dialog of stars, texts and buttons that calls back the target fragment.
package app.ratingdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.rating.RatingListener;

/**
 * Builds an AlertDialog from the serializable "data" argument: a star bar, a note text and
 * buttons; the positive button reports the rounded star count to the target fragment, which must
 * implement RatingListener; this stub has no neutral button, so onNeutralAnswer is never called.
 */
public final class RatingDialogFragment extends DialogFragment {
    public RatingBar ratingBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RatingDialogBuilder.Data data = (RatingDialogBuilder.Data) requireArguments().getSerializable("data");
        RatingListener listener = (RatingListener) getTargetFragment();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ratingBar = new RatingBar(requireContext());
        ratingBar.setNumStars(data.starCount);
        ratingBar.setStepSize(1);
        TextView note = new TextView(requireContext());
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            int index = Math.round(rating) - 1;
            if (data.noteDescriptions != null && index >= 0 && index < data.noteDescriptions.size())
                note.setText(data.noteDescriptions.get(index));
        });
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(data.title.resolve(requireContext()))
                .setMessage(data.description.resolve(requireContext()))
                .setView(layout)
                .setPositiveButton(data.positiveButtonText.resolve(requireContext()),
                        (dialog, which) -> listener.onRatingSelected(Math.round(ratingBar.getRating())));
        String negative = data.negativeButtonText.resolve(requireContext());
        if (negative != null) builder.setNegativeButton(negative, (dialog, which) -> listener.onNegativeAnswer());
        setCancelable(data.cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(Boolean.TRUE.equals(data.dismissOnTap));
        return dialog;
    }
}
