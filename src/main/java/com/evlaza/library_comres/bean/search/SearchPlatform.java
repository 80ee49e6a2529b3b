package com.evlaza.library_comres.bean.search;

import java.io.Serializable;

/** A platform to search on: 0 all, 1 Taobao, 2 JD, 3 PDD, 4 WPH, 5 Suning. */
public class SearchPlatform implements Serializable {
    public int id;
    public String name;
    public boolean isSelected;

    public SearchPlatform(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }
}
