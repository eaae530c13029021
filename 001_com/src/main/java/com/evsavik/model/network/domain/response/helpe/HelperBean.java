package com.evsavik.model.network.domain.response.helpe;

/**
 * A help text, shown with its title.
 */
public class HelperBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
