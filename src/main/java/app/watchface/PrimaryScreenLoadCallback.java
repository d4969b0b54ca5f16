/*
 * Handles the result of the main screen's watch face query. On success it replaces the screen's
 * watchFaces with new WatchFace objects and shows or hides the "not found" views depending on
 * whether any came back. It then refreshes the adapter, hides the loading indicator, scrolls to
 * the top and resets the screen's scroll bookkeeping. On both success and failure it removes
 * "multi" from the list given at construction and ends the swipe-refresh spinner.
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

public final class PrimaryScreenLoadCallback implements FindCallback<ParseObject> {
    public final PrimaryScreen screen;
    /**
     * This is separate from the list parameter of done. Inside done, "list" is the query result,
     * and this.list is this field.
     */
    public final ArrayList list;

    public PrimaryScreenLoadCallback(PrimaryScreen screen, ArrayList list) {
        this.screen = screen;
        this.list = list;
    }

    @Override
    public final void done(List<ParseObject> list, ParseException ex) {

        if (ex == null) {

            // The list is cleared before adding, so a reload replaces earlier results instead of
            // appending to them.
            screen.watchFaces.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each WatchFace constructor reads required fields from the ParseObject, so one
                // malformed row makes the whole load throw.
                WatchFace watchFace = new WatchFace(list.get(i));
                screen.watchFaces.add(watchFace);
            }

            // Removing the "multi" entry here and in the error branch means it does not stay in
            // the list after either outcome.
            this.list.remove("multi");

            // If the query returns zero rows, the not-found animation and text are shown.
            // Otherwise they are hidden, so views left visible by an earlier empty load disappear.
            if (screen.watchFaces.size() == 0) {
                screen.notFoundAnimation.setVisibility(View.VISIBLE);
                screen.notFoundText.setVisibility(View.VISIBLE);
            } else {
                screen.notFoundAnimation.setVisibility(View.GONE);
                screen.notFoundText.setVisibility(View.GONE);
            }

            screen.watchFaceAdapter.notifyDataSetChanged();
            screen.loadingIndicator.setVisibility(View.GONE);
            screen.mainRecycler.scrollToPosition(0);

            // Reset to 0 because the list now starts over from the top.
            screen.maxItemCountSeen = 0;
            screen.swipeRefresh.setRefreshing(false);

        } else {

            screen.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(screen, ex.getMessage(), Toast.LENGTH_SHORT).show();
            this.list.remove("multi");
            screen.swipeRefresh.setRefreshing(false);

        }
    }
}
