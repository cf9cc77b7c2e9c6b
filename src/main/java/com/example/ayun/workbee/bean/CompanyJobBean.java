/*
 * Holds one job of a company: a category id and name, salary bounds and salary text, experience
 * and education each as an int code plus a text, and a description. Every field except id has a
 * setter, so callers can build or change a job in place before using it.
 */
package com.example.ayun.workbee.bean;

public class CompanyJobBean {
    private int id;
    /**
     * An int, so it reads 0 when never set, and 0 cannot be told apart from no choice. The same
     * holds for empiric and education.
     */
    private int classify;
    /**
     * Nothing keeps class_name in step with classify. A caller that changes one must set the other
     * itself, and the same goes for the empiric and education pairs.
     */
    private String class_name;
    /** "0" to "0" is negotiable (面议), what a salary never picked means. */
    private String salary_min = "0";
    /**
     * Kept as a string like salary_min, so parse both before comparing them, for example to check
     * min <= max.
     */
    private String salary_max = "0";
    /**
     * Not derived from salary_min and salary_max. Changing the bounds leaves this text as it was
     * until it is set too.
     */
    private String salary_text;
    private int empiric;
    private String empiric_text;
    private int education;
    private String education_text;
    private String description;

    public int getId() {
        return id;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSalary_min() {
        return salary_min;
    }

    public void setSalary_min(String salary_min) {
        this.salary_min = salary_min;
    }

    public String getSalary_max() {
        return salary_max;
    }

    public void setSalary_max(String salary_max) {
        this.salary_max = salary_max;
    }

    public String getSalary_text() {
        return salary_text;
    }

    public void setSalary_text(String salary_text) {
        this.salary_text = salary_text;
    }

    public int getEmpiric() {
        return empiric;
    }

    public void setEmpiric(int empiric) {
        this.empiric = empiric;
    }

    public String getEmpiric_text() {
        return empiric_text;
    }

    public void setEmpiric_text(String empiric_text) {
        this.empiric_text = empiric_text;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getEducation_text() {
        return education_text;
    }

    public void setEducation_text(String education_text) {
        this.education_text = education_text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
