package com.milarel.wlhy.driver;

import com.alibaba.fastjson.JSONObject;

/** Find-cargo, take and carry tests: waybills the seeded driver already holds. */
public abstract class OrdersTestBase extends OrderAreaTestBase {

    /** The seeded driver takes the demand as the app's accept does; returns the new waybill's id. */
    protected String take(String demandId) throws Exception {
        return api("bulletinOrder/confirm", "{\"demandId\":\"" + demandId + "\",\"carId\":\"c1\",\"weight\":\"0\"}").getString("id");
    }

    /** The same waybill, loaded with a lading weight and document. */
    protected String takeAndLoad(String demandId) throws Exception {
        String id = take(demandId);
        api("bulletinOrder/startOrder", "{\"orderId\":\"" + id + "\",\"loadWeight\":\"30\",\"ladingPath\":\"lp\"}");
        return id;
    }

    protected JSONObject waybill(String id) {
        return server.records("waybill").stream().filter(w -> id.equals(w.getString("id"))).findFirst().get();
    }
}
