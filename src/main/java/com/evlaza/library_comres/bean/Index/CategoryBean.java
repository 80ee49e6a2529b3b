package com.evlaza.library_comres.bean.Index;

import java.io.Serializable;
import java.util.List;

/** A category tab of a category window: its pictures in rows of category_row_number. */
public class CategoryBean implements Serializable {
    public String category_row_number;
    public List<PicsBean> category_windows;
    public String category_title;
    /** Local state of the category tabs. */
    public boolean isSelected;
}
