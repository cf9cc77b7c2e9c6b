/*
 * Holds a company's detail: name, image, summary, address, coordinates and distance, plus its
 * projects and its jobs as nested lists. Values can only be read back, because no field has a
 * setter or constructor, so they are filled by reflection.
 */
package com.example.ayun.workbee.bean;

import java.util.List;

public class CompanyDetailBean {
    private String name;
    private String image;
    private String summary;
    private String address;
    private String detailed;
    /**
     * Coordinates are kept as strings. Parse them before any map or distance maths, and expect
     * null when they were never set.
     */
    private String latitude;
    private String longitude;
    // metres
    private double distance;
    /**
     * Either list stays null, not empty, when never set, so check for null before iterating.
     */
    private List<ProjectBean> project;
    private List<JobBean> job;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSummary() {
        return summary;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailed() {
        return detailed;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public List<ProjectBean> getProject() {
        return project;
    }

    public List<JobBean> getJob() {
        return job;
    }

    /**
     * One project of the company: its id, name, category name and summary.
     */
    public static class ProjectBean {
        private int id;
        private String name;
        private String classify_name;
        private String summary;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * One job of the company. Unlike CompanyJobBean, it keeps only the _text fields for salary,
     * experience and education, not their numeric codes.
     */
    public static class JobBean {
        private int id;
        private String class_name;
        private String salary_text;
        private String empiric_text;
        private String education_text;
        private String description;

        public int getId() {
            return id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getSalary_text() {
            return salary_text;
        }

        public String getEmpiric_text() {
            return empiric_text;
        }

        public String getEducation_text() {
            return education_text;
        }

        public String getDescription() {
            return description;
        }
    }
}
