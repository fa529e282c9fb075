/*
 * Store service on CrudService. Saving recomputes a store's pinyin initial from its name, and new
 * stores are inserted with fixed starting statuses. A code lookup reports whether a store with a
 * given code exists.
 */
package com.fenletra.service.merchant;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.merchant.Store;
import com.fenletra.enumeration.ListStatusEnum;
import com.fenletra.enumeration.merchant.CooperatingStatusEnum;
import com.fenletra.repository.merchant.StoreDao;
import com.fenletra.utils.PingYinUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StoreService extends CrudService<StoreDao, Store> {


    /**
     * 保存或更新
     */
    @Transactional
    public void saveOrUpdate(Store store) {
        // A null store is ignored, with no insert and no error.
        if (store == null) {
            return;
        }
        // Runs on both insert and update, so a renamed store gets a fresh initial.
        store.setPinyinInitial(PingYinUtil.getFirstSpell(store.getName()));
        if (store.getId() != null) {
            super.update(store);
        } else {
            // Only new stores start as COOPERATION and DRAFT. Updates keep whatever statuses the
            // passed store holds.
            store.setCooperateStatus(CooperatingStatusEnum.COOPERATION);
            store.setStatus(ListStatusEnum.DRAFT);
            super.insert(store);
        }

    }

    /**
     * 门店code是否已经存在
     */
    public boolean isCodeExist(Store store) {
        // A null store or blank code reports false without a query.
        if (store == null || StringUtils.isBlank(store.getCode())) {
            return false;
        }
        // The parameter is replaced by the DAO result, so the answer depends only on whether that
        // lookup returned a row.
        store = entityDao.getByCode(store);
        return store != null;
    }

}
