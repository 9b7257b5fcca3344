// Stand-in for the effects library's callback com.lyrebirdstudio.lyrebirdlibrary.ad: told the index of
// the effect row that was tapped, after ac.
package com.lyrebirdstudio.lyrebirdlibrary;

public interface ad {

    void a(int effectIndex);
}
