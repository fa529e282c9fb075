/*
 * Supplier business logic over SupplierDao: saving sets a pinyin initial from the name and
 * defaults new records to OPEN, while lookups return early on null or blank input before querying.
 * findSupplierIdKeyMap turns a batch id query into an id-keyed map.
 */
package com.fenletra.service.merchant;

import com.google.common.collect.Maps;
import com.fenletra.common.service.CrudService;
import com.fenletra.entity.merchant.Supplier;
import com.fenletra.enumeration.StatusEnum;
import com.fenletra.repository.merchant.SupplierDao;
import com.fenletra.utils.PingYinUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SupplierService extends CrudService<SupplierDao, Supplier> {

    @Transactional
    public void saveOrUpdate(Supplier supplier) {
        if (supplier == null) {
            return;
        }
        // Recomputed on every save, insert or update, so the initial follows any change to the
        // name.
        supplier.setPinyinInitial(PingYinUtil.getFirstSpell(supplier.getName()));
        // A non-null id means an existing row; on update the status is left as supplied, and only
        // inserts get OPEN.
        if (supplier.getId() != null) {
            this.entityDao.update(supplier);
        } else {
            supplier.setStatus(StatusEnum.OPEN);
            this.entityDao.insert(supplier);
        }
    }

    /**
     * 判断code是否存在
     *
     * @param supplier Supplier对象
     * @return 存在返回true
     */
    public boolean isCodeExist(Supplier supplier) {
        // A blank code returns false without a query, so a supplier with no code never counts as
        // existing.
        if (supplier == null || StringUtils.isBlank(supplier.getCode())) {
            return false;
        }
        Supplier s = this.entityDao.getByCode(supplier);
        return s != null;
    }

    /**
     * 通过name获取供应商
     *
     * @param supplier Supplier对象
     * @return 供应商，参数为空或name为空时返回null
     */
    public Supplier getByName(Supplier supplier) {
        if (supplier == null || StringUtils.isBlank(supplier.getName())) {
            return null;
        }
        return this.entityDao.getByName(supplier);
    }

    /**
     * 根据supplierId列表返回以id为键，Supplier对象为值的map
     *
     * @param supplierIdList supplierIdList
     * @return map
     */
    public Map<Long, Supplier> findSupplierIdKeyMap(List<Long> supplierIdList) {
        if (CollectionUtils.isEmpty(supplierIdList)) {
            return MapUtils.EMPTY_SORTED_MAP;
        }
        List<Supplier> supplierList = this.entityDao.findByIdIn(supplierIdList);
        if (CollectionUtils.isEmpty(supplierList)) {
            return MapUtils.EMPTY_SORTED_MAP;
        }
        // uniqueIndex builds an immutable map and throws IllegalArgumentException if two returned
        // suppliers share an id; ids [3,5] yield {3→s3, 5→s5}.
        return Maps.uniqueIndex(supplierList, supplier -> supplier.getId());
    }

}
