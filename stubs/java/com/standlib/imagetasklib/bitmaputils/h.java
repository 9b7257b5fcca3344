// Stand-in for the maker's media helper com.standlib.imagetasklib.bitmaputils.h: removes a MediaStore
// row, such as the empty one left by a cancelled camera capture.
package com.standlib.imagetasklib.bitmaputils;

import android.content.Context;
import android.net.Uri;

public class h {

    /** Deletes the row at uri; a null uri does nothing. */
    public static void b(Context context, Uri uri) {
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
