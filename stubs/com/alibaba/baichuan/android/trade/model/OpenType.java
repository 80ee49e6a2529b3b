// Stand-in for Alibaba Baichuan trade SDK (OpenType): how a trade page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
