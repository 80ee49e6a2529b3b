// The transport key from
// /encryption/key/fetch (session id, key, encryption type, expiry in epoch ms).
package com.g.bratanix.crypto;

public final class Credential {
    public String sid;
    public String key;
    public String etype;
    public long expireTime;
}
