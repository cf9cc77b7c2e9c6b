/*
 * Maps integer codes to fixed display labels. The two static switches cover machine listing types
 * (1–2) and label categories (1–5), and return an empty string for any other code. The two enums
 * pair each unit or education level with a 1-based index and look up the label by that index.
 */
package com.example.ayun.workbee.utils;

public class GfUnit {

    public static String getMachineUnit(int status){
        switch (status){
            case 1:
                return "设备租赁";
            case 2:
                return "设备出售";
            default:
                return "";
        }
    }

    public static String getLabelsUnit(int status){
        switch (status){
            case 1:
                return "人工";

            case 2:
                return "材料";

            case 3:
                return "机械";
            case 4:
                return "项目";
            case 5:
                return "公司";
            default:
                return "";

        }
    }

    public enum MaterialUnit {
        M("米",1),
        M2("平方米",2),
        M3("立方米",3),
        KG("千克",4),
        T("吨",5),
        TAI("台",6),
        JIAN("件",7),
        KE("棵",8);

        /**
         * Scans the constants in declaration order and returns the label of the first whose index
         * matches, or null when none does; for example 3 gives the label of M3 and 9 gives null.
         */
        public static String getName(int index) {
            for (MaterialUnit c : MaterialUnit.values()) {
                if (c.getIndex()==index) {
                    return c.name;
                }
            }
            return null;
        }

        // 成员变量
        private String name;
        private int index;
        // 构造方法
        private MaterialUnit(String name, int index) {
            this.name = name;
            this.index = index;
        }
        // 普通方法
        public String getName() {
            return name;
        }
        /**
         * Each enum constant is a single shared instance, so setName or setIndex changes the label
         * or index seen by every caller, and getName(int) then matches on the new index.
         */
        public void setName(String name) {
            this.name = name;
        }
        public int getIndex() {
            return index;
        }
        public void setIndex(int index) {
            this.index = index;
        }
    }

    public enum EducationUnit{
        NOT("不限", 1),
        JUNIOR("初中及以下", 2),
        INTERMEDIATE("中专/技校", 3),
        HIGH("高中", 4),
        COLLEGE("大专", 5),
        UNDERGRADUATE("本科", 6),
        MASTER("硕士", 7),
        DOCTOR("博士", 8);

        /**
         * Same lookup as MaterialUnit.getName: 1 is NOT, 8 is DOCTOR, and anything outside 1–8
         * gives null.
         */
        public static String getName(int index) {
            for (EducationUnit c : EducationUnit.values()) {
                if (c.getIndex()==index) {
                    return c.name;
                }
            }
            return null;
        }

        // 成员变量
        private String name;
        private int index;
        // 构造方法
        private EducationUnit(String name, int index) {
            this.name = name;
            this.index = index;
        }
        // 普通方法
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getIndex() {
            return index;
        }
        public void setIndex(int index) {
            this.index = index;
        }
    }
}
