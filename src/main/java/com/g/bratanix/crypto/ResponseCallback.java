// The base of the request handlers
// (com.g.bratanix.request.handler).
package com.g.bratanix.crypto;

public abstract class ResponseCallback extends ResultListener {
}
