/*
 * Carries one comment on an order: its text, an anonymity flag, an overall score, separate
 * logistics and store-service scores, and the comment's id. The numeric fields are primitives, so
 * any field that was never set reads back as 0 rather than null. getContent returns null when no
 * text was set.
 */
package com.evsavik.model.network.domain.response.comment;

public class CommentBean {
    private String content;
    private int isAnon;
    private int score;
    private int commentId;
    private int logisticsScore;
    private int storeServiceScore;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsAnon() {
        return isAnon;
    }

    public void setIsAnon(int isAnon) {
        this.isAnon = isAnon;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(int logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public int getStoreServiceScore() {
        return storeServiceScore;
    }

    public void setStoreServiceScore(int storeServiceScore) {
        this.storeServiceScore = storeServiceScore;
    }
}
