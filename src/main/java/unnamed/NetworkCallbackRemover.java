/*
 * Runnable that removes one listener from the collection NetworkUtils.a() returns and, once that
 * collection is empty, calls NetworkUtils.e().
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

public final class NetworkCallbackRemover implements Runnable
{
    public final NetworkStatus.Listener callback;

    public NetworkCallbackRemover(NetworkStatus.Listener callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        NetworkUtils.a().remove(callback);
        if (NetworkUtils.a().isEmpty())
        {
            NetworkUtils.e();
        }
    }
}
