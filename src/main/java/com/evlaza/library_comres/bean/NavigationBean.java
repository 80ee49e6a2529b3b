package com.evlaza.library_comres.bean;

import java.util.List;

/** The category navigation: top categories, each with banners and navigation entries. */
public class NavigationBean {
    public List<Category> categoryList;

    public static class Category {
        public String super_nav_category_id;
        public List<Banner> bannerList;
        public List<Navigation> navList;
        public String super_nav_category_name;
        /** Local state. */
        public boolean isSelected;
    }

    public static class Banner {
        public String pic_url;
        public String jump_url;
        public String order;
    }

    public static class Navigation {
        public String super_nav_name;
        public String super_nav_sub_name;
        public String pic_url;
        public String label;
        public String jump_url;
    }
}
