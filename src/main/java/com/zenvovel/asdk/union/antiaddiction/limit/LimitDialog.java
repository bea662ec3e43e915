/*
 * Shows an anti-addiction limit dialog built from a Health object: a title, an HTML message and
 * one or two buttons whose labels and actions come from the Health data. updateHealth fills the
 * views once from onCreate and can be called again to replace the content. Each button click
 * closes the dialog, reports a tracking event, then routes by action string to real-name
 * certification, the certification listener, or the logout or exit notifier. The listener is read
 * when a button is clicked, so setCertificationListener can be called any time before that.
 */
package com.zenvovel.asdk.union.antiaddiction.limit;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.union.NotifierHelper;
import com.zenvovel.asdk.union.antiaddiction.FrameworkBaseDialog;
import com.zenvovel.asdk.union.antiaddiction.analytis.CertificationTracker;
import com.zenvovel.asdk.union.antiaddiction.certification.CertificationDialog;
import com.zenvovel.asdk.union.antiaddiction.certification.CertificationHelper;
import com.zenvovel.asdk.union.net.entity.BtnData;
import com.zenvovel.asdk.union.net.entity.Health;

import java.util.ArrayList;

public class LimitDialog extends FrameworkBaseDialog {
    protected Activity activity;
    private Health health;
    private TextView msgTv;
    /**
     * Read inside each click handler rather than captured when the handler is built; while it is
     * null, the skip and confirm actions do nothing.
     */
    CertificationDialog.CertificationListener certificationListener;

    public LimitDialog(Activity activity, Health health) {
        super(activity);

        this.activity = activity;
        this.health = health;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateHealth writes to titleTv, leftBtn, rightBtn and msgTv, so it is called only after
        // super.onCreate has run.
        updateHealth(health);
    }

    @Override
    protected int getLayout() {
        return ResUtils.getIdentifier("zenvovel_asdk_limit_dialog", "layout");
    }

    @Override
    protected int getExitVisible() {
        return View.GONE;
    }

    @Override
    protected String getTitle() {
        return health.getTitle();
    }

    @Override
    protected String getLeftBtnText() {
        // Left empty here; updateHealth sets the real labels from the Health buttons.
        return "";
    }

    @Override
    protected String getRightBtnText() {
        return "";
    }

    @Override
    protected void initMiddleView() {
        msgTv = findViewById(ResUtils.getIdentifier("zenvovel_asdk_dialog_limit_msg_tv", "id"));
    }

    @Override
    protected View.OnClickListener getLeftBtnListener() {
        // No listeners come from the base dialog; updateHealth attaches a click handler to each
        // button it fills.
        return null;
    }

    @Override
    protected View.OnClickListener getRightBtnListener() {
        return null;
    }

    private View.OnClickListener getClickListener(BtnData btnData) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means every action closes the dialog, and an unmatched action
                // only closes it and reports the click.
                dismiss();
                CertificationTracker.reportBtnEvent("health_btn_click", btnData.getName(), btnData.getAction());
                switch (btnData.getAction()) {
                    case "real_name_must":
                        // Both real-name actions pass their own action string through as the
                        // certification type.
                        showCertificationDialog("real_name_must");
                        break;
                    case "real_name_not_must":
                        showCertificationDialog("real_name_not_must");
                        break;
                    case "skip_real_name":
                        if (certificationListener != null) {
                            certificationListener.onSkip();
                        }
                        break;
                    case "confirm":
                        if (certificationListener != null) {
                            certificationListener.onSuccess();
                        }
                        break;
                    // Logout and exit do not use the certification listener; they go to the shared
                    // notifiers.
                    case "logout":
                        NotifierHelper.getInstance().getLogoutNotifier().onSuccess();
                        break;
                    case "exit_game":
                        NotifierHelper.getInstance().getExitNotifier().onSuccess();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void showCertificationDialog(String type) {
        CertificationHelper.getInstance().show(type, certificationListener);
    }

    /**
     * A null title or message leaves the text already shown, and a null or empty button list
     * leaves both buttons as they were.
     */
    public void updateHealth(Health health) {
        this.health = health;
        if (health.getTitle() != null) {
            titleTv.setText(health.getTitle());
        }
        if (health.getMsg_v2() != null) {
            msgTv.setText(Html.fromHtml(health.getMsg_v2()));
        }
        ArrayList<BtnData> buttons = health.getButtons_v2();
        if (buttons != null && buttons.size() > 0) {
            // A single button always goes on the right and the left button is hidden.
            if (buttons.size() == 1) {
                rightBtn.setText(buttons.get(0).getName());
                rightBtn.setOnClickListener(getClickListener(buttons.get(0)));
                leftBtn.setVisibility(View.GONE);
            } else if (buttons.size() == 2) {
                for (BtnData btnData : buttons) {
                    if (btnData == null) {
                        // A null entry ends the method, so a button after it in the list is not
                        // applied.
                        return;
                    }
                    if (btnData.getIndex() == 0) {
                        leftBtn.setText(btnData.getName());
                        leftBtn.setOnClickListener(getClickListener(btnData));
                    } else if (btnData.getIndex() == 1) {
                        rightBtn.setText(btnData.getName());
                        rightBtn.setOnClickListener(getClickListener(btnData));
                    }
                }
            }
        }
    }


    public void setCertificationListener(CertificationDialog.CertificationListener certificationListener) {
        this.certificationListener = certificationListener;
    }


}
