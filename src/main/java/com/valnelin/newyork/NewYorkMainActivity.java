/*
 * Shows the main layout with a manual dialog on top; the dialog's close button ends the activity.
 */
package com.valnelin.newyork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class NewYorkMainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        showDialog();
    }

    private void showDialog() {
        // Inflated with no parent, so the dialog hosts the manual layout as its own view.
        LinearLayout linear = (LinearLayout) View.inflate(this, R.layout.dialog_manual, null);
        new AlertDialog.Builder(this)
                .setTitle("")
                .setIcon(null)
                .setView(linear)
                .setNegativeButton(getString(R.string.close_button_name), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button finishes the activity; cancelling with back leaves the
                        // main layout open, because builders are cancelable by default.
                        finish();
                    }
                })
                .show();
    }
}
