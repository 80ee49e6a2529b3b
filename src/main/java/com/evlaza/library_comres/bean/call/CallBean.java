package com.evlaza.library_comres.bean.call;

import java.io.Serializable;
import java.util.List;

/** The calling page's texts. */
public class CallBean implements Serializable {
    public String title;
    public String sub_title;
    public List<String> tips;
    public String first_charge_tip;
}
