package com.evlaza.library_comres.bean.search;

import java.util.List;

/** Hot keywords of the search page, with the title icon. */
public class HotSearchBean {
    public String icon_url;
    public List<Keyword> keywordList;

    public static class Keyword {
        public String theme;
        public String pic;
        public String label;
        public String hotValue;
    }
}
