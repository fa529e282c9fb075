/*
 * SKU price service on CrudService. It adds a lookup by start date, an insert-or-update switch on
 * the id, and a list query by SKU id.
 */
package com.fenletra.service.merchant;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.merchant.SkuPrice;
import com.fenletra.repository.merchant.SkuPriceDao;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SkuPriceService extends CrudService<SkuPriceDao, SkuPrice> {

    /**
     * 唯一性验证
     */
    public SkuPrice getByDate(SkuPrice price) {
        // A null price or a missing start date returns null without a query. Otherwise the whole
        // price goes to the DAO.
        if (price == null || price.getPriceStartDate() == null) {
            return null;
        }
        return entityDao.getByDate(price);
    }

    /**
     * A null id inserts and any other id updates. A null price fails here when getId is called.
     */
    public void saveOrUpdate(SkuPrice price) {
        if(price.getId() == null){
            insert(price);
        }else{
            update(price);
        }
    }

    /**
     * A null skuId returns an empty list, so callers can iterate without a null check.
     */
    public List<SkuPrice> findBySkuIdAndType(Long skuId) {
        if(skuId == null){
            return Collections.emptyList();
        }
        return entityDao.findBySkuIdAndType(skuId);
    }
}
