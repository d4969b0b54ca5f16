package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, so the Material sheets, chips and navigation work.
 */
public class BaseActivity extends AppCompatActivity {
}
