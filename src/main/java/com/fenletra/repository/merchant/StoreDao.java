package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.Store;

import org.springframework.stereotype.Repository;

/**
 * 门店 Dao
 */
@Repository
public interface StoreDao extends CrudDao<Store> {

    /**
     * 根据字典中的code判断是否存在相同数据
     * @param store
     * @return
     */
    Store getByCode(Store store);
}
