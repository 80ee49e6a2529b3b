package com.evlaza.library_comres.bean;

import java.util.List;

/** Business-college course list. */
public class BcollegeListBean {
    public List<Bcollege> list;

    public static class Bcollege {
        public String id;
        public boolean selected;
        public String title;
        public String category_id;
        public String category_id_second;
        public ShareBean share_info;
    }
}
