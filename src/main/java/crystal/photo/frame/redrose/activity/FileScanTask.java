/*
 * Rebuilds the creation list from the files in the app folder on external storage. onPreExecute
 * builds the folder path and empties the adapter, doInBackground lists the folder and publishes
 * each absolute path, onProgressUpdate appends it on the UI thread, and onPostExecute refreshes
 * the grid and the empty view once.
 */
package crystal.photo.frame.redrose.activity;

import android.os.AsyncTask;
import android.os.Environment;

import crystal.photo.frame.redrose.utils.AppConstants;

import java.io.File;

public class FileScanTask extends
        AsyncTask<Void, String, Void> {

    final CreationActivity activity;
    CreationAdapter adapter;
    File directory;

    public FileScanTask(CreationActivity creationActivity,
                        CreationAdapter creationAdapter) {
        this.activity = creationActivity;
        adapter = creationAdapter;
    }

    protected void onPreExecute() {

        File storageDir = Environment.getExternalStorageDirectory();
        final String path = storageDir.getAbsolutePath()
                + "/" + AppConstants.folderName + "/";
        directory = new File(path);
        adapter.clearPaths();
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {
        final File[] files = directory.listFiles();

        // listFiles returns null when the folder is missing or can't be read, which leaves the
        // list empty.
        if (files != null) {
            for (File file : files) {
                publishProgress(file.getAbsolutePath());
                if (isCancelled())
                    return null;
            }
        }

        return null;
    }

    protected void onProgressUpdate(String... values) {
        // The adapter isn't notified per path; the single notifyDataSetChanged in onPostExecute
        // shows them all.
        adapter.addPath(values[0]);
        super.onProgressUpdate(values);
    }

    protected void onPostExecute(Void result) {
        adapter.notifyDataSetChanged();
        activity.updateEmptyView();
        super.onPostExecute(result);
    }
}
