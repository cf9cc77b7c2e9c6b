/*
 * Models a user's own profile page: basic details, then lists of job expectations, education,
 * project and work entries, and cer items. ExpectBean and WorkBean have setters for the values an
 * editor changes, while the outer bean and CerBean are read-only. Times here are strings, unlike
 * the int times of WorkDetailBean, so the two beans can't share display code without converting.
 */
package com.example.ayun.workbee.bean;

import java.util.List;

public class UserHomeBean {
    private String name;
    private String headimg;
    private int old;
    private String seniority;
    private String introduction;
    /**
     * Each list field has no initializer, so any of them is null, not empty, when the answer omits
     * it.
     */
    private List<ExpectBean> expect;
    /**
     * Education entries reuse WorkBean, so they also carry its type, classify and vocational
     * fields.
     */
    private List<WorkBean> education;
    private List<WorkBean> project;
    private List<WorkBean> work;
    private List<CerBean> cer;

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getOld() {
        return old;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<ExpectBean> getExpect() {
        return expect;
    }

    public List<WorkBean> getEducation() {
        return education;
    }

    public List<WorkBean> getProject() {
        return project;
    }

    public List<WorkBean> getWork() {
        return work;
    }

    public List<CerBean> getCer() {
        return cer;
    }

    /**
     * The place fields province, address, latitude and longitude have no getters or setters here,
     * so the place moves with the bean as a whole, such as in its JSON form.
     */
    public static class ExpectBean {
        private int id;
        // 1 daily wage (site work), 2 monthly wage (company), 3 monthly wage (factory)
        private int type;
        private int classify;
        private String classify_name;
        private String city;
        // the place picked on release, handed on (as JSON) to WorkerReleaseActivity for editing
        private String province;
        private String address;
        private String latitude;
        private String longitude;
        /**
         * These are ints here but Strings in WorkerReleaseBean, so moving a range across needs a
         * conversion: 3000 becomes "3000" one way, and Integer.parseInt is needed to come back,
         * which throws on an empty string.
         */
        private int salary_min;
        private int salary_max;
        /**
         * Kept apart from the range: setSalary_min and setSalary_max leave this text unchanged, so
         * set it as well when the range changes.
         */
        private String salary_text;
        private String description;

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getSalary_min() {
            return salary_min;
        }

        public void setSalary_min(int salary_min) {
            this.salary_min = salary_min;
        }

        public int getSalary_max() {
            return salary_max;
        }

        public void setSalary_max(int salary_max) {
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
    }

    public static class WorkBean {
        private int id;
        // 2 work experience, otherwise project experience
        private int type;
        private String name;
        private int classify;
        private String classify_name;
        private String vocational;
        /**
         * Stored as strings, with end_time "0" as the up-to-now marker, so compare it with
         * equals("0"). WorkDetailBean holds the same times as ints, where the marker is 0.
         */
        private String start_time;
        // "0" means up to now
        private String end_time;
        private String description;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getVocational() {
            return vocational;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * A read-only pair of id and name; nothing in it can be changed after it is filled.
     */
    public static class CerBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
