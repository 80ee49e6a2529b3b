// Stand-in for Alibaba Baichuan trade SDK (AlibcAddCartPage): names the page only.
package com.alibaba.baichuan.android.trade.page;

public class AlibcAddCartPage extends AlibcBasePage {
    public AlibcAddCartPage(String itemId) {
        super("addCart", itemId);
    }
}
