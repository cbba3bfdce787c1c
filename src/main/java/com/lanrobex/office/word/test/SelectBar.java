/*
 * Builds a horizontal bar of two number fields and a button that reports a start/end pair to a
 * listener. The constructor seeds both fields from an integer read from the classpath resource
 * "init.txt", or 0 if that fails, and lays the three views out as equal-width columns. Focusing
 * the end field copies the start field's text into it. Pressing the button parses both fields and
 * hands them to the listener, or shows a toast when either fails.
 */
package com.lanrobex.office.word.test;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Scanner;

public class SelectBar extends LinearLayout implements View.OnClickListener {

    public interface OnSelectListener {
        void onSelect(int start, int end);
    }

    private OnSelectListener mListener;
    private EditText mSelStartEdit;
    private EditText mSelEndEdit;
    private Button mSelButton;

    public SelectBar(Context context, OnSelectListener listener) {
        super(context);

        mListener = listener;
        setOrientation(HORIZONTAL);

        mSelStartEdit = new EditText(context);
        mSelEndEdit = new EditText(context);
        mSelButton = new Button(context);

        int init = 0;
        final String inital = "init.txt";
        try {
            // The resource is looked up relative to this class's package. A missing resource gives
            // a null stream, so the Scanner constructor throws and the catch below leaves init at
            // 0.
            Scanner in = new Scanner(getClass().getResourceAsStream(inital));
            try {
                init = in.nextInt();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // keeps 0 when the resource is missing or unreadable
        }
        mSelStartEdit.setText(String.valueOf(init));
        // Every time the end field gains focus its text is overwritten with the start field's,
        // e.g. start "12" makes end "12" even if something else was typed there before.
        mSelEndEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSelEndEdit.setText(mSelStartEdit.getText());
                }
            }
        });
        mSelEndEdit.setText(String.valueOf(init));
        mSelButton.setText("Select");
        mSelButton.setOnClickListener(this);

        // Width 0 with weight 1 for each child splits the bar's width into three equal parts.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1);
        addView(mSelStartEdit, lp);
        addView(mSelEndEdit, lp);
        addView(mSelButton, lp);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        try {
            // trim lets " 5 " parse, while an empty or non-numeric field throws
            // NumberFormatException. An exception thrown from onSelect is caught as well, so it
            // also produces the toast.
            int start = Integer.parseInt(mSelStartEdit.getText().toString()
                    .trim());
            int end = Integer
                    .parseInt(mSelEndEdit.getText().toString().trim());
            mListener.onSelect(start, end);
        } catch (Exception e) {
            Toast.makeText(getContext(), "bad number", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
