/*
 * Stand-in for the Zenvovel SDK's base of its anti-addiction dialogs: a title, an exit control, a middle view and two buttons (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.antiaddiction;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenvovel.asdk.core.util.ResUtils;

public abstract class FrameworkBaseDialog extends Dialog {
    protected TextView titleTv;
    protected Button leftBtn;
    protected Button rightBtn;

    public FrameworkBaseDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        titleTv = findViewById(ResUtils.getIdentifier("zenvovel_asdk_dialog_title_tv", "id"));
        View exitBtn = findViewById(ResUtils.getIdentifier("zenvovel_asdk_dialog_exit_btn", "id"));
        leftBtn = findViewById(ResUtils.getIdentifier("zenvovel_asdk_dialog_left_btn", "id"));
        rightBtn = findViewById(ResUtils.getIdentifier("zenvovel_asdk_dialog_right_btn", "id"));
        titleTv.setText(getTitle());
        exitBtn.setVisibility(getExitVisible());
        exitBtn.setOnClickListener(v -> dismiss());
        leftBtn.setText(getLeftBtnText());
        leftBtn.setOnClickListener(getLeftBtnListener());
        rightBtn.setText(getRightBtnText());
        rightBtn.setOnClickListener(getRightBtnListener());
        initMiddleView();
    }

    protected abstract int getLayout();

    protected abstract int getExitVisible();

    protected abstract String getTitle();

    protected abstract String getLeftBtnText();

    protected abstract String getRightBtnText();

    protected abstract void initMiddleView();

    protected abstract View.OnClickListener getLeftBtnListener();

    protected abstract View.OnClickListener getRightBtnListener();
}
