package com.evsavik.model.network.domain.response.comment;

/**
 * Reply to a saved comment: the id the server gave it.
 */
public class CommentResult {
    private int comment_id;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }
}
