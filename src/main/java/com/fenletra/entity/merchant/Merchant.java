/*
 * Merchant record holding only a name besides the id and audit users inherited from IdEntity.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;

/**
 * 商家
 */
public class Merchant extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 商家名称
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
