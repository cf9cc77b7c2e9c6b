package com.example.ayun.workbee.bean;

/**
 * Holds one message: id, title, content, time text and a read flag.
 */
public class MessageBean {
    private int id;
    private String title;
    private String content;
    private String time;
    // 1 = read
    private int read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getRead() {
        return read;
    }

    /**
     * Changes only this object. For example, setRead(1) marks it read locally.
     */
    public void setRead(int read) {
        this.read = read;
    }
}
