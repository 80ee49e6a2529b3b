/*
 * A response holding a list of items and a string code. As examples of getCode, "404" gives 404,
 * while null or "" gives 200.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class PagedResponse<T> implements ApiResponse {
    public List<T> items;
    public String code;
    public String message;

    @Override
    public int getCode() {
        // 未返回 code 时按成功处理
        return TextUtils.isEmpty(code) ? 200 : Integer.valueOf(code);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
