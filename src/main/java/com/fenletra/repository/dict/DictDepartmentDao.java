/*
 * MyBatis mapper for DictDepartment rows, adding to the inherited CRUD operations lookups by
 * parent, by code or name with an id, status changes for one row or by parent, and a list query.
 */
package com.fenletra.repository.dict;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.dict.DictDepartment;
import com.fenletra.enumeration.StatusEnum;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 部门字典 dao
 */
@Repository
public interface DictDepartmentDao extends CrudDao<DictDepartment> {
    /**
     * The Java argument parentId is bound under the name pid, so mapper statements must refer to
     * pid.
     */
    List<DictDepartment> findByParentId(@Param("pid") Long parentId);

    DictDepartment codeIsExist(@Param("code") String code, @Param("id") Long id);

    DictDepartment nameIsExist(@Param("name") String name, @Param("id") Long id);

    void changeStatus(@Param("id") Long id, @Param("status") StatusEnum status);

    void changeStatusByParent(@Param("pid") Long pid, @Param("status") StatusEnum status);

    List<DictDepartment> findAllOpen();
}
