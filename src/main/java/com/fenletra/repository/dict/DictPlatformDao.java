/*
 * MyBatis mapper for DictPlatform rows, adding to the inherited CRUD operations single-row lookups
 * by code or by name, each also taking an excludeId bound under that name.
 */
package com.fenletra.repository.dict;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.dict.DictPlatform;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DictPlatformDao extends CrudDao<DictPlatform> {
    DictPlatform getByCode(@Param("code") String code, @Param("excludeId") Long excludeId);

    DictPlatform getByName(@Param("name") String name, @Param("excludeId") Long excludeId);
}
