package com.evsavik.model.network.domain.response.goodsite;

/**
 * Number of goods the current search filters match.
 */
public class SearchNumEntity {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
