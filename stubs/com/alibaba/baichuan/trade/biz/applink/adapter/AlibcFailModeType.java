// Stand-in for Alibaba Baichuan trade SDK (AlibcFailModeType): what to do when the Taobao app can't open.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeNONE, AlibcNativeFailModeJumpH5
}
