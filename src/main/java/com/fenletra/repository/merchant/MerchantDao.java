package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.Merchant;

import org.springframework.stereotype.Repository;

/**
 * 商家 Dao
 */
@Repository
public interface MerchantDao extends CrudDao<Merchant> {

    /**
     * 根据字典中的name判断是否存在相同数据
     * @param merchant
     * @return
     */
    Merchant getByName(Merchant merchant);
}
