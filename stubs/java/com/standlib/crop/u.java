// Stand-in for the image cropper's guidelines setting (com.standlib.crop.u). The stand-in's crop screen
// draws no guidelines, so the setting is only accepted.
package com.standlib.crop;

public enum u {
    ON
}
