package com.example.ayun.workbee.bean;

import java.util.List;

/**
 * Holds one feedback category: its name, icon and a list of titled entries.
 */
public class FeedbackListBean {
    private String name;
    private String icon;
    private List<DetailBean> detail;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One titled entry. The caller decides how to show content, as a link or as HTML, from its
     * form.
     */
    public static class DetailBean {
        private String title;
        // a URL (http...) or HTML text
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
