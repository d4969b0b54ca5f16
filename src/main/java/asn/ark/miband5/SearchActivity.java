/*
 * Shows a two-column grid of watch faces found by a background Parse query for one tag. The title
 * shows the tag, and the results arrive through SearchResultCallback.
 */
package asn.ark.miband5;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;

import app.watchface.SearchAdapter;
import app.watchface.SearchResultCallback;
import app.watchface.WatchFace;
import base.BaseActivity;

/**
 * The faces that carry one tag ("type" = "tag", the tag in "get_tag").
 */
public class SearchActivity extends BaseActivity {
    /**
     * The same list object is given to resultsAdapter, so results must be added to it in place for
     * the grid to show them.
     */
    public ArrayList<WatchFace> watchFaces = new ArrayList<>();
    public SearchAdapter resultsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RecyclerView recycler = findViewById(R.id.searchRecycler);
        recycler.setLayoutManager(new CustomGridLayoutManager());
        resultsAdapter = new SearchAdapter(this, watchFaces);
        recycler.setAdapter(resultsAdapter);
        // With any other type, or none, no query runs and the grid stays empty.
        if ("tag".equals(getIntent().getStringExtra("type"))) {
            String tag = getIntent().getStringExtra("get_tag");
            ((TextView) findViewById(R.id.searchTitle)).setText(tag);
            ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");
            // A face carries a tag when its tags_<tag> column exists, as the main screen's filters read it.
            query.whereExists("tags_" + tag);
            // Newest faces come first.
            query.orderByDescending("createdAt");
            query.findInBackground(new SearchResultCallback(this));
        }
    }
}
