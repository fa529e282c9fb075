/*
 * MyBatis mapper linking roles to permissions, extending CrudDao without a type argument and
 * declaring its own single-pair insert, delete by role, batch insert and per-role lookup.
 */
package com.fenletra.repository.system;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.system.Permission;
import com.fenletra.entity.system.RolePermission;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RolePermissionDao extends CrudDao {
    /**
     * 为角色添加权限
     *
     * @param roleId
     * @param permissionId
     */
    void insert(@Param("roleId") Long roleId, @Param("permissionId") Long permissionId);

    /**
     * 根据角色id，删除角色关联权限
     *
     * @param roleId
     */
    void deleteByRoleId(@Param("roleId") Long roleId);

    /**
     * Returns Permission entities rather than RolePermission rows, so the mapper statement must
     * map its results to Permission for the given role id.
     */
    List<Permission> findRolePermission(@Param("roleId") Long roleId);

    /**
     * 批量插入角色权限
     * @param rolePermissions
     */
    void batchInsert(@Param("rolePermissions") List<RolePermission> rolePermissions);

}
