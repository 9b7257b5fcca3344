/*
 * Feeds the image viewer's pager from CreationViewActivity's static imageFiles and filePaths
 * arrays and builds one fragment per entry from its position and the path array. removePage
 * rebuilds both arrays without one index and then notifies the pager.
 */
package crystal.photo.frame.redrose.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    final CreationViewActivity activity;

    public ImagePagerAdapter(CreationViewActivity activity,
                             FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return CreationViewActivity.imageFiles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return CreationViewActivity.Fragment_comman
                .newInstance(position, CreationViewActivity.filePaths);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing fragment as gone on each data change,
        // so after a removal all pages are recreated from the new arrays.
        return POSITION_NONE;
    }

    public void removePage(final int index) {
        try {
            List<File> tempImg = new ArrayList<>();
            List<String> tempFile = new ArrayList<>();
            // Both arrays are walked with one index, so they must stay the same length and in
            // step; removing index 1 from [a, b, c] leaves [a, c].
            for (int i = 0; i < CreationViewActivity.imageFiles.length; i++) {
                if (index != i) {
                    tempImg.add(CreationViewActivity.imageFiles[i]);
                    tempFile.add(CreationViewActivity.filePaths[i]);
                }
            }
            CreationViewActivity.imageFiles = new File[tempImg.size()];
            CreationViewActivity.imageFiles = tempImg.toArray(CreationViewActivity.imageFiles);
            CreationViewActivity.filePaths = new String[tempFile.size()];
            CreationViewActivity.filePaths = tempFile.toArray(CreationViewActivity.filePaths);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
