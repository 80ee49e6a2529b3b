package com.evlaza.library_comres.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialCategoryBean {
    public List<MaterialCategory> categoryList;
    public String business_college_url;

    public static class MaterialCategory implements Serializable {
        public String material_category_title;
        public String business_college_url;
        public String material_category_id;
        public List<MaterialCategory> children;
        /** Local state of the title tabs. */
        public boolean isSelected;
    }
}
