/*
 * MyBatis mapper for WebSetting rows that adds to the inherited CRUD operations a single-row
 * lookup by WebSettingType, bound under the name type.
 */
package com.fenletra.repository.operation;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.operation.WebSetting;
import com.fenletra.enumeration.operation.WebSettingType;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface WebSettingDao extends CrudDao<WebSetting> {
    WebSetting getByType(@Param("type") WebSettingType type);
}
