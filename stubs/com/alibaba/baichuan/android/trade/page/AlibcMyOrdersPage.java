// Stand-in for Alibaba Baichuan trade SDK (AlibcMyOrdersPage): names the page (order status tab) only.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    public final boolean allOrder;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        super("myOrders", String.valueOf(status));
        this.allOrder = allOrder;
    }
}
