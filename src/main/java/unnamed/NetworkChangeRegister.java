/*
 * Adds a listener to the receiver's listener collection. It registers a connectivity broadcast
 * receiver only when that listener is the first one, so later runs only grow the collection, and
 * registration happens once per change from empty to one listener.
 */
package unnamed;

import android.content.IntentFilter;
import android.support.annotation.RequiresPermission;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Register the network change listener.
 */
public class NetworkChangeRegister implements Runnable{

    public final NetworkUtils.NetworkChangedReceiver receiver;
    public final NetworkUtils.a listener;

    public NetworkChangeRegister(final NetworkUtils.NetworkChangedReceiver receiver,
                                 final NetworkUtils.a listener) {
        this.receiver = receiver;
        this.listener = listener;
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    @Override
    public void run() {
        // The size is read before the add so that a first listener can be detected. If the add
        // does not grow the collection, the size check fails and registration is skipped.
        final int preSize = NetworkUtils.NetworkChangedReceiver.b(receiver).size();
        NetworkUtils.NetworkChangedReceiver.b(receiver).add(listener);
        // Both conditions must hold. For example, sizes 0 then 1 trigger registration; sizes 2
        // then 3 do not.
        if (preSize == 0 && NetworkUtils.NetworkChangedReceiver.b(receiver).size() == 1) {
            NetworkUtils.NetworkChangedReceiver.a(receiver, NetworkUtils.m());
            // The action string is the platform connectivity-change broadcast.
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            cd.a().registerReceiver(NetworkUtils.NetworkChangedReceiver.a(), intentFilter);
        }
    }
}
