/*
 * Models the detail page of a worker as another user sees it: profile and place, distance, collect
 * and like flags, resume sections in separate nested types, and a list of recommended workers.
 * Only collect and like have setters, so the page can flip them in place while everything else
 * stays as loaded. Times in the nested sections are ints, unlike the string times of UserHomeBean.
 */
package com.example.ayun.workbee.bean;

import java.util.List;

public class WorkDetailBean {
    private int id;
    private int uid;
    private String name;
    private String image;
    private int old;
    private String jobTime;
    private String address;
    private String detailed;
    /**
     * Coordinates arrive as strings, so Double.parseDouble is needed before any map or distance
     * math, and it throws on null or an empty value.
     */
    private String latitude;
    private String longitude;
    // metres
    private double distance;
    private String introduction;
    private boolean collect;
    private boolean like;
    /**
     * Each list has no initializer, so a section the answer omits is null rather than empty.
     */
    private List<EducationBean> education;
    private List<WorkBean> work;
    private List<ProjectBean> project;
    private List<ExpectBean> expect;
    private List<CertificateBean> certificate;
    private List<RecommendBean> recommend;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getOld() {
        return old;
    }

    public String getJobTime() {
        return jobTime;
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

    public String getIntroduction() {
        return introduction;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<EducationBean> getEducation() {
        return education;
    }

    public List<WorkBean> getWork() {
        return work;
    }

    public List<ProjectBean> getProject() {
        return project;
    }

    public List<ExpectBean> getExpect() {
        return expect;
    }

    public List<CertificateBean> getCertificate() {
        return certificate;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    /**
     * Education has its own type here, with education_text and vocational, whereas UserHomeBean
     * puts education entries in its WorkBean.
     */
    public static class EducationBean {
        private String name;
        private String description;
        /**
         * These times are ints, so for end_time the up-to-now case is the value 0. UserHomeBean's
         * string "0" must be parsed before it can be compared with these.
         */
        private int start_time;
        // 0 means up to now
        private int end_time;
        private String education_text;
        private String vocational;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getEducation_text() {
            return education_text;
        }

        public String getVocational() {
            return vocational;
        }
    }

    /**
     * Shares its simple name with UserHomeBean.WorkBean, and ExpectBean does likewise, so code
     * that uses both beans must qualify one of them by its outer class.
     */
    public static class WorkBean {
        private String name;
        private String description;
        private int start_time;
        // 0 means up to now
        private int end_time;
        private String classify_name;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getClassify_name() {
            return classify_name;
        }
    }

    /**
     * Same fields as WorkBean but a separate type, so a List<ProjectBean> can't be passed where a
     * List<WorkBean> is expected, even though the values match.
     */
    public static class ProjectBean {
        private String name;
        private String description;
        private int start_time;
        // 0 means up to now
        private int end_time;
        private String classify_name;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getClassify_name() {
            return classify_name;
        }
    }

    /**
     * Carries only display text, with no id, type or numeric salary range, unlike
     * UserHomeBean.ExpectBean, so it can't be turned back into one without those values.
     */
    public static class ExpectBean {
        private String classify_name;
        private String city;
        private String salary_text;

        public String getClassify_name() {
            return classify_name;
        }

        public String getCity() {
            return city;
        }

        public String getSalary_text() {
            return salary_text;
        }
    }

    public static class CertificateBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class RecommendBean {
        /**
         * user_id is a String while the outer id and uid are ints, so matching it against an int
         * id needs a conversion such as Integer.parseInt.
         */
        private String user_id;
        private String name;
        private String image;
        private String sex;
        private int old;
        private String seniority;
        private String introduction;
        /**
         * Null rather than empty when the answer omits it.
         */
        private List<String> classArr;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getSex() {
            return sex;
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

        public List<String> getClassArr() {
            return classArr;
        }
    }
}
