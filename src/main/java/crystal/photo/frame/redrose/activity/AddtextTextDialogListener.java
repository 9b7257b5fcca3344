/*
 * Confirm handler for the text-entry dialog. It reads textInput; if the text is empty, it flags an
 * error on the field and calls showEmptyTextError. Otherwise it shows the text in previewText and
 * stores it as defaultText.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class AddtextTextDialogListener implements DialogInterface.OnClickListener {
    final AddtextActivity activity;

    AddtextTextDialogListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = activity.textInput.getText().toString();
        if (text.equals("")) {
            this.activity.textInput.setError("* Text Required");
            this.activity.showEmptyTextError();
        } else {
            activity.previewText.setText(text);
            activity.defaultText = text;
        }
    }
}
