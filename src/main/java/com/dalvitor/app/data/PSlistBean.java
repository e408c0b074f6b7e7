/*
 * Models the course-list reply as a list of courses, each with a numeric id and a name; with no
 * setters or constructors, fields stay unset unless filled directly.
 */
package com.dalvitor.app.data;

import java.util.List;

public class PSlistBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public static class CourseListBean {
        private int courseid;
        private String coursename;

        public int getCourseid() {
            return courseid;
        }

        public String getCoursename() {
            return coursename;
        }
    }
}
