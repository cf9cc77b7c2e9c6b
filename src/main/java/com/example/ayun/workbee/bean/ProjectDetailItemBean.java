package com.example.ayun.workbee.bean;

/**
 * Holds one job line of a project: class name, salary, experience and education texts, and
 * description. It has the same fields as CompanyDetailBean.JobBean, except it has no id.
 */
public class ProjectDetailItemBean {
    private String class_name;
    private String salary_text;
    private String empiric_text;
    private String education_text;
    private String description;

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
