/*
 * Service for coupons and the links that scope them to catalogs, stores, SKUs and areas. The list
 * marks a coupon editable only when no coupon group binds it. Create inserts the coupon as DRAFT,
 * then each non-empty link list. Edit updates the row and rewrites the catalog, store and SKU
 * links from the incoming lists. searchBindingInfo fills the lists back from the link tables.
 * Create, edit and delete each run in one transaction and report any failure as a ServiceException
 * with a generic message.
 */
package com.fenletra.service.coupon;

import com.google.common.collect.Lists;
import com.fenletra.common.service.CrudService;
import com.fenletra.common.service.ServiceException;
import com.fenletra.dto.page.PageTable;
import com.fenletra.dto.page.Pagination;
import com.fenletra.entity.coupon.Coupon;
import com.fenletra.entity.coupon.CouponCatalog;
import com.fenletra.entity.coupon.CouponSku;
import com.fenletra.entity.coupon.CouponStore;
import com.fenletra.entity.merchant.Catalog;
import com.fenletra.entity.merchant.Sku;
import com.fenletra.entity.merchant.Store;
import com.fenletra.enumeration.Coupon.CouponStatusEnum;
import com.fenletra.repository.coupon.CouponAreaDao;
import com.fenletra.repository.coupon.CouponCatalogDao;
import com.fenletra.repository.coupon.CouponDao;
import com.fenletra.repository.coupon.CouponGroupSubDao;
import com.fenletra.repository.coupon.CouponSkuDao;
import com.fenletra.repository.coupon.CouponStoreDao;
import com.fenletra.repository.merchant.CatalogDao;
import com.fenletra.repository.merchant.SkuDao;
import com.fenletra.repository.merchant.StoreDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 优惠券service层
 */
@Service
public class CouponService extends CrudService<CouponDao, Coupon> {

    @Autowired
    private CouponStoreDao couponStoreDao;
    @Autowired
    private CouponSkuDao couponSkuDao;
    @Autowired
    private CouponCatalogDao couponCatalogDao;
    /**
     * Catalog, store and SKU DAOs turn link rows into full entities in searchBindingInfo.
     */
    @Autowired
    private CatalogDao catalogDao;
    @Autowired
    private StoreDao storeDao;
    @Autowired
    private SkuDao skuDao;
    @Autowired
    private CouponGroupSubDao couponGroupSubDao;
    @Autowired
    private CouponAreaDao couponAreaDao;

    /**
     * 重写searchList
     */
    @Override
    public PageTable<Coupon> searchList(Map<String, Object> params, Pagination page) {
        PageTable<Coupon> pageTable = searchScrollPage(params,page);

        /**
         * 1、判断优惠券是否在绑定券包中，如果不在就可以编辑，在时不能编辑
         */
        for (Coupon coupon : pageTable.getRows()){
            // Count returned for this coupon's group bindings. Any value above 0 locks the coupon
            // against editing.
            long totalCount = couponGroupSubDao.findTotalCountByCouponId(coupon.getId());
            coupon.setIsEdit(totalCount <= 0);
        }

        return pageTable;
    }

    /**
     * Only the id and status are set on the object handed to update.
     */
    public void switchStatus(Long id, CouponStatusEnum status) {
        Coupon coupon = new Coupon();
        coupon.setId(id);
        coupon.setStatus(status);
        update(coupon);
    }

	/**
	 * 新增　set商家ids　商品ids
	 * @param coupon
	 */
	@Transactional
	public void create(Coupon coupon) {
		try {
            // Status is forced to DRAFT regardless of what the caller sent.
            coupon.setStatus(CouponStatusEnum.DRAFT);
            
            //1、新增 优惠券
            insert(coupon);

            //2、优惠券 跟 商品分类 绑定
            if(CollectionUtils.isNotEmpty(coupon.getCatalogs())){
                // Link rows are inserted only for non-empty lists. They are built from the same
                // coupon object after insert(coupon) above has run.
                couponCatalogDao.insertList(coupon);
            }

            //3、优惠券 跟 商家 绑定
            if(CollectionUtils.isNotEmpty(coupon.getStores())){
                couponStoreDao.insertList(coupon);
            }

            //优惠券 跟 商品 绑定
            if(CollectionUtils.isNotEmpty(coupon.getSkus())){
                couponSkuDao.insertList(coupon);
            }
            
            //4、优惠券 跟 区域 绑定
            if(CollectionUtils.isNotEmpty(coupon.getAreas())) {
            	couponAreaDao.insertList(coupon);
            }
        }catch (Exception e){
            logger.error("保存优惠券时或建立绑定关系时出错，详细系信息：{}",e.getMessage());
            throw new ServiceException("系统异常，请联系管理员。");
        }
	}
	
