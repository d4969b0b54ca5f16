/*
 * Runs the main watch-face browsing screen: it shows the list handed over in the launching intent
 * and pages more rows from the Parse "watch_face" class as the grid nears its end. Sorting, tag,
 * watch-type and language choices live in the activity's fields, and every query is built from
 * them. Those choices are edited through bottom sheets, and pull-to-refresh reloads from offset
 * zero. queryOffset, maxItemCountSeen and initialLoad are shared between fetchWatchFaces, the
 * refresh listener and the scroll listener, so together they decide which page is requested next
 * and whether a request may start. A help sheet opens external links, a remove-ads purchase and a
 * random face, and after enough recorded opens an in-app review is requested.
 */
package asn.ark.miband5;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adinit.InitListener;

import adsdk.AdsSdk;
import adsdk.RequestSettings;

import app.watchface.LabeledFlag;
import app.watchface.LabeledOption;
import app.watchface.PrimaryScreenLoadCallback;
import app.watchface.PrimaryScreenNextPageCallback;
import app.watchface.ReviewCompleteListener;
import app.watchface.WatchFace;
import app.watchface.WatchFaceAdapter2;

import base.BaseActivity;

import billing.Product;
import billing.PurchaseParams;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.internal.ads.qq;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.parse.FindCallback;
import com.parse.ManifestInfo;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import config.AppUrls;
import common.ComponentSettings;

import completion.CompletionSource;

import monetization.AdBannerLoader;
import monetization.AdBlockChecker;
import monetization.AdsReadyListener;
import monetization.BillingManager;
import monetization.ProductUnavailableNotice;
import monetization.PurchaseErrorNotice;

import permissions.PermissionChecks;

import requests.PermissionRequests;

import review.ReviewClient;

import reviewservice.ReviewRequest;
import reviewservice.ReviewService;
import reviewservice.ReviewUnavailableException;

import servicelink.RemoteReviewService;
import servicelink.ServiceBinding;
import servicelink.ServiceLogger;

import tasks.CallbackExecutor;
import tasks.CallbackExecutors;
import tasks.CompletionEntry;
import tasks.ResultTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Must be started with a serialized ArrayList of WatchFace under the intent extra "data", because
 * onCreate reads its size before building the adapter.
 */
public class PrimaryScreen extends BaseActivity {


    /**
     * Main grid of watch faces; its layout manager's item count drives the paging check in the
     * scroll listener.
     */
    public RecyclerView mainRecycler;
    public WatchFaceAdapter2 watchFaceAdapter;
    public ArrayList<WatchFace> watchFaces;

    public FloatingActionButton mainMenuButton;

    public BottomSheetDialog sortSheet;
    public BottomSheetDialog filterSheet;
    public BottomSheetDialog helpSheet;


    public View sortSheetView;
    public View filterSheetView;
    public View helpSheetView;

    public RadioGroup sortRadioGroup;
    public RadioButton sortByDateButton;
    public RadioButton sortByDownloadsButton;
    public RadioButton selectedSortButton;

    /**
     * Picks the query order: true sorts by createdAt descending, false sorts by downloads
     * descending, both in fetchWatchFaces and in the scroll-triggered page load.
     */
    public boolean sortByNewest = true;

    public RecyclerView languageRecycler;
    public RecyclerView tagsRecycler;

    public ArrayList<LabeledOption> languageOptions;
    /**
     * Language keys chosen in the filter sheet; when it is non-empty, each query limits "language"
     * to these values plus "multi".
     */
    public ArrayList<String> selectedLanguages;
    /**
     * Tag names without prefix; each one becomes a "tags_<name>" column that must exist on a row.
     * excludedTags uses the same naming, but its columns must be absent.
     */
    public ArrayList<String> includedTags;
    public ArrayList<String> excludedTags;

    public ChipGroup watchTypeGroup;

    public Chip analogChip;
    public Chip digitalChip;

    /**
     * Mirrors which watch-type chips the last built query used; both query builders overwrite
     * these flags from selectedWatchTypeIds on every call.
     */
    public boolean analogSelected;
    public boolean digitalSelected;
    /**
     * View ids of the checked watch-type chips; an id equal to analogChip's id means analog, and
     * any other single id is treated as digital.
     */
    public ArrayList<Integer> selectedWatchTypeIds;
    public ArrayList<LabeledFlag> tagItems;

