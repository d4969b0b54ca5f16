/*
 * Shows trending watch faces. onCreate loads a banner ad unless AdBlockChecker reports blocking,
 * fills a horizontal row of filter chips and sets up a grid, then loads the 40 most recently
 * updated faces. The week and month buttons each query faces created in the last seven days or the
 * last calendar month, ordered by downloads, and refill the same watchFaces list in place.
 * weekFilterActive links the two buttons: it keeps a repeat tap from querying twice and lets a
 * reply that lost a race be dropped. Only the first load shows or hides the empty-state views.
 */
package asn.ark.miband5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Calendar;

import monetization.AdBannerLoader;
import monetization.AdBlockChecker;
import base.BaseActivity;
import app.watchface.LabeledFlag;
import app.watchface.TrendingAdapter;
import app.watchface.WatchFace;

public class TrendingActivity extends BaseActivity {
    public ImageView backButton;
    public TrendingAdapter trendAdapter;
    public Button weekButton, monthButton;
    public RecyclerView tagsRecycler, trendRecycler;
    public SpinKitView loadingSpinner;
    /**
     * The single list given to TrendingAdapter; the week and month loads clear and refill it
     * instead of replacing it, so notifyDataSetChanged on the same adapter shows the new items.
     */
    public ArrayList<WatchFace> watchFaces;
    /**
     * Each LabeledFlag is built from a fixed English string and a string resource label.
     */
    public ArrayList<LabeledFlag> filters;
    /**
     * True for the week window and false for the month window. Null at first and after a reload
     * fails, so either button loads its window then.
     */
    public Boolean weekFilterActive = null;
    public LottieAnimationView notFoundAnimation;
    public TextView notFoundText;
    public AdBannerLoader adHelper;
    public FrameLayout bannerAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);
        adHelper = new AdBannerLoader(TrendingActivity.this);
        backButton = findViewById(R.id.backButtonTrend);
        tagsRecycler = findViewById(R.id.trendingTagsRecycler);
        loadingSpinner = findViewById(R.id.spin_kit);
        bannerAdContainer = findViewById(R.id.banner_ad);
        weekButton = findViewById(R.id.week);
        notFoundAnimation = findViewById(R.id.notFoundLottieInTrending);
        notFoundText = findViewById(R.id.notFoundTextInTrending);
        monthButton = findViewById(R.id.month);
        watchFaces = new ArrayList<>();

        TextView bannerTextView = findViewById(R.id.bannerAdTextViewInTrendingScreen);
        // The text view spans the full width at the height adHelper reports for this activity, so
        // it matches the banner slot.
        bannerTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHelper.getAdHeight(TrendingActivity.this)));

        // When blocking is reported, the banner container is hidden and no ad load starts.
        if (AdBlockChecker.isBlocked(TrendingActivity.this)) {
            bannerAdContainer.setVisibility(View.GONE);
        } else {
            adHelper.load();
        }


        trendRecycler = (RecyclerView) findViewById(R.id.trendRecyler);

        //Filter settings

        filters = new ArrayList<>();

        filters.add(new LabeledFlag("user's choice", this.getResources().getString(R.string.users_choice)));
        filters.add(new LabeledFlag("week", this.getResources().getString(R.string.this_week)));
        filters.add(new LabeledFlag("previous week", this.getResources().getString(R.string.previous_week)));
        filters.add(new LabeledFlag("month", this.getResources().getString(R.string.this_month)));
        filters.add(new LabeledFlag("previous month", this.getResources().getString(R.string.previous_month)));
        filters.add(new LabeledFlag("year", this.getResources().getString(R.string.yearly)));


        // Only the first filter is switched on here; the others keep LabeledFlag's default.
        filters.get(0).enabled= true;

        tagsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        TrendingFilterAdapter trendingFilterAdapter = new TrendingFilterAdapter(this, filters, new TrendingActivityListener(this));
        tagsRecycler.setAdapter(trendingFilterAdapter);
        CustomGridLayoutManager manager = new CustomGridLayoutManager();
        trendRecycler.setLayoutManager(manager);



        // The first load uses no time window and no download order: it takes the 40 latest by
        // updatedAt. It leaves weekFilterActive null, so the first tap on either button runs its
        // query.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");
        query.setLimit(40);
        query.orderByDescending("updatedAt");
        query.findInBackground((objects, e) -> {
            if (e == null) {
                for (int i = 0; i < objects.size(); i++) {
                    WatchFace a_face = new WatchFace((ParseObject) objects.get(i));
                    watchFaces.add(a_face);
                    Log.d("parse", "done: " + a_face.dateAdded + " - " + a_face.downloads);
                }
                Log.d("parse", "done: " + watchFaces.size());
                // The adapter is created only after the loop has filled the list, so the first
                // layout already holds every item.
                trendAdapter = new TrendingAdapter(this, watchFaces);
                trendRecycler.setAdapter(trendAdapter);

                // Zero records shows the not-found animation and text, and any records hide them.
                if(watchFaces.size()==0){
                    notFoundAnimation.setVisibility(View.VISIBLE);
                    notFoundText.setVisibility(View.VISIBLE);
                }else{
                    notFoundAnimation.setVisibility(View.GONE);
                    notFoundText.setVisibility(View.GONE);
                }
                loadingSpinner.setVisibility(View.GONE);
                return;
            }
            // On failure a toast is shown and the spinner is hidden.
            Toast.makeText(TrendingActivity.this, this.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            loadingSpinner.setVisibility(View.GONE);
        });


        //End of FIlter Setting


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        weekButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {

                // Runs when the flag is null or false; another tap while week is active or still
                // loading does nothing, so no second spinner or query starts.
                if (!Boolean.TRUE.equals(weekFilterActive)) {
                    loadingSpinner.setVisibility(View.VISIBLE);
                    // Set before the query starts, so a month reply still pending sees a non-false
                    // value and drops its result.
                    weekFilterActive = true;

                    // The active button gets a light background with dark text and the other the
                    // reverse; these colours are set at once and stay even if the query later
                    // fails.
                    weekButton.setBackgroundColor(getResources().getColor(R.color.light));
                    weekButton.setTextColor(getResources().getColor(R.color.dark));

                    monthButton.setBackgroundColor(getResources().getColor(R.color.dark));
                    monthButton.setTextColor(getResources().getColor(R.color.light));
                    ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");
                    query.setLimit(40);
                    query.orderByDescending("downloads");
                    Calendar cal = Calendar.getInstance();
                    // The window starts seven days before now by DAY_OF_YEAR, which Calendar
                    // carries across month and year ends. createdAt must be at or after that exact
                    // instant, so the time of day is kept rather than cut to midnight.
                    cal.add(Calendar.DAY_OF_YEAR, -7);
                    query.whereGreaterThanOrEqualTo("createdAt", cal.getTime());
                    query.findInBackground((objects, e) -> {
                        // A later tap on month makes this answer stale, so month's query fills the list.
                        if (!Boolean.TRUE.equals(weekFilterActive)) {
                            return;
                        }
                        if (e == null) {
                            // The list is cleared only here, on success and while still current,
                            // so the old items stay visible during loading and after a failure.
                            watchFaces.clear();
                            for (int i = 0; i < objects.size(); i++) {
                                WatchFace a_face = new WatchFace((ParseObject) objects.get(i));
                                watchFaces.add(a_face);
                                Log.d("parse", "done: " + a_face.dateAdded + " - " + a_face.downloads);

                            }
                            // The first load may have failed or not answered yet, leaving no adapter.
                            if (trendAdapter == null) {
                                trendAdapter = new TrendingAdapter(TrendingActivity.this, watchFaces);
                                trendRecycler.setAdapter(trendAdapter);
                            }
                            trendAdapter.notifyDataSetChanged();
                            loadingSpinner.setVisibility(View.GONE);
                            // Back to the top so the face with the most downloads is in view.
                            trendRecycler.scrollToPosition(0);
                            return;

                        }
                        Toast.makeText(TrendingActivity.this, TrendingActivity.this.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                        // The old list stays, and a tap on either button tries again.
                        loadingSpinner.setVisibility(View.GONE);
                        weekFilterActive = null;
                    });

                }

            }
        });

        monthButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {

                // Mirror of the week guard: runs when the flag is null or true, and a repeat tap
                // on month does nothing.
                if (!Boolean.FALSE.equals(weekFilterActive)) {
                    loadingSpinner.setVisibility(View.VISIBLE);
                    // Set before the query so a pending week reply sees a non-true value and drops
                    // its result.
                    weekFilterActive = false;

                    weekButton.setBackgroundColor(getResources().getColor(R.color.dark));
                    weekButton.setTextColor(getResources().getColor(R.color.light));

                    monthButton.setBackgroundColor(getResources().getColor(R.color.light));
                    monthButton.setTextColor(getResources().getColor(R.color.dark));
                    ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");
                    query.setLimit(40);
                    query.orderByDescending("downloads");
                    Calendar cal = Calendar.getInstance();
                    // Calendar keeps the day of month and pins it to the previous month's last day
                    // when that month is shorter, so the window runs about 28 to 31 days.
                    cal.add(Calendar.MONTH, -1);
                    query.whereGreaterThanOrEqualTo("createdAt", cal.getTime());
                    query.findInBackground((objects, e) -> {
                        // A later tap on week makes this answer stale, so week's query fills the list.
                        if (!Boolean.FALSE.equals(weekFilterActive)) {
                            return;
                        }
                        if (e == null) {
                            // Cleared and refilled as in the week callback, so the adapter's list
                            // stays the same object.
                            watchFaces.clear();
                            for (int i = 0; i < objects.size(); i++) {
                                WatchFace a_face = new WatchFace((ParseObject) objects.get(i));
                                watchFaces.add(a_face);
                                Log.d("parse", "done: " + a_face.dateAdded + " - " + a_face.downloads);

                            }
                            // The first load may have failed or not answered yet, leaving no adapter.
                            if (trendAdapter == null) {
                                trendAdapter = new TrendingAdapter(TrendingActivity.this, watchFaces);
                                trendRecycler.setAdapter(trendAdapter);
                            }
                            trendAdapter.notifyDataSetChanged();
                            loadingSpinner.setVisibility(View.GONE);
                            trendRecycler.scrollToPosition(0);
                            return;

                        }
                        Toast.makeText(TrendingActivity.this, TrendingActivity.this.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                        // The old list stays, and a tap on either button tries again.
                        loadingSpinner.setVisibility(View.GONE);
                        weekFilterActive = null;
                    });

                }
            }
        });


    }
    }
