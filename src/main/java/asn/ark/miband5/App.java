package asn.ark.miband5;

import android.app.Application;

import com.parse.Parse;

/**
 * The application: connects Parse to the server named in res/values/settings.xml.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
