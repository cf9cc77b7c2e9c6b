/*
 * Holds one job expectation while it is released or edited: type, category id and name, salary
 * range and text, description, and the place with coordinates. Every field except id has a setter,
 * so a form can fill it piece by piece. id has only a getter and stays 0 on a bean built with new.
 */
package com.example.ayun.workbee.bean;

public class WorkerReleaseBean {
    private int id;
    // 1 site work, otherwise company work
    private int type;
    private int classify;
    private String classify_name;
    /**
     * Salary bounds are Strings here but ints in UserHomeBean.ExpectBean. Copying 3000 across
     * needs String.valueOf(3000), giving "3000", and reading one back needs Integer.parseInt,
     * which throws on null or "".
     */
    private String salary_min;
    private String salary_max;
    /**
     * Set on its own; the setters for the bounds don't touch it.
     */
    private String salary_text;
    private String description;
    private String province;
    private String city;
    private String address;
    /**
     * Kept as strings, so setting them does no parsing and any text is accepted.
     */
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
