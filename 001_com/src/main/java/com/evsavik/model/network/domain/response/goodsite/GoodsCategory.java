package com.evsavik.model.network.domain.response.goodsite;

import java.util.List;

/**
 * A top category of the sales tree with its child categories. select marks the category picked
 * in the side bar; it is set directly and read through isSelect().
 */
public class GoodsCategory {
    private String name;
    private List<Children> children;
    public boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return select;
    }
}
