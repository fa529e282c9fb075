/*
 * Declares a repository that reads the current value of a sequence and advances it, with both
 * calls keyed by a SequenceService.SequenceTable.
 */
package com.fenletra.repository;

import com.fenletra.service.SequenceService;

import org.springframework.stereotype.Repository;

@Repository
public interface SequenceDao {

    /**
     * 获取当前的值
     *
     * @param sequenceTable
     * @return
     */
    public Integer getCurVal(SequenceService.SequenceTable sequenceTable);

    /**
     * 更新当前的值
     *
     * @param sequenceTable
     */
    public void next(SequenceService.SequenceTable sequenceTable);
}
