/*
 * Records one named tracking action with an optional description, string key/value properties and
 * the millisecond time at which the object was created.
 */
package com.letv.tracker.msg.bean;

import java.util.HashMap;
import java.util.Map;

public class Action {

    private Map props = new HashMap();
    /**
     * Taken once at construction and never set again, so getTime reports creation time, not any
     * later time.
     */
    private long timestamp = System.currentTimeMillis();
    private String action;
    private String des;

    public Action(String action) {
        this.action = action;
    }

    public long getTime() {
        return timestamp;
    }

    public String getAction() {
        return action;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public void addProp(String key, String val) {
        props.put(key, val);
    }

    public Map getProps() {
        return props;
    }
}
