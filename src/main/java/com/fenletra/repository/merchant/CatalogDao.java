package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.Catalog;
import com.fenletra.enumeration.StatusEnum;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 分类Dao
 */
@Repository
public interface CatalogDao extends CrudDao<Catalog> {
    /**
     * 根据parentId 查询相应的分类
     * @param parentId
     * @param status
     * @return
     */
    List<Catalog> findSubCatalogList( @Param("parentId") Long parentId, @Param("status") StatusEnum status);
    
    /**
     * 根据状态值查询所有符合条件的分类
     * @param status
     * @return
     */
    List<Catalog> findAllByStatus( @Param("status") StatusEnum status);
    
    /**
     * 获取分类下面子分类为空的分类
     * @param status
     * @return
     */
    List<Catalog> findLeafCatalogList(@Param("status") StatusEnum status);
    
    /**
     * 根据分类名称查询分类信息
     * @param catalog
     * @return
     */
    Catalog getByName(Catalog catalog);
}
