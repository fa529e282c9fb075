/*
 * MyBatis mapper for WebSettingDetail rows, adding a batch insert of a list plus delete and list
 * operations keyed by settingId.
 */
package com.fenletra.repository.operation;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.operation.WebSettingDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface WebSettingDetailDao extends CrudDao<WebSettingDetail> {
    /**
     * The list is bound as details, the name the batch statement must refer to.
     */
    void batchInsert(@Param("details") List<WebSettingDetail> details);

    void deleteBySettingId(@Param("settingId") Long settingId);

    List<WebSettingDetail> findBySettingId(@Param("settingId") Long settingId);
}
