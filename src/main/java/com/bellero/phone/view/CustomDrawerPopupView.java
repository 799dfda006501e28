package com.bellero.phone.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.bellero.phone.R;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * The device list's filter drawer: the device state (DeviceFlag: 0 all, 1 fault, 2 alarm,
 * 3 normal) and the push state (PushFlag: 0 all, 1 pushed, 2 not pushed), handed to the
 * SileSelectListener when confirmed.
 */
public class CustomDrawerPopupView extends DrawerPopupView {

    private SileSelectListener listener;

    public CustomDrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final RadioGroup deviceGroup = findViewById(R.id.device_flag_rg);
        final RadioGroup pushGroup = findViewById(R.id.push_flag_rg);
        findViewById(R.id.sure_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectCallback(flag(deviceGroup), flag(pushGroup));
                }
            }
        });
    }

    /** The checked button's place in its group: 0 for the first ("all"). */
    private static String flag(RadioGroup group) {
        return String.valueOf(Math.max(0, group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()))));
    }

    public void setOnSileSelectListener(SileSelectListener listener) {
        this.listener = listener;
    }

    public interface SileSelectListener {
        void selectCallback(String deviceFlag, String pushFlag);
    }
}
