/*
 * Replays a PendingRequest by calling its handler with the stored key, an empty string as the
 * second argument, and the stored callback.
 */
package com.g.bratanix.request;

public final class PendingRequestTask implements Runnable {

    public final PendingRequest pending;

    public PendingRequestTask(PendingRequest pending) {
        this.pending = pending;
    }

    @Override
    public final void run() {
        PendingRequest pending = this.pending;
        pending.handler.handle(pending.key, "", pending.callback);
    }
}
