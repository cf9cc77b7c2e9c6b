/*
 * Holds the signed-in user as the backend returns it: the token in api_auth plus a nested DataBean
 * with profile, identity, verification flags and the mine tab's counts. UserInfo keeps one
 * instance in memory and writes it to preferences with Gson. The field names are therefore the
 * stored JSON keys, and renaming one means a saved user no longer reads back into it.
 */
package com.example.ayun.workbee.bean;

public class UserBean {
    // token sent as the ApiAuth header
    private String api_auth;
    /**
     * No initializer, so this stays null whenever the answer lacked it; read it with a null check.
     */
    private DataBean data;

    public String getApi_auth() {
        return api_auth;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String headimg;
        private String mobile;
        // 1 worker (0 reads as 1), 2 material dealer, 3 machine dealer, 4 company/project boss
        private int identity;
        // 1 = real-name verified; material and enterprise: 1 = that verification passed
        private int is_real;
        private int material;
        private int enterprise;
        // counts shown on the mine tab
        private int favorites;
        private int like;
        private int contact;
        private int footprint;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIdentity() {
            return identity;
        }

        /**
         * The one setter in DataBean. Changing identity here alters only the in-memory bean; it
         * reaches storage only when the bean is passed to UserInfo.setUser again.
         */
        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getIs_real() {
            return is_real;
        }

        public int getMaterial() {
            return material;
        }

        public int getEnterprise() {
            return enterprise;
        }

        public int getFavorites() {
            return favorites;
        }

        public int getLike() {
            return like;
        }

        public int getContact() {
            return contact;
        }

        public int getFootprint() {
            return footprint;
        }
    }
}
