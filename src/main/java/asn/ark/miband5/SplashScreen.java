/*
 * Shows the splash layout while loading starting data. The watch_face query asks for up to 30
 * records, newest createdAt first. On success it starts a second query for ProbabilityAds and
 * hands that callback a SplashScreenListener for this activity together with the watch_face
 * results. openPrimaryScreen turns records into WatchFace objects, passes them to PrimaryScreen
 * and finishes the splash. A failed first query shows its message in a toast, and the splash stays
 * open.
 */
package asn.ark.miband5;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import app.watchface.WatchFace;

public class SplashScreen extends BaseActivity {
    public ArrayList<WatchFace> watchFaces;
    public final String logTag = "test123";
    /**
     * Seconds left on the five-second timer, rounded up; only logged.
     */
    public long countdownSeconds;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        CountDownTimer timer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division then plus one: 4800 ms left gives 4 + 1 = 5 and 300 ms gives 0
                // + 1 = 1, so the value counts down to 1, never 0.
                countdownSeconds= millisUntilFinished/1000 + 1;
                Log.d(logTag, "onTick: "+ countdownSeconds);
            }

            @Override
            public void onFinish() {
            }

        };
        timer.start();

        LottieAnimationView loadingAnimation = findViewById(R.id.splashLoadLottie);
        watchFaces = new ArrayList<>();


        ParseQuery<ParseObject> query = ParseQuery.getQuery("watch_face");
        query.setLimit(30);
        query.orderByDescending("createdAt");
        query.findInBackground((objects, e) -> {
            if(e==null){

                ParseQuery<ParseObject> adsQuery = ParseQuery.getQuery("ProbabilityAds");
                // The ads query starts only after watch faces load, so its callback always has
                // both result sets.
                adsQuery.findInBackground(new SplashQueryCallback(new SplashScreenListener(this), objects));
                return;
            }
            Toast.makeText(SplashScreen.this,e.getMessage(),Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Appends to the activity's existing watchFaces without clearing it, then passes that whole
     * list on.
     */
    public static void openPrimaryScreen(SplashScreen context, List objects) {
        for(int i=0;i<objects.size();i++){
            WatchFace a_face = new WatchFace((ParseObject) objects.get(i));
            context.watchFaces.add(a_face);
        }

        Intent primaryScreen  = new Intent(context, PrimaryScreen.class);
        // The ArrayList goes in as a Serializable extra under "data", so each WatchFace in it must
        // serialize too.
        primaryScreen.putExtra("data", context.watchFaces);
        context.startActivity(primaryScreen);
        // Finishing removes the splash from the back stack, so Back from PrimaryScreen does not
        // return here.
        context.finish();
    }

}
