/*
 * Describes one ad by id, integer length and string properties, all filled in through setters
 * after the no-argument constructor.
 */
package com.letv.tracker.msg.bean;

import java.util.HashMap;
import java.util.Map;

public class Ad {

    private String id;
    private int len;
    private Map props = new HashMap();

    public Ad() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLength(int len) {
        this.len = len;
    }

    public int getLength() {
        return len;
    }

    /**
     * A repeated key overwrites the earlier value, and getProps returns this same map.
     */
    public void addProp(String key, String val) {
        props.put(key, val);
    }

    public Map getProps() {
        return props;
    }
}
