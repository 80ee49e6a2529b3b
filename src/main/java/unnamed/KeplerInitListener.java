/*
 * Receives the result of the SDK's asynchronous initialisation. On failure it only logs a message
 * asking to check resource references, package name and signing certificate. On success it logs
 * and sets the back tag ID, choosing the first label when AppConfig.appType is 1 and the second
 * otherwise.
 */
package unnamed;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;
import com.telrotro.andbase.utils.log.KLog;

public class KeplerInitListener implements AsyncInitListener {
	public final JdSdk sdk;

	public KeplerInitListener(JdSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onFailure() {
		KLog.e("JDManager", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");

	}

	@Override
	public void onSuccess() {
		KLog.e("JDManager", "Kepler asyncInitSdk onSuccess ");
		KeplerGlobalParameter.getSingleton().setJDappBackTagID(AppConfig.appType == 1 ? "示例商城" : "示例出行");
	}
}
