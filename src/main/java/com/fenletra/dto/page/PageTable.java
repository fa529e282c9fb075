/*
 * Pairs one page of rows with the total row count across all pages; CrudService.searchScrollPage
 * builds it from the Dao's search and searchTotal results.
 */
package com.fenletra.dto.page;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：当前页的行及总行数
 */
public class PageTable<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> rows;

    private Long total;

    public PageTable(List<T> rows, Long total) {
        this.rows = rows;
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public Long getTotal() {
        return total;
    }
}