	/**
     * 编辑
     * @param coupon
     */
    @Transactional
    public void edit(Coupon coupon){
        // The stored coupon is reloaded before the update to read its saved image path.
        try {
            /**
             1、根据传入的优惠信息Id获取原数据信息，判断上传的图片是new还是old
             2、修改优惠信息表的基础信息，然后删除之前的绑定表信息，再添加新的
             */
            Coupon historyCoupon = getById(coupon.getId());
            String historyImagePath = historyCoupon.getImagePath();

            //1、如果原图片信息不为空
            if(StringUtils.isNotBlank(historyImagePath)){
            }

            //2、更新数据库操作
            update(coupon);

            //3、删除绑定信息   再添加一次
            couponCatalogDao.deleteByCouponId(coupon.getId());
            couponStoreDao.deleteByCouponId(coupon.getId());
            couponSkuDao.deleteByCouponId(coupon.getId());

            //4、构建或更新绑定信息
            if(CollectionUtils.isNotEmpty(coupon.getSkus())) {
                // The catalog, store and SKU links were all deleted just above, so each list now
                // fully replaces its old links. An empty or null list leaves that kind of link
                // with none.
                couponSkuDao.insertList(coupon);
            }
            if(CollectionUtils.isNotEmpty(coupon.getCatalogs())) {
                couponCatalogDao.insertList(coupon);
            }
            if(CollectionUtils.isNotEmpty(coupon.getStores())) {
                couponStoreDao.insertList(coupon);
            }
        }catch (Exception e){
            logger.error("保存优惠券时出错，详细系信息：{}",e.getMessage());
            throw new ServiceException("系统异常，请联系管理员。");
        }
    }

    /**
     * 构建优惠券表关联信息
     * @param coupon
     */
    public void searchBindingInfo(Coupon coupon){
        //1、商品分类
        List<Catalog> catalogs = Lists.newArrayList();
        // Each link row costs one lookup to resolve into its full catalog, and the resulting list
        // replaces whatever the coupon held.
        List<CouponCatalog> couponCatalogs = couponCatalogDao.findByCouponId(coupon.getId());
        for (CouponCatalog couponCatalog : couponCatalogs){
            catalogs.add(catalogDao.getById(couponCatalog.getCatalog().getId()));
        }
        coupon.setCatalogs(catalogs);

        //2、商家
        List<Store> stores = Lists.newArrayList();
        // Same pattern for stores: each store link is resolved by the store id it carries.
        List<CouponStore> couponMerchants = couponStoreDao.findByCouponId(coupon.getId());
        for (CouponStore mer : couponMerchants){
            stores.add(storeDao.getById(mer.getStore().getId()));
        }
        coupon.setStores(stores);

        //3、商品
        List<Sku> skus = Lists.newArrayList();
        // Same pattern for SKUs, one lookup per link row.
        List<CouponSku> couponSkus = couponSkuDao.findByCouponId(coupon.getId());
        for (CouponSku couponSku : couponSkus){
            skus.add(skuDao.getById(couponSku.getSku().getId()));
        }
        coupon.setSkus(skus);

        //4、区域
        coupon.setAreas(couponAreaDao.findByCouponId(coupon.getId()));
    }

    /**
     * 通过code查看数据是否存在
     * @param code
     * @return
     */
    public Coupon findByCode(String code) {
        // Delegates to the DAO's lookup by coupon code.
        return entityDao.findByCode(code);
    }

    /**
     * 删除
     * @param couponId
     */
    @Transactional
    public void delete(Long couponId){
        try {
            // The coupon row is removed first, then its area, catalog, store and sku links. Everything
            // runs in one transaction, and any failure surfaces as the generic ServiceException.
            entityDao.deleteById(couponId);
            
            //级联删除绑定关系
            couponAreaDao.deleteByCouponId(couponId);
            couponCatalogDao.deleteByCouponId(couponId);
            couponStoreDao.deleteByCouponId(couponId);
            couponSkuDao.deleteByCouponId(couponId);
            
        }catch (Exception e){
            logger.error("删除优惠券时或级联删除绑定关系时出错，详细系信息：{}",e.getMessage());
            throw new ServiceException("系统异常，请联系管理员。");
        }
    }

}
