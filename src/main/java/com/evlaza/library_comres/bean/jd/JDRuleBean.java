package com.evlaza.library_comres.bean.jd;

import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.util.List;

/** A JD activity page: header, windows and the footer button. */
public class JDRuleBean {
    public Header header;
    public Footer footer;
    public List<WindowsBean> windows;

    public static class Header {
        public String logo;
        public String title;
    }

    public static class Footer {
        public String btn_txt;
        public String jump_url;
    }
}
