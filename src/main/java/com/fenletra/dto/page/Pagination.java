/*
 * Paging input read by CrudService.searchScrollPage; both fields default to zero until set.
 */
package com.fenletra.dto.page;

import java.io.Serializable;

/**
 * 分页参数：起始行及每页行数
 */
public class Pagination implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A row index rather than a page number: with pageSize 20, the third page starts at offset 40.
     */
    private long offset;

    private int pageSize;

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
