/*
 * Issues two network requests through the base class's API helper and registers each returned
 * subscription with addSubscription so the base tracks it.
 */
package com.draratra.uisdk.presenters;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.BasePresenter;
import unnamed.FastbuyView;
import unnamed.FastbuyItemsRequest;
import unnamed.FastbuySubscriber;
import unnamed.SpecialFloorRequest2;
import unnamed.SpecialFloorSubscriber;
import rx.Subscription;

public class FastbuyPresenter extends BasePresenter<FastbuyView> implements Serializable {

    public Subscription subscription;

    public void getFastbutItems(String getCid, String type, int page) {
        // Unsubscribing the previous item request first means only the newest page's response
        // reaches FastbuySubscriber; floor requests are never cancelled this way.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        subscription = getApiHelper().request(new FastbuyItemsRequest(this, getCid, type, page), new FastbuySubscriber(this));
        addSubscription(subscription);
    }

    public void getFastbuyFloor(String cid, HashMap<String, String> getParams) {
        addSubscription(getApiHelper().request(new SpecialFloorRequest2(this, cid, getParams),
                new SpecialFloorSubscriber(this)));
    }
}
