/*
 * Asks the server for contact data once, when the screen is created, and prints each field of the
 * answer's data object as "key: value" on its own line. The request is tagged with the activity,
 * so onDestroy can cancel whatever is still running for this screen. A code other than "0" goes to
 * ResponseUtil for a toast, and a network error gives a short toast with the net_error string.
 */
package com.bellero.phone.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Map;

/** Shows the contact data that the server answers, one line per field. */
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.content_tv)
    TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so contentTv is already set by the time an answer arrives.
        getContactRequest();
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
        }
    }

    private void getContactRequest() {
        // Passes empty params, so the request carries only the token header that OkGoUtil adds.
        OkGoUtil.postRequest(ConstantConfig.CONTACT_US, this, new HttpParams(), new JsonCallback<JsonObject>(JsonObject.class) {
            @Override
            public void onSuccess(Response<JsonObject> response) {
                JsonObject body = response.body();
                // A missing code becomes "", which is not "0", so ResponseUtil then shows its
                // fallback message with an empty code.
                String code = body.has("code") ? body.get("code").getAsString() : "";
                // data must be a JSON object. When it is absent or is an array, the answer goes
                // down the error branch even if the code is "0".
                if ("0".equals(code) && body.has("data") && body.get("data").isJsonObject()) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("data").entrySet()) {
                        // Puts a newline only between entries, so data {"a":"1","b":"2"} prints as
                        // "a: 1", a line break, then "b: 2", with no break at the end.
                        if (sb.length() > 0) sb.append('\n');
                        sb.append(entry.getKey()).append(": ").append(entry.getValue().getAsString());
                    }
                    contentTv.setText(sb);
                } else {
                    ResponseUtil.doResponseTips(ContactUsActivity.this, code, body.has("erroMsg") ? body.get("erroMsg").getAsString() : "");
                }
            }

            @Override
            public void onError(Response<JsonObject> response) {
                super.onError(response);
                ToastUtil.showShortToast(ContactUsActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, including the contact request if it has
        // not finished yet.
        OkGo.getInstance().cancelTag(this);
    }
}
