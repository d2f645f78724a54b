// Stand-in for LiveChat's in-app ChatWindowActivity (library not served; its chat service cannot be
// reached): a plain chat window that reads the same extras (licence, group, visitor name and
// email) and lists the visitor's messages as they are sent.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {

    private static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    private static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    private static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    private static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    private LinearLayout messages;
    private ScrollView scroll;
    private String visitorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visitorName = getIntent().getStringExtra(KEY_VISITOR_NAME);
        if (TextUtils.isEmpty(visitorName)) {
            visitorName = "Visitor";
        }
        String email = getIntent().getStringExtra(KEY_VISITOR_EMAIL);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(TextUtils.isEmpty(email) ? "Chat: " + visitorName : "Chat: " + visitorName + " <" + email + ">");
        root.addView(title);

        scroll = new ScrollView(this);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("Type a message");
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                addMessage(visitorName + ": " + text);
                input.setText("");
            }
        });
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        root.addView(inputRow);

        setContentView(root);
    }

    private void addMessage(String text) {
        TextView message = new TextView(this);
        message.setText(text);
        messages.addView(message);
        scroll.post(() -> scroll.fullScroll(ScrollView.FOCUS_DOWN));
    }
}
