/*
 * Watches the viewer's ViewPager and asks the activity to refresh its page counter each time a new
 * page is selected; scroll progress and state changes are ignored.
 */
package crystal.photo.frame.redrose.activity;

import android.support.v4.view.ViewPager;

class CreationPageChangeListener implements ViewPager.OnPageChangeListener {

    final CreationViewActivity activity;

    CreationPageChangeListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Skips the refresh when the static image array is empty; any exception is printed,
            // not thrown.
            if (CreationViewActivity.imageFiles.length > 0) {
                activity.updatePageCounter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
