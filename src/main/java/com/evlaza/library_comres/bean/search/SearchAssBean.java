package com.evlaza.library_comres.bean.search;

import java.util.List;

/** Search suggestions for a typed word. */
public class SearchAssBean {
    public List<SearchAss> list;

    public static class SearchAss {
        public String search_word;
    }
}
