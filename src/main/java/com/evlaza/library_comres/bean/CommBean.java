package com.evlaza.library_comres.bean;

import unnamed.ApiResponse;

/**
 * The server's reply envelope: code "0" is success, message explains a failure, data is the
 * payload. The Taobao mtop replies carry no code but a ret status list instead.
 */
public class CommBean<T> implements ApiResponse {
    public String code;
    public String message;
    public T data;
    /** Status lines of the Taobao mtop replies (e.g. "SUCCESS::调用成功"). */
    public String[] ret;

    /**
     * The code as a number. A reply without a code (the mtop replies, judged by ret) counts as 0;
     * a code that is not a number gives -1.
     */
    @Override
    public int getCode() {
        if (code == null || code.trim().isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String getMessage() {
        return message;
    }
}
