// Stand-in for JD Kepler SDK (ActionCallBck): answer of a Kepler request (data or error).
package com.kepler.jd.Listener;

public interface ActionCallBck {
    boolean onDateCall(int code, String data);

    boolean onErrCall(int code, String msg);
}
