// Stand-in for Alibaba Baichuan trade SDK (AlibcMyCartsPage): names the page only.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    public AlibcMyCartsPage() {
        super("myCarts", null);
    }
}
