/*
 * Runs a background loop that, every 2000 ms until the activity is finishing, publishes the
 * ListView it was given. On each publish the UI thread raises the RowAdapter's count by one,
 * refreshes the list and scrolls to the newest row, so rows appear one at a time.
 */
package mor.arbrelation.giveher.feelfree;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

public class ConversationWorker extends AsyncTask<ListView, ListView, Void> {
    Activity activity;

    public ConversationWorker(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(ListView... lv) {
        try {
            // isFinishing is the only normal exit. An interrupt also ends the loop, silently.
            while (!activity.isFinishing()) {
                Thread.sleep(2000);
                publishProgress(lv);
            }
        } catch (InterruptedException e) {
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(ListView... lv) {
        RowAdapter adapter = (RowAdapter) lv[0].getAdapter();
        adapter.count++;
        adapter.notifyDataSetChanged();
        lv[0].setSelection(adapter.count - 1);
    }
}
