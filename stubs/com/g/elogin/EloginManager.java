// Stand-in for the GY eLogin core library (com.g.elogin): CarrierAuthManager.isCoreLibAvailable only
// checks that this class loads; one-click login itself goes through the Geetest and carrier stand-ins.
package com.g.elogin;

public class EloginManager {
}
