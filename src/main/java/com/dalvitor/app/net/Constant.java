package com.dalvitor.app.net;

public class Constant {
    // The course-list server; this machine by default.
    public static String PS_URL = "http://127.0.0.1:8080/";
}
