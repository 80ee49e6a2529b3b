// Stand-in for Alibaba Baichuan trade SDK (AlibcTradeResult): result of a trade page; carries nothing here.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