    public SwipeRefreshLayout swipeRefresh;
    public SpinKitView loadingIndicator;

    public LottieAnimationView notFoundAnimation;
    public TextView notFoundText;


    public AdBannerLoader adHelper;
    public FrameLayout bannerAdContainer;
    public TextView bannerAdText;
    public BillingManager billingManager;

    public BottomNavigationView bottomNavigation;

    //scroll-handling stuff
    public int visibleCount;

    public int totalItemCount;
    public int firstVisiblePosition;
    /**
     * Number of rows before the end at which the next page is requested; with 30 rows, 6 visible
     * and the first visible at position 19, 30 - 6 = 24 <= 19 + 5, so a load starts.
     */
    public final int prefetchThreshold = 5; // how many items before we hit the end

    /**
     * Skip value for the next query, advanced by 30 as each query is built, before its results
     * arrive. Starting at 30 means the first scroll-triggered page skips 30 rows.
     */
    public int queryOffset = 30;
    /**
     * Largest adapter item count seen since the last load request. The scroll listener waits for
     * the count to grow past this value before it allows another request.
     */
    public int maxItemCountSeen = 0;
    /**
     * Blocks scroll-triggered loads while true; it is set after each request and cleared once the
     * item count exceeds maxItemCountSeen.
     */
    public boolean initialLoad = true;

    /**
     * Builds a 30-row page query from the given filters and hands the results, with the language
     * list, to PrimaryScreenLoadCallback; the refresh listener calls it after resetting the offset
     * to zero. The scroll listener builds the same query inline.
     */
    public static void fetchWatchFaces(PrimaryScreen screen, ArrayList<String> languages, ArrayList<Integer> watchTypeIds,
                                  ArrayList<String> tagsToInclude, ArrayList<String> tagsToExclude) {
        // The spinner is shown here; hiding it is left to the callback that receives the results.
        screen.loadingIndicator.setVisibility(View.VISIBLE);

        ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");

        query.setLimit(30);
        query.setSkip(screen.queryOffset);
        // Advancing the offset before the background query finishes means a second call made in
        // the meantime asks for the following 30 rows, not the same ones.
        screen.queryOffset += 30;
        if (screen.sortByNewest) {
            query.orderByDescending("createdAt");
        } else {
            query.orderByDescending("downloads");
        }
        // Each included tag adds its own whereExists constraint, so a row must carry every
        // included tag column; for example, ["Steps","Weather"] requires both tags_Steps and
        // tags_Weather.
        for (String col1 : tagsToInclude) {
            col1 = "tags_" + col1;
            query.whereExists(col1);
        }

        // Excluded tags add whereDoesNotExist constraints, so a row carrying any excluded tag
        // column is dropped.
        for (String col1 : tagsToExclude) {
            col1 = "tags_" + col1;
            query.whereDoesNotExist(col1);
        }
        if (watchTypeIds.size() > 0) {

            if (watchTypeIds.size() == 1) {
                // The element is unboxed for the comparison with the int id. Any single id other
                // than the analog chip's id falls to the digital branch.
                if (watchTypeIds.get(0) == screen.analogChip.getId()) {
                    screen.analogSelected = true;
                    screen.digitalSelected = false;
                    Log.d("onlytest", "makeAQuery: Analog");
                    query.whereExists("tags_Analog");
                } else {
                    screen.digitalSelected = true;
                    screen.analogSelected = false;
                    Log.d("onlytest", "makeAQuery: Digital");
                    query.whereExists("tags_Digital");
                }
            } else {
                // With two or more ids, the query demands both tags_Analog and tags_Digital on the
                // same row, not either one.
                screen.analogSelected = true;
                screen.digitalSelected = true;
                //both selected
                query.whereExists("tags_Analog").whereExists("tags_Digital");

            }
        } else {
            // No chip checked adds no watch-type constraint, so both kinds are returned.
            screen.analogSelected = false;
            screen.digitalSelected = false;
            //neither selected - anything goes
        }

        // "multi" is appended to the list that was passed in, so the caller's selected-language
        // list itself gains the entry. An empty list adds no language constraint.
        if (!languages.isEmpty()) {
            languages.add("multi");
            query.whereContainedIn("language", languages);
        }

        // The same languages list, now including "multi", is handed to the result callback.
        query.findInBackground(new PrimaryScreenLoadCallback(screen, languages));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_primary_screen);

