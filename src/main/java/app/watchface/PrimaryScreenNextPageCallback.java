/*
 * Parse query callback for follow-up result pages. On success it wraps each row in a WatchFace,
 * appends it to the screen's list, updates the not-found views and refreshes the adapter. On
 * failure it hides the loading indicator and shows the error.
 */
package app.watchface;

import android.view.View;
import android.widget.Toast;

import asn.ark.miband5.PrimaryScreen;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a follow-up page. Results are appended to screen.watchFaces, unlike
 * PrimaryScreenLoadCallback, which clears first.
 */
public final class PrimaryScreenNextPageCallback implements FindCallback<ParseObject> {
    public final PrimaryScreen screen;
    /**
     * Separate from the list of rows given to done, whose parameter shadows this field; that is
     * why done writes this.list.
     */
    public final ArrayList list;

    public PrimaryScreenNextPageCallback(PrimaryScreen screen, ArrayList list) {
        this.screen = screen;
        this.list = list;
    }

    @Override
    public final void done(List<ParseObject> list, ParseException ex) {

        if (ex == null) {

            // Each ParseObject becomes a WatchFace, in the order the query returned the rows.
            for (int i = 0; i < list.size(); i++) {
                WatchFace watchFace = new WatchFace(list.get(i));
                screen.watchFaces.add(watchFace);
            }

            // Removed on success and on failure alike.
            this.list.remove("multi");

            // The not-found views depend on the whole list, so an empty page after earlier items
            // keeps them hidden.
            if (screen.watchFaces.size() == 0) {
                screen.notFoundAnimation.setVisibility(View.VISIBLE);
                screen.notFoundText.setVisibility(View.VISIBLE);
            } else {
                screen.notFoundAnimation.setVisibility(View.GONE);
                screen.notFoundText.setVisibility(View.GONE);
            }

            // Notified once after all adds, so the grid redraws the whole list in one pass.
            screen.loadingIndicator.setVisibility(View.GONE);
            screen.watchFaceAdapter.notifyDataSetChanged();

        } else {

            // On failure nothing is added and the not-found views keep their state; the Parse
            // message is shown as a short toast.
            screen.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(screen, ex.getMessage(), Toast.LENGTH_SHORT).show();
            this.list.remove("multi");

        }
    }
}
