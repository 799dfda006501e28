/*
 * Builds a confirmation dialog around a view that the constructor inflates once, whose cancel and
 * confirm text views pass clicks to one caller-supplied listener. onCreate attaches that view and
 * fills the content text with a marked-up message that holds a line break and two anchor links,
 * handing it to TextViewLinkSpanUtil with the stored context. The listener must be set through
 * setOnDialogClickListener before either button is tapped, because onClick calls it directly.
 */
package com.bellero.phone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellero.phone.R;
import com.bellero.phone.utils.TextViewLinkSpanUtil;

public class LisenceDialog extends Dialog implements View.OnClickListener{

    private TextView cancelBtn;
    private TextView sureBtn;
    private String content;
    private TextView contentTv;
    private OnDialogClickListener listener;
    /**
     * Kept from the constructor so that onCreate can pass it to the link utility.
     */
    private Context context;
    private View customView;

    public LisenceDialog(Context context) {
        super(context, R.style.FullScreenDialog); //引入style
        this.context = context;
        // The view is inflated with no parent, so nothing is attached here; onCreate later makes
        // it the dialog's content.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_print_copies,
                null);
        //取消按钮
        cancelBtn = customView.findViewById(R.id.dialog_cancel_tv);
        //确定按钮
        sureBtn = customView.findViewById(R.id.dialog_sure_tv);
        //设置被点击按钮事件
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        // The text view is only looked up here; its text is set later in onCreate.
        contentTv = customView.findViewById(R.id.content_tv);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(customView);
        // The message keeps its br and a-href markup as raw text, since the link utility receives
        // this string unchanged.
        String str = "请务必审慎阅读、充分理解'服务协议'和'隐私政策'各条款，" +
                "包括但不限于:为了向你提供图片智能识别需要获取相册等存储" +
                "权限等服务，我们需要收集你的设备信息等个人信息。" +
                "你可以在【设置】中查看、" +
                "变更、删除个人信息并管理你的授权。<br>你可以阅读<a href='http://policy.vendor" +
                ".example:6050'>" +
                " 《用户协议》 " +
                "</a> " +
                "和" +
                " <a href='http://policy.vendor" +
                ".example:6060'>《隐私政策》" +
                "</a> 了解详细信息。如你同意，请点击同意" +
                "开始接受我们的服务";
                
        TextViewLinkSpanUtil.textLinkClick(context,str,contentTv);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; a click from any other view is ignored.
        switch (v.getId()) {
            case R.id.dialog_cancel_tv:
                listener.cancel();
                break;
            case R.id.dialog_sure_tv:
                listener.sure();
                break;
        }
    }

    /**
     * Implemented by the caller, which decides what cancel and confirm do, including whether to
     * dismiss the dialog.
     */
    public interface OnDialogClickListener {
        public void cancel();
        public void sure();
    }

    //设置对话框点击监听
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        // Only one listener is held, so a later call replaces the earlier one.
        this.listener = listener;
    }

}