        // The banner loader is created first, because its ad height sizes bannerAdText further
        // down.
        adHelper = new AdBannerLoader(this);
        AdsSdk.initialize(this, new AdsReadyListener());
        bannerAdText = findViewById(R.id.banner_ad_text);
        billingManager = new BillingManager(this);


        AdsSdk.initialize(this, new InitListener() {
            @Override
            public void onInitialized() {

            }
        });

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request. Request code 1020 identifies the result.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionChecks.check(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
                PermissionRequests.request(1020, PrimaryScreen.this, permissions);
            }
        }
        // The placeholder text takes the full width and the banner's expected height, so the
        // layout does not jump when the ad arrives.
        bannerAdText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, adHelper.getAdHeight(this)));
        Log.d("hahaha", "onCreate: " + ManifestInfo.getIconId());
        // Set your test device ID
        List<String> testDeviceIds = Arrays.asList("079185BA934F782D62CCF6C027A8E1F5");
        ArrayList<String> testDeviceIdsListNew = new ArrayList<>();
        testDeviceIdsListNew.clear();
        if (testDeviceIds != null) {
            testDeviceIdsListNew.addAll(testDeviceIds);
        }
        RequestSettings pConfiguration =
                new RequestSettings(testDeviceIdsListNew);
        qq qqObject = qq.a();
        qqObject.getClass();
        synchronized (qqObject.b) {
            RequestSettings oParams = qqObject.f;
            qqObject.f = pConfiguration;
            if (qqObject.c != null) {
                oParams.getClass();
            }
        }


        RelativeLayout mainLayout = findViewById(R.id.relative);
        mainMenuButton = findViewById(R.id.mainMenu);
        swipeRefresh = findViewById(R.id.swiper);
        notFoundAnimation = findViewById(R.id.notFoundLottie);
        bannerAdContainer = findViewById(R.id.banner_ad);
        notFoundText = findViewById(R.id.notFoundText);
        bottomNavigation = findViewById(R.id.bottomNavigationView);

        // Removing the background lets the bottom navigation sit over the layout behind it without
        // its own fill.
        bottomNavigation.setBackground(null);

        // Selecting a menu item that stands for no action, then making group 0 non-checkable,
        // leaves no visible item highlighted. The menu works as a set of buttons, not tabs.
        bottomNavigation.setSelectedItemId(R.id.impossibleMenu);
        bottomNavigation.getMenu().setGroupCheckable(0, false, true);
        bottomNavigation.getMenu().getItem(0).setChecked(false);
        // The third item is disabled, so taps on it never reach the navigation listener.
        bottomNavigation.getMenu().getItem(2).setEnabled(false);

        // When ads are blocked, the container is collapsed to 0x0 and hidden so that it takes no
        // space; otherwise the banner request starts.
        if (AdBlockChecker.isBlocked(this)) {
            bannerAdContainer.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            bannerAdContainer.setVisibility(View.GONE);
        } else {
            adHelper.load();
        }
        //Adview stuff all done
        selectedWatchTypeIds = new ArrayList<>();
        //initially all are false
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first page with every current filter, as applying the filter sheet does.
                queryOffset = 0;
                // Resetting maxItemCountSeen lets the scroll listener's growth check fire again
                // once the reloaded, possibly shorter, list arrives.
                maxItemCountSeen = 0;
                fetchWatchFaces(PrimaryScreen.this, selectedLanguages, selectedWatchTypeIds, includedTags, excludedTags);
            }
        });

        // The three sheet views are inflated once and reused; their dialogs receive them each time
        // they open.
        sortSheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_sort, null);

        filterSheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_filter, null);

        helpSheetView = LayoutInflater.from(this).inflate(R.layout.help_bottom_sheet, null);
        sortRadioGroup = sortSheetView.findViewById(R.id.radioGroup);

        RadioButton dateButton = sortSheetView.findViewById(R.id.sort_by_date);
        sortByDownloadsButton = sortSheetView.findViewById(R.id.sort_by_downloads);

        languageRecycler = filterSheetView.findViewById(R.id.langauage_recyclerView);
        tagsRecycler = filterSheetView.findViewById(R.id.tags_recyclerView);

        watchTypeGroup = filterSheetView.findViewById(R.id.watchtypegroup);
        loadingIndicator = findViewById(R.id.spin_kit_in_primary);
        analogChip = filterSheetView.findViewById(R.id.analogChipFilter);
        digitalChip = filterSheetView.findViewById(R.id.digitalChipFilter);

        watchFaces = new ArrayList<>();

        languageOptions = new ArrayList<>();
        selectedLanguages = new ArrayList<>();
        includedTags = new ArrayList<>();
        ArrayList<String> excludedTagList = new ArrayList<>();

        // The first value of each option is the key sent in the "language" query constraint; the
        // second is the label shown on the chip.
        languageOptions.add(new LabeledOption("chinese", "Chinese"));
        languageOptions.add(new LabeledOption("english", "English"));
        languageOptions.add(new LabeledOption("french", "français"));
        languageOptions.add(new LabeledOption("italian", "italiano"));
        languageOptions.add(new LabeledOption("polish", "Polskie"));
        languageOptions.add(new LabeledOption("portuguese", "Portugese"));
        languageOptions.add(new LabeledOption("russian", "русский"));
        languageOptions.add(new LabeledOption("spanish", "español"));
        languageOptions.add(new LabeledOption("turkish", "Türk"));
        languageOptions.add(new LabeledOption("german", "Deutsche"));
        // The flexbox manager wraps chips left to right onto new rows instead of scrolling them in
        // one line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(PrimaryScreen.this);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);

        languageRecycler.setLayoutManager(flexboxLayoutManager);

        // Language chip clicks go through LanguageTagListener, which holds this screen, so that
        // the selection can reach the screen's fields.
        final TagAdapter adapter = new TagAdapter(PrimaryScreen.this, languageOptions, new LanguageTagListener(this));

        languageRecycler.setAdapter(adapter);

        excludedTags = new ArrayList<>();
        tagItems = new ArrayList<>();

        // The first value of each flag is the raw tag name that the query builders prefix with
        // "tags_"; the second is the localized label.
        tagItems.add(new LabeledFlag("Animation", getResources().getString(R.string.animation)));
        tagItems.add(new LabeledFlag("Battery", getResources().getString(R.string.battery)));
        tagItems.add(new LabeledFlag("Calories", getResources().getString(R.string.calories)));
        tagItems.add(new LabeledFlag("Date", getResources().getString(R.string.dateFirstCap)));
        tagItems.add(new LabeledFlag("Distance", getResources().getString(R.string.distance)));
        tagItems.add(new LabeledFlag("Pulse", getResources().getString(R.string.pulse)));
        tagItems.add(new LabeledFlag("Steps", getResources().getString(R.string.steps)));
        tagItems.add(new LabeledFlag("Weather", getResources().getString(R.string.weather)));

        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(PrimaryScreen.this);
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager2.setAlignItems(AlignItems.FLEX_START);

        tagsRecycler.setLayoutManager(flexboxLayoutManager2);

        // Tag chip clicks go through PrimaryScreenTagListener, which likewise holds this screen.
        TagFilterAdapter tagsAdapter = new TagFilterAdapter(PrimaryScreen.this, tagItems, new PrimaryScreenTagListener(this));

        tagsRecycler.setAdapter(tagsAdapter);

        sortSheet = new BottomSheetDialog(this);

        filterSheet = new BottomSheetDialog(this);

        helpSheet = new BottomSheetDialog(this);

        // All three sheets are asked to open fully expanded, not at the peek height.
        sortSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        filterSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        helpSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // The help sheet's content and every one of its button listeners are set again on each
        // click of the menu button, replacing those set on the previous open.
        mainMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpSheet.setContentView(helpSheetView);
                helpSheet.getBehavior().setPeekHeight(1000);
                helpSheet.show();

                helpSheetView.findViewById(R.id.openLinkYT).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The YouTube app is detected by whether its data directory exists. If it
                        // does, the video intent is pinned to that package; otherwise any handler,
                        // typically a browser, may open the link.
                        File file = new File("/data/data/com.google.android.youtube");
                        Intent intent;

                        if (file.exists() && file.isDirectory()) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=pFlU2Hcs29w"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.google.android.youtube");
                            try {
                                // If the pinned package cannot resolve the intent, the user gets a
                                // toast; there is no fall back to the browser path.
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(PrimaryScreen.this, getResources().getString(R.string.unable_to_find_youtube), Toast.LENGTH_LONG).show();
                            }
                            //app exists
                        } else {
                            //app not exists
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=pFlU2Hcs29w"));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(PrimaryScreen.this, getResources().getString(R.string.unable_to_find_browser), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                helpSheetView.findViewById(R.id.openAboutUs).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrimaryScreen.this.startActivity(new Intent(PrimaryScreen.this, AboutUsActivity.class));
                    }
                });

                helpSheetView.findViewById(R.id.openContactUs).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrimaryScreen.this.startActivity(new Intent(PrimaryScreen.this, ContactActivity.class));
                    }

                });

                helpSheetView.findViewById(R.id.openRateUs).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The market: scheme opens the store listing for this app's own package;
                        // with no store app installed, the toast is shown.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(PrimaryScreen.this, getResources().getString(R.string.unable_to_find_market), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                helpSheetView.findViewById(R.id.removeAllAds).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the remove-ads purchase from the product details that
                        // BillingManager already holds, keyed by "asn.ark.removeads". A missing
                        // entry posts an unavailable notice instead.
                        PrimaryScreen screen = PrimaryScreen.this;
                        BillingManager manager = billingManager;
                        // Notices are posted through the billing manager's handler instead of
                        // being shown directly from this click.
                        Handler handler = manager.handler;
                        HashMap products = manager.products;
                        try {
                            if (products.get("asn.ark.removeads") != null) {
                                PurchaseParams.Item item;
                                // A key present in subscriptionProducts marks the product as a
                                // subscription. In that case the launch token comes from
                                // BillingManager.offerTokenFor, not from the product's one-time
                                // offer.
                                if (manager.subscriptionProducts.containsKey("asn.ark.removeads")) {
                                    // Logs the first price phase of each subscription offer;
                                    // nothing here uses these values to choose an offer.
                                    for (int offerNo = 0; offerNo < ((Product) products.get("asn.ark.removeads")).subscriptionOffers.size(); offerNo++) {
                                        Log.d("billing", "launchFlow: " + ((Product.PricePhase) ((Product.SubscriptionOffer) ((Product) products.get("asn.ark.removeads")).subscriptionOffers
                                                .get(offerNo)).pricing.phases.get(0)).price);
                                    }
                                    String offerToken = BillingManager.offerTokenFor((Product) products.get("asn.ark.removeads"));
                                    PurchaseParams.Item.Builder itemBuilder = new PurchaseParams.Item.Builder();
                                    Product product = (Product) products.get("asn.ark.removeads");
                                    itemBuilder.product = product;
                                    if (product.oneTimeOffer() != null) {
                                        itemBuilder.offerToken = product.oneTimeOffer().offerToken;
                                    }
                                    // subscriptions use the offer token of their subscription offer
                                    itemBuilder.offerToken = offerToken;
                                    // Building a PurchaseParams.Item needs both a product and an
                                    // offer token. A null for either throws before the item is
                                    // made.
                                    if (itemBuilder.product == null) {
                                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                    }
                                    if (offerToken == null) {
                                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                                    }
                                    item = new PurchaseParams.Item(itemBuilder);
                                } else {
                                    // A one-time product takes its token only from oneTimeOffer(),
                                    // so a product with no one-time offer reaches the null-token
                                    // throw below.
                                    PurchaseParams.Item.Builder itemBuilder = new PurchaseParams.Item.Builder();
                                    Product product = (Product) products.get("asn.ark.removeads");
                                    itemBuilder.product = product;
                                    if (product.oneTimeOffer() != null) {
                                        itemBuilder.offerToken = product.oneTimeOffer().offerToken;
                                    }
                                    if (itemBuilder.product == null) {
                                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                    }
                                    if (itemBuilder.offerToken == null) {
                                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                                    }
                                    item = new PurchaseParams.Item(itemBuilder);
                                }
                                // The purchase always carries exactly one item, wrapped in a
                                // mutable list.
                                PurchaseParams.Builder paramsBuilder = new PurchaseParams.Builder();
                                List itemList = Collections.singletonList(item);
                                paramsBuilder.items = new ArrayList<>(itemList);
                                PurchaseParams params = paramsBuilder.build();
                                // The billing client shows the purchase flow on top of this
                                // activity, so the result arrives through BillingManager and not
                                // here.
                                manager.client.launchPurchase(screen, params);
                            } else {
                                handler.post(new ProductUnavailableNotice(screen));
                            }
                        } catch (Error e) {
                            // Errors thrown while building or launching are logged, and a
                            // purchase-error notice is posted on the billing handler.
                            Log.d("billing", "launchFlow: " + e);
                            handler.post(new PurchaseErrorNotice(screen));
                        }
                    }
                });
                helpSheetView.findViewById(R.id.randomWatchface).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picks one watch face by skipping a random number of rows, between 1 and
                        // 539 inclusive, with no ordering or filters, and opens it in
                        // SingleWatchFaceActivity.
                        ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");
                        //AKA we query the whole database
                        query.setLimit(1);
                        //randomize by offsetting
                        query.setSkip((int) (Math.random() * 539 + 1));
                        query.findInBackground(new FindCallback<ParseObject>() {
                            @Override
                            public void done(List<ParseObject> objects, ParseException e) {
                                if (e == null) {

                                    WatchFace object = null;

                                    // The loop keeps the last row wrapped, and with a limit of 1
                                    // that is the single result. An empty result leaves object
                                    // null.
                                    for (int object_no = 0; object_no < objects.size(); object_no++) {

                                        object = new WatchFace(objects.get(object_no));

                                    }


                                    // A skip that runs past the end of the table returns no rows,
                                    // which lands here and shows the generic error toast.
                                    if (object == null) {
                                        Toast.makeText(PrimaryScreen.this, getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                                    } else {

                                        Intent intent = new Intent(PrimaryScreen.this, SingleWatchFaceActivity.class);

                                        // WatchFace is put into the intent as an extra under
                                        // "object", which SingleWatchFaceActivity reads.
                                        intent.putExtra("object", object);

                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(PrimaryScreen.this, getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        });

        // One handler serves every navigation tap. It opens a sheet or starts the trending screen,
        // depending on the item id.
        SheetHandler sheetHandler = new SheetHandler(this);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                sheetHandler.open(item.getItemId());
                // Returning false keeps the tapped item unselected, which matches the
                // non-checkable menu set up above.
                return false;
            }
        });

        mainRecycler = findViewById(R.id.recycler);

        // The paging check below relies on findFirstVisibleItemPosition from this layout manager.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager();

        mainRecycler.setLayoutManager(layoutManager);

        watchFaces = (ArrayList<WatchFace>) getIntent().getSerializableExtra("data");

        // An empty initial list shows the not-found animation and text, and a non-empty list hides
        // them; pages loaded later do not pass through this check.
        if (watchFaces.size() == 0) {
            notFoundAnimation.setVisibility(View.VISIBLE);

            notFoundText.setVisibility(View.VISIBLE);
        } else {
            notFoundAnimation.setVisibility(View.GONE);
            notFoundText.setVisibility(View.GONE);
        }

        // The adapter shares the watchFaces list, so the page callbacks can grow the grid by
        // adding to it.
        watchFaceAdapter = new WatchFaceAdapter2(PrimaryScreen.this, watchFaces);

        mainRecycler.setAdapter(watchFaceAdapter);

        // The open counter is read from the "times" preferences under "noOfTimes", defaulting to
        // 0. Five or more recorded opens trigger the review request.
        SharedPreferences sp = getSharedPreferences("times", MODE_PRIVATE);
        int openedTimes = sp.getInt("noOfTimes", 0);
        Log.d("checking", "onResume: " + openedTimes);
        if (openedTimes >= 5) {
            // Enables the dialog wrapper activity that shows the review flow.
            ComponentSettings.setState(getPackageManager(),
                    new ComponentName(getPackageName(),
                            "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
            // The review service gets the application context when there is one, so that it does
            // not hold the activity.
            Context applicationContext = getApplicationContext();
            Context context = applicationContext == null ? this : applicationContext;
            // Requests an in-app review through the review service. The result is a task that
            // completes on either path, and ReviewCompleteListener receives it on the main thread.
            ReviewClient reviewClient = new ReviewClient(new ReviewService(context));
            ReviewService reviewService = (ReviewService) reviewClient.service;
            Object[] logArgs = {reviewService.packageName};
            ServiceLogger logger = ReviewService.logger;
            logger.log(4, "requestInAppReview (%s)", logArgs);
            ServiceBinding<RemoteReviewService> binding = reviewService.binding;
            ResultTask reviewTask;
            // A null binding means the review service could not be reached, so the task is failed
            // immediately with ReviewUnavailableException and no request is sent.
            if (binding == null) {
                logger.log(6, "Play Store app is either not installed or not the official version", new Object[0]);
                ReviewUnavailableException unavailable = new ReviewUnavailableException();
                reviewTask = new ResultTask<>();
                reviewTask.fail(unavailable);
            } else {
                // The completion source serves as both request arguments, and its task becomes the
                // one the listener waits on.
                CompletionSource source = new CompletionSource(5);
                binding.execute(new ReviewRequest(reviewService, source, source));
                reviewTask = (ResultTask) source.task;
            }
            ReviewCompleteListener completeListener = new ReviewCompleteListener(this, reviewClient);
            CallbackExecutor mainThread = CallbackExecutors.mainThread;
            CompletionEntry entry = new CompletionEntry<>(mainThread, completeListener);
            // The listener is attached after the task may already have completed, as on the
            // null-binding path. Notifying the callbacks right after adding it is what lets that
            // earlier result reach the listener.
            reviewTask.callbacks.add(entry);
            reviewTask.notifyCallbacks();
        }
        // Requests the next page when the end of the grid is near, at most one request per
        // increase in the item count.
        mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildCount is the number of laid-out rows, which includes partly visible
                // ones, and it serves as the visible count.
                visibleCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                Log.i("Yaeye!", " " + totalItemCount + " " + maxItemCountSeen);
                // The gate opens only when the adapter has grown past the count recorded at the
                // last load. For example, with 30 recorded, a grid still at 30 stays blocked, and
                // 60 opens it and records 60.
                if (initialLoad && totalItemCount > maxItemCountSeen) {
                    initialLoad = false;
                    maxItemCountSeen = totalItemCount;
                }
                if (initialLoad) {
                    // don't attempt loads while we're waiting for the first data update
                    return;
                }
                // Near-end test: the rows left beyond those visible are at most the first visible
                // position plus the threshold.
                if (totalItemCount - visibleCount <= firstVisiblePosition + prefetchThreshold) {
                    Log.i("Yaeye!", "end called");

                    // These locals point to the live filter lists, not copies, so the "multi"
                    // append below changes selectedLanguages itself.
                    ArrayList<String> languagesFinal = selectedLanguages;
                    ArrayList<Integer> selectedWatchTypeIdsFinal = selectedWatchTypeIds;
                    ArrayList<String> includedTagsFinal = includedTags;
                    ArrayList<String> excludedTagFinal = excludedTags;
                    // This page load uses the same offset and filter rules as fetchWatchFaces,
                    // including the watch-type flag updates and the "multi" language entry.
                    loadingIndicator.setVisibility(View.VISIBLE);

                    // This builds the same query as fetchWatchFaces, but the results go to the next-page
                    // callback instead of the load callback.
                    ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");

                    query.setLimit(30);
                    query.setSkip(queryOffset);
                    queryOffset += 30;
                    if (sortByNewest) {
                        query.orderByDescending("createdAt");
                    } else {
                        query.orderByDescending("downloads");
                    }
                    for (String col1 : includedTagsFinal) {
                        col1 = "tags_" + col1;
                        query.whereExists(col1);
                    }

                    for (String col1 : excludedTagFinal) {
                        col1 = "tags_" + col1;
                        query.whereDoesNotExist(col1);
                    }
                    if (selectedWatchTypeIdsFinal.size() > 0) {

                        if (selectedWatchTypeIdsFinal.size() == 1) {
                            if (selectedWatchTypeIdsFinal.get(0) == analogChip.getId()) {
                                analogSelected = true;
                                digitalSelected = false;
                                Log.d("onlytest", "makeAQuery: Analog");
                                query.whereExists("tags_Analog");
                            } else {
                                digitalSelected = true;
                                analogSelected = false;
                                Log.d("onlytest", "makeAQuery: Digital");
                                query.whereExists("tags_Digital");
                            }
                        } else {
                            analogSelected = true;
                            digitalSelected = true;
                            //both selected
                            query.whereExists("tags_Analog").whereExists("tags_Digital");

                        }
                    } else {
                        analogSelected = false;
                        digitalSelected = false;
                        //neither selected - anything goes
                    }

                    if (!languagesFinal.isEmpty()) {
                        languagesFinal.add("multi");
                        query.whereContainedIn("language", languagesFinal);
                    }

                    // PrimaryScreenNextPageCallback receives the rows of this extra page, together
                    // with the language list used for the query.
                    query.findInBackground(new PrimaryScreenNextPageCallback(PrimaryScreen.this, languagesFinal));
                    // Closing the gate right after sending the request stops further scroll events
                    // from requesting pages until the item count grows.
                    initialLoad = true;
                }
            }
        });

    }

    @Override
    public final void onResume() {
        // Marks in the shared AppUrls state that the app has been opened; this runs on every
        // resume, not only the first one.
        super.onResume();
        AppUrls.appOpened = true;

    }

    /**
     * Opens what the bottom navigation's items stand for: the sort sheet, the filter sheet, the
     * trending screen.
     */
    public static final class SheetHandler {
        /**
         * The screen whose sheets, views and filter fields the handler reads and wires up.
         */
        public final PrimaryScreen screen;

        public SheetHandler(PrimaryScreen screen) {
            this.screen = screen;
        }

        /**
         * Compares the tapped item's id with the sort, filter and trending menu ids; any other id
         * does nothing.
         */
        public void open(int itemId) {
            if (itemId == R.id.sortMenu) {
                // The sheet's content is set and its apply listener attached again on every open,
                // so each show uses fresh listeners bound to this handler.
                screen.sortSheet.setContentView(screen.sortSheetView);
                screen.sortSheetView.findViewById(R.id.applySort).setOnClickListener(new RadioCheckedClickListener(this));
                screen.sortSheet.show();
            } else if (itemId == R.id.filterMenu) {
                // Besides apply and cancel, the analog and digital chip listeners are attached
                // here. Chip clicks therefore reach the handler only after the filter sheet has
                // been opened once.
                screen.filterSheet.setContentView(screen.filterSheetView);
                screen.filterSheetView.findViewById(R.id.applyFilter).setOnClickListener(new ApplyFilterClickListener(this));
                screen.filterSheetView.findViewById(R.id.cancelFilter).setOnClickListener(new DismissClickListener(this));
                screen.analogChip.setOnClickListener(new FirstChipClickListener(this));
                screen.digitalChip.setOnClickListener(new SecondChipClickListener(this));
                screen.filterSheet.show();
            } else if (itemId == R.id.trendingMenu) {
                // Trending opens in its own activity rather than in a sheet.
                screen.startActivity(new Intent(screen, TrendingActivity.class));
            }
        }
    }

    /**
     * Hands the main screen to the language chips, whose clicks edit its language filter.
     */
    public static final class LanguageTagListener implements TagAdapter.TagListener {
        /**
         * The screen whose language filter the chip clicks edit.
         */
        public final PrimaryScreen screen;

        public LanguageTagListener(PrimaryScreen screen) {
            this.screen = screen;
        }
    }
}
