// Stand-in for the effects library's callback com.lyrebirdstudio.lyrebirdlibrary.ac: told the index of
// the effect row that was tapped, so the caller applies that effect.
package com.lyrebirdstudio.lyrebirdlibrary;

public interface ac {

    void a(int effectIndex);
}
