// Stand-in for the maker's message helper com.standlib.imagetasklib.bitmaputils.MessageUtils: shows a
// string resource as a short Toast.
package com.standlib.imagetasklib.bitmaputils;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {

    public static void showMessage(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }
}
