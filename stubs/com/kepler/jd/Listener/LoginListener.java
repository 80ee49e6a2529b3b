// Stand-in for JD Kepler SDK (LoginListener): result of a JD account authorization.
package com.kepler.jd.Listener;

public interface LoginListener {
    void authSuccess();

    void authFailed(int code);
}
