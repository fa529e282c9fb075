/*
 * SKU metadata service on CrudService keyed by product id. Null or non-positive ids are screened
 * out before reaching the DAO.
 */
package com.fenletra.service.merchant;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.merchant.SkuMeta;
import com.fenletra.repository.merchant.SkuMetaDao;

import org.springframework.stereotype.Service;

@Service
public class SkuMetaService extends CrudService<SkuMetaDao, SkuMeta> {

    /**
     * Null or non-positive ids return null without a query.
     */
    public SkuMeta getByProductId(Long productId) {
        if (productId == null || productId < 1) {
            return null;
        }
        return entityDao.getByProductId(productId);
    }

    /**
     * A null or non-positive id is ignored silently, with no delete and no error.
     */
    public void deleteByProductId(Long productId){
        if (productId != null && productId > 0) {
            entityDao.deleteByProductId(productId);
        }
    }
}
