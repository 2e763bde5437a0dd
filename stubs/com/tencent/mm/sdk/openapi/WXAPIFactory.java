// Stand-in for the old WeChat SDK's WXAPIFactory: there is no WeChat here, so nothing is paid unless a test sets payErrCode.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /**
     * null (the default): WeChat is absent, sendReq returns false and nothing comes back. Set only by
     * tests: then sendReq starts the app's wxapi.WXPayEntryActivity, whose handleIntent answers this errCode.
     */
    public static Integer payErrCode = null;

    private static final String EXTRA_ERR_CODE = "wxapi_errCode";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return payErrCode != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (payErrCode == null) {
                    return false;
                }
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_ERR_CODE, payErrCode.intValue());
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
