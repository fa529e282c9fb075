/*
 * Integration tests for the store, merchant, SKU price, SKU meta, evaluation and attachment
 * services, each saving rows and then checking defaults, uniqueness lookups, listings and a
 * monthly star report. The random text suffix and the nano-clock id are instance fields, so under
 * JUnit's default one-instance-per-test lifecycle each test method gets its own pair and rows from
 * other tests or runs stay out of its counts.
 */
package com.fenletra.service.merchant;

import com.fenletra.dto.order.EvaluateReportDto;
import com.fenletra.dto.page.PageTable;
import com.fenletra.dto.page.Pagination;
import com.fenletra.entity.attach.Attachment;
import com.fenletra.entity.merchant.Evaluate;
import com.fenletra.entity.merchant.Merchant;
import com.fenletra.entity.merchant.SkuMeta;
import com.fenletra.entity.merchant.SkuPrice;
import com.fenletra.entity.merchant.Store;
import com.fenletra.enumeration.AttachTypeEnum;
import com.fenletra.enumeration.ListStatusEnum;
import com.fenletra.enumeration.merchant.CooperatingStatusEnum;
import com.fenletra.service.attach.AttachmentService;
import com.fenletra.utils.DateUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class MerchantServicesTest {

    @Autowired
    private StoreService storeService;
    @Autowired
    private MerchantService merchantService;
    @Autowired
    private SkuPriceService skuPriceService;
    @Autowired
    private SkuMetaService skuMetaService;
    @Autowired
    private EvaluateService evaluateService;
    @Autowired
    private AttachmentService attachmentService;

    private final String unique = UUID.randomUUID().toString().substring(0, 8);
    private final long uniqueId = System.nanoTime();

    @Test
    void storeStartsAsCooperatingDraftAndItsPinyinFollowsTheName() {
        Store store = new Store();
        store.setCode("ST" + unique);
        store.setName("南京路店");
        storeService.saveOrUpdate(store);
        Store stored = storeService.getById(store.getId());
        // A new store comes back cooperating and in draft although neither was set, and its pinyin
        // initial holds one letter per character of the name.
        assertEquals(CooperatingStatusEnum.COOPERATION, stored.getCooperateStatus());
        assertEquals(ListStatusEnum.DRAFT, stored.getStatus());
        assertEquals("njld", stored.getPinyinInitial());

        // Renaming and saving again recomputes the initial, and the status the caller sets is kept
        // rather than reset to draft.
        stored.setName("西湖店");
        stored.setStatus(ListStatusEnum.LIST);
        storeService.saveOrUpdate(stored);
        assertEquals("xhd", storeService.getById(store.getId()).getPinyinInitial());
        assertEquals(ListStatusEnum.LIST, storeService.getById(store.getId()).getStatus());

        Store probe = new Store();
        probe.setCode(store.getCode());
        assertTrue(storeService.isCodeExist(probe));
        // The saved store carries its own id, so its code does not count as taken by another row;
        // a blank code is reported as not existing.
        assertFalse(storeService.isCodeExist(stored));
        probe.setCode(" ");
        assertFalse(storeService.isCodeExist(probe));

        Pagination page = new Pagination();
        page.setPageSize(1);
        // With page size 1 and no filters exactly one row comes back, while the total counts every
        // matching store.
        PageTable<Store> table = storeService.searchScrollPage(new HashMap<>(), page);
        assertEquals(1, table.getRows().size());
        assertTrue(table.getTotal() >= 1);
    }

    @Test
    void merchantGetByNameFindsAnotherMerchant() {
        Merchant merchant = new Merchant();
        merchant.setName("Merchant " + unique);
        merchantService.insert(merchant);
        Merchant probe = new Merchant();
        probe.setName(merchant.getName());
        assertEquals(merchant.getId(), merchantService.getByName(probe).getId());
        // Passing the saved merchant leaves its own id out, so no other merchant with that name is
        // found; a null probe gives null.
        assertNull(merchantService.getByName(merchant));
        assertNull(merchantService.getByName(null));
    }

    @Test
    void skuPricesAreSavedCheckedForUniquenessAndListed() throws Exception {
        Date start = new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01");
        SkuPrice price = new SkuPrice();
        price.setSkuId(uniqueId);
        price.setPrice(new BigDecimal("9.90"));
        price.setPriceStartDate(start);
        skuPriceService.saveOrUpdate(price);
        price.setPrice(new BigDecimal("8.80"));
        // The second call carries the id set by the first, so it updates that row; the listing
        // below expects a single row holding 8.80.
        skuPriceService.saveOrUpdate(price);

        SkuPrice same = new SkuPrice();
        same.setSkuId(uniqueId);
        same.setPriceStartDate(start);
        assertEquals(price.getId(), skuPriceService.getByDate(same).getId());
        // The lookup by SKU and start date skips the row whose id the probe carries, and a probe
        // with no start date matches nothing.
        assertNull(skuPriceService.getByDate(price));
        same.setPriceStartDate(null);
        assertNull(skuPriceService.getByDate(same));

        assertEquals(1, skuPriceService.findBySkuIdAndType(uniqueId).size());
        // compareTo is used because BigDecimal equals also compares scale, so a stored 8.8 would
        // fail an equals check against 8.80.
        assertEquals(0, new BigDecimal("8.80").compareTo(skuPriceService.findBySkuIdAndType(uniqueId).get(0).getPrice()));
        assertTrue(skuPriceService.findBySkuIdAndType(null).isEmpty());
    }

    @Test
    void skuMetaIsFoundAndDeletedByProduct() {
        SkuMeta meta = new SkuMeta();
        meta.setProductId(uniqueId);
        skuMetaService.insert(meta);
        assertEquals(meta.getId(), skuMetaService.getByProductId(uniqueId).getId());
        // Deleting for a product id with no rows is expected to complete without error and leave
        // nothing to find.
        skuMetaService.deleteByProductId(0L);
        assertNull(skuMetaService.getByProductId(0L));
        skuMetaService.deleteByProductId(uniqueId);
        assertNull(skuMetaService.getByProductId(uniqueId));
    }

    private void evaluate(long storeId, int star, Date createTime) {
        Evaluate evaluate = new Evaluate();
        evaluate.setStoreId(storeId);
        evaluate.setStar(star);
        evaluate.setContent("ok");
        evaluate.setCreateTime(createTime);
        evaluateService.insert(evaluate);
    }

    @Test
    void storeReportCountsThisMonthsStarsOfThatStoreOnly() {
        Date now = new Date();
        for (int i = 0; i < 20; i++) {
            // Seven five-star and thirteen four-star evaluations are made now for the store under
            // test.
            evaluate(uniqueId, i < 7 ? 5 : 4, now);
        }
        // Another store and a date just before the current month each get a single star; the
        // report must leave both out.
        evaluate(uniqueId + 1, 1, now);
        evaluate(uniqueId, 1, DateUtils.addDays(DateUtil.currentMonthFirstDay(), -1));

        EvaluateReportDto report = evaluateService.reportStoreEvaluate(uniqueId);
        assertEquals(20, report.getCount());
        // (7×5 + 13×4) / 20 = 87/20 = 4.35, expected as the one-decimal string "4.4"; every star
        // level from 1 to 5 appears in the map, with 0 for levels no one gave.
        assertEquals("4.4", report.getAverageStar());
        assertEquals(Map.of(1, 0, 2, 0, 3, 0, 4, 13, 5, 7), report.getReport());
        // The reported range runs from the first of the current month to today.
        assertEquals(new SimpleDateFormat("yyyy-MM-01").format(now), report.getStartDate());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now), report.getEndDate());

        EvaluateReportDto empty = evaluateService.reportStoreEvaluate(uniqueId + 2);
        assertEquals(0, empty.getCount());
        // A store with no evaluations gives count 0 and the average string "0.0".
        assertEquals("0.0", empty.getAverageStar());
    }

    private void attachment(AttachTypeEnum type, boolean primary) {
        Attachment attachment = new Attachment();
        attachment.setAttachType(type);
        attachment.setTargetId(uniqueId);
        attachment.setUrl("http://img/" + unique);
        attachment.setIsPrimary(primary);
        attachmentService.insert(attachment);
    }

    @Test
    void attachmentsFilterOnlyOnTheGivenTypeAndFlag() {
        attachment(AttachTypeEnum.STORE, true);
        attachment(AttachTypeEnum.STORE, false);
        attachment(AttachTypeEnum.MERCHANT, true);
        // Two store attachments, one primary, and one primary merchant attachment share a target
        // id; a null type or flag applies no filter, so the counts are 3, 2, 1 and 2.
        assertEquals(3, attachmentService.findByTargetId(null, uniqueId, null).size());
        assertEquals(2, attachmentService.findByTargetId(AttachTypeEnum.STORE, uniqueId, null).size());
        assertEquals(1, attachmentService.findByTargetId(AttachTypeEnum.STORE, uniqueId, true).size());
        assertEquals(2, attachmentService.findByTargetId(null, uniqueId, true).size());
    }
}
