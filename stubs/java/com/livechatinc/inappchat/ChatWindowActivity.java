// Stand-in for LiveChat's in-app ChatWindowActivity (library not served; its chat service cannot be
// reached): a plain chat window that reads the visitor name and email extras and names the visitor.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {

    private static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    private static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the name and email extras are read; a licence number or group passed with them
        // changes nothing here.
        String visitorName = getIntent().getStringExtra(KEY_VISITOR_NAME);
        if (TextUtils.isEmpty(visitorName)) {
            visitorName = "Visitor";
        }
        String email = getIntent().getStringExtra(KEY_VISITOR_EMAIL);

        TextView title = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setTextSize(20);
        title.setText(TextUtils.isEmpty(email) ? "Chat: " + visitorName : "Chat: " + visitorName + " <" + email + ">");
        setContentView(title);
    }
}
