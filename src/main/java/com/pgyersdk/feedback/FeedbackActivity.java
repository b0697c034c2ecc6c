package com.pgyersdk.feedback;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pgyersdk.resources.StringResources;
import com.pgyersdk.utils.PreferenceStore;

/**
 * The feedback form as an activity: the screenshot (extra "imgFile"), email and description, and a
 * button that submits them with the screenshot.
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String imgFile = getIntent().getStringExtra("imgFile");
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        ImageView screenshot = new ImageView(this);
        if (imgFile != null) {
            screenshot.setImageBitmap(BitmapFactory.decodeFile(imgFile));
        }
        final EditText email = new EditText(this);
        email.setText(PreferenceStore.get("selfmail"));
        final EditText description = new EditText(this);
        description.setText(PreferenceStore.get("feedback_des"));
        Button submit = new Button(this);
        submit.setText(StringResources.getString(1048));
        submit.setOnClickListener(v -> {
            PgyerFeedbackManager.getInstance().getFeedbackSubmitter().submitFeedback(
                    email.getText().toString(), description.getText().toString(), imgFile, null, true);
            finish();
        });
        form.addView(email);
        form.addView(description);
        form.addView(screenshot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        form.addView(submit);
        setContentView(form);
    }
}
