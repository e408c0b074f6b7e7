/*
 * Empty nested classes that hold no data and define no behaviour.
 */
package com.dalvitor.common.bean;

public class PPT_Rmjc_bean {

    public static class DataBean {

        public static class SearchListsBean {
        }
    }
}
