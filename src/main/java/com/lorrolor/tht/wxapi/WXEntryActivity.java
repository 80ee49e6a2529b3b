/*
 * Receives WeChat SDK responses through the Umeng callback activity. A successful auth response
 * hands its code, plus a url taken from its state, to ClipChecker wrapped in two login callbacks.
 * Every response ends by finishing the activity, after any error text is toasted.
 */
package com.lorrolor.tht.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import unnamed.ClipChecker;
import unnamed.LoginWxCallback;
import unnamed.WxLoginCallback;

public class WXEntryActivity extends WXCallbackActivity{
    public static final String TAG="loginWX";

    private void loginWithCode(String code,String url){
        ClipChecker.getInstance().check(new WxLoginCallback(this,code),new LoginWxCallback(this,url));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.i(TAG,"onCreate");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        KLog.i(TAG,"onReq"+baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        KLog.i(TAG,"onReq"+baseResp.getType()+"--"+baseResp.errCode+"---"+baseResp.transaction);
        // Responses of type 2 finish straight away, skipping the error-code handling and the
        // toast.
        if (baseResp.getType()== 2){
            finish();
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消

                break;
            case BaseResp.ErrCode.ERR_OK:
                // Any other successful response is taken to be an auth response; a different
                // response class would fail this cast.
                SendAuth.Resp ii = (SendAuth.Resp) baseResp;
                String code = ii.code;
                String url=null;
                try{
                    // The state may carry a url after a "url_" marker, e.g. state "url_abc" gives
                    // "abc". replace removes every "url_", not just the prefix, and a null state
                    // throws and leaves url null.
                    if (ii.state.contains("url_")) {
                        url = ii.state.replace("url_", "");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                KLog.e(TAG,"登录成功:"+code);
                loginWithCode(code,url);
                break;
        }
        // The WeChat error string is toasted whenever present, whatever the error code.
        if (!TextUtils.isEmpty(baseResp.errStr)){
            BaseActivity.showLongToast(baseResp.errStr);
        }
        finish();
    }
}
