package com.example.ayun.workbee.bean;

/**
 * Holds one worker-demand card: identity label, project name, image, address, detailed address,
 * city, salary, experience and education texts, description, distance and a hot flag. Everything
 * is read-only.
 */
public class HomeWorkerList1Bean {
    private String identity_label;
    private String project_name;
    private String image;
    private String address;
    private String detailed;
    private String city;
    private String salary_text;
    private String empiric_text;
    private String education_text;
    private String description;
    // ready-made text, shown as is
    private String distance;
    // 1 = expedited
    private int hot;

    public String getIdentity_label() {
        return identity_label;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailed() {
        return detailed;
    }

    public String getCity() {
        return city;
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

    public String getDistance() {
        return distance;
    }

    public int getHot() {
        return hot;
    }
}
