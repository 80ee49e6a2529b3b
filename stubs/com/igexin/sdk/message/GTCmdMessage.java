// Stand-in for Getui push SDK (GTCmdMessage): result of a push command; the app ignores it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
