/*
 * Course-list request in which each field is a string; the test expects it sent as JSON with these
 * keys in declaration order.
 */
package com.dalvitor.app.data;

public class PsListInfo {
    private String type;
    private String classify;
    /**
     * Numbers are held as text: "0" and "100" ask for the first hundred courses.
     */
    private String start;
    private String count;
    private String cid;

    public void setType(String type) {
        this.type = type;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
