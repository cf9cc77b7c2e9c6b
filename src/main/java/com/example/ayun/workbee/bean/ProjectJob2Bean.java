package com.example.ayun.workbee.bean;

/**
 * Holds one material or machine demand of a project: id, project id, type, category code and name,
 * and description.
 */
public class ProjectJob2Bean {
    private int id;
    private int pid;
    // 2 material, 3 machine
    private int type;
    /**
     * classify and class_name are set separately, so keep them in step by hand.
     */
    private int classify;
    private String class_name;
    private String description;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
