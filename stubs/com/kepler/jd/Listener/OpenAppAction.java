// Stand-in for JD Kepler SDK (OpenAppAction): progress of opening a JD page (1 = started).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_start = 1;
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status);
}
