/*
 * Callback contract that receives a parsed list of ads once loading has finished.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public interface AdsLoadListener {
    void onAdsLoaded(ArrayList<AdsItem> dataList);
}
