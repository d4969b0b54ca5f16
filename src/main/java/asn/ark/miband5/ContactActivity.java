/*
 * A static screen that only inflates the contact layout after BaseActivity's own onCreate.
 */
package asn.ark.miband5;

import android.os.Bundle;

import base.BaseActivity;

public class ContactActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
