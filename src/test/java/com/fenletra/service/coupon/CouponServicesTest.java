/*
 * Integration tests for the coupon, coupon-activity, coupon-group and group-sub services. Coupons
 * and activities are created first. Groups are then built from subs, each pairing a coupon, a
 * count and an activity. Creating a group charges each activity face value × count × group total
 * count; editing recomputes the charge and deleting releases it. Catalog and sku rows are inserted
 * directly with JdbcTemplate because only their ids are needed.
 */
package com.fenletra.service.coupon;

import com.fenletra.common.service.ServiceException;
import com.fenletra.dto.StatusDto;
import com.fenletra.dto.page.Pagination;
import com.fenletra.entity.coupon.Coupon;
import com.fenletra.entity.coupon.CouponActives;
import com.fenletra.entity.coupon.CouponArea;
import com.fenletra.entity.coupon.CouponGroup;
import com.fenletra.entity.coupon.CouponGroupSub;
import com.fenletra.entity.merchant.Catalog;
import com.fenletra.entity.merchant.Sku;
import com.fenletra.entity.merchant.Store;
import com.fenletra.enumeration.Coupon.CouponActivesStatusEnum;
import com.fenletra.enumeration.Coupon.CouponGroupStatusEnum;
import com.fenletra.enumeration.Coupon.CouponStatusEnum;
import com.fenletra.service.merchant.StoreService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class CouponServicesTest {

    /**
     * Expected message of the ServiceException raised for every failing coupon create or edit. It
     * is compared as exact text.
     */
    private static final String GENERIC_ERROR = "系统异常，请联系管理员。";

    @Autowired
    private CouponService couponService;
    @Autowired
    private CouponActivesService couponActivesService;
    @Autowired
    private CouponGroupService couponGroupService;
    @Autowired
    private CouponGroupSubService couponGroupSubService;
    @Autowired
    private StoreService storeService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Takes the first 12 characters of a UUID: 8 hex digits, a hyphen and 3 hex digits.
     */
    private static String unique() {
        return UUID.randomUUID().toString().substring(0, 12);
    }

    private Coupon coupon(String faceValue) {
        Coupon coupon = new Coupon();
        coupon.setCode("CP" + unique());
        coupon.setName("Coupon " + coupon.getCode());
        coupon.setFaceValueCash(new BigDecimal(faceValue));
        couponService.create(coupon);
        return coupon;
    }

    /**
     * Re-reads the activity after create, so the returned object carries the values create
     * assigned, such as status and used budget.
     */
    private CouponActives actives(String budgetTotal) {
        CouponActives actives = new CouponActives();
        actives.setCode("ACT" + unique());
        actives.setName("活动" + actives.getCode());
        actives.setBudgetTotal(new BigDecimal(budgetTotal));
        couponActivesService.create(actives);
        return couponActivesService.getById(actives.getId());
    }

    private CouponGroupSub sub(Coupon coupon, long count, CouponActives actives) {
        CouponGroupSub sub = new CouponGroupSub();
        sub.setCoupon(coupon);
        sub.setCouponCount(count);
        sub.setCouponActives(actives);
        return sub;
    }

    private CouponGroup group(long totalCount, CouponGroupSub... subs) {
        CouponGroup group = new CouponGroup();
        group.setGroupCode("G" + unique());
        group.setName("Group " + group.getGroupCode());
        group.setTotalCount(totalCount);
        group.setSubs(List.of(subs));
        return group;
    }

    /**
     * saveOrUpdate on a store without an id inserts it and fills in the id that coupon bindings
     * need.
     */
    private Store store() {
        Store store = new Store();
        store.setCode("ST" + unique());
        store.setName("门店" + store.getCode());
        storeService.saveOrUpdate(store);
        return store;
    }

    /**
     * Inserts a one-column row and reads back its id by that value. The value must match exactly
     * one row, because queryForObject throws on zero or several results.
     */
    private Long row(String table, String column, String value) {
        jdbc.update("INSERT INTO " + table + " (" + column + ") VALUES (?)", value);
        return jdbc.queryForObject("SELECT id FROM " + table + " WHERE " + column + " = ?", Long.class, value);
    }

    private BigDecimal budgetUsed(CouponActives actives) {
        return couponActivesService.getById(actives.getId()).getBudgetUsed();
    }

    /**
     * compareTo ignores scale, so "4000" equals a stored 4000.00.
     */
    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual), "expected " + expected + " but was " + actual);
    }

    /**
     * The page size is set to the largest int so one page holds every row.
     */
    private static Pagination all() {
        Pagination page = new Pagination();
        page.setPageSize(Integer.MAX_VALUE);
        return page;
    }

    @Test
    void couponIsCreatedWithBindingsEditedSwitchedAndDeleted() {
        Catalog catalog = new Catalog();
        catalog.setId(row("catalog", "name", "cat-" + unique()));
        Sku sku = new Sku();
        sku.setId(row("sku", "code", "sku-" + unique()));
        Store first = store();
        Store second = store();
        CouponArea area = new CouponArea();
        area.setAreaCode("310000");
        Coupon coupon = new Coupon();
        coupon.setCode("CP" + unique());
        coupon.setName("满减券");
        coupon.setFaceValueCash(new BigDecimal("20"));
        coupon.setCatalogs(List.of(catalog));
        coupon.setStores(List.of(first));
        coupon.setSkus(List.of(sku));
        coupon.setAreas(List.of(area));
        couponService.create(coupon);

        Coupon stored = couponService.findByCode(coupon.getCode());
        assertEquals(CouponStatusEnum.DRAFT, stored.getStatus());
        // Bindings are not part of the loaded coupon. searchBindingInfo fills the catalog, store,
        // sku and area lists into the given object.
        couponService.searchBindingInfo(stored);
        assertEquals(catalog.getId(), stored.getCatalogs().get(0).getId());
        assertEquals(first.getCode(), stored.getStores().get(0).getCode());
        assertEquals(sku.getId(), stored.getSkus().get(0).getId());
        assertEquals("310000", stored.getAreas().get(0).getAreaCode());

        // Edit rewrites the bindings. Null catalogs become an empty list and the store is swapped.
        // The areas loaded above are passed back unchanged, so one area remains.
        stored.setCatalogs(null);
        stored.setStores(List.of(second));
        stored.setSkus(List.of(sku));
        couponService.edit(stored);
        Coupon edited = couponService.getById(coupon.getId());
        couponService.searchBindingInfo(edited);
        assertTrue(edited.getCatalogs().isEmpty());
        assertEquals(second.getId(), edited.getStores().get(0).getId());
        assertEquals(sku.getId(), edited.getSkus().get(0).getId());
        assertEquals(1, edited.getAreas().size());

        // switchStatus changes only the status; the name is checked to survive.
        couponService.switchStatus(coupon.getId(), CouponStatusEnum.ENABLED);
        Coupon switched = couponService.getById(coupon.getId());
        assertEquals(CouponStatusEnum.ENABLED, switched.getStatus());
        assertEquals("满减券", switched.getName());

        // Loading bindings for the detached copy after delete yields empty lists, so delete also
        // removes the binding rows.
        couponService.delete(coupon.getId());
        assertNull(couponService.getById(coupon.getId()));
        couponService.searchBindingInfo(switched);
        assertTrue(switched.getStores().isEmpty());
        assertTrue(switched.getAreas().isEmpty());
    }

    @Test
    void couponFailuresReachTheCallerWithTheGenericMessage() {
        Coupon nameless = new Coupon();
        nameless.setCode("CP" + unique());
        // Both a coupon without a name and an edit of a nonexistent id -1 reach the caller as a
        // ServiceException carrying the generic message.
        assertEquals(GENERIC_ERROR, assertThrows(ServiceException.class, () -> couponService.create(nameless)).getMessage());
        Coupon missing = new Coupon();
        missing.setId(-1L);
        assertEquals(GENERIC_ERROR, assertThrows(ServiceException.class, () -> couponService.edit(missing)).getMessage());
    }

    @Test
    void searchListsMarkLinkedCouponsAndActivitiesAsNotEditable() {
        Coupon free = coupon("1");
        Coupon linked = coupon("1");
        CouponActives idle = actives("100");
        CouponActives busy = actives("100");
        // A sub pointing at a made-up group id, with no group row, is enough to mark both its
        // coupon and its activity as not editable in the search lists.
        CouponGroupSub link = sub(linked, 2, busy);
        link.setCouponGroup(new CouponGroup());
        link.getCouponGroup().setId(System.nanoTime());
        couponGroupSubService.insert(link);

        List<Coupon> coupons = couponService.searchList(new HashMap<>(), all()).getRows();
        assertTrue(coupons.stream().filter(c -> c.getId().equals(free.getId())).findFirst().get().getIsEdit());
        assertFalse(coupons.stream().filter(c -> c.getId().equals(linked.getId())).findFirst().get().getIsEdit());
        List<CouponActives> actives = couponActivesService.searchList(new HashMap<>(), all()).getRows();
        assertTrue(actives.stream().filter(a -> a.getId().equals(idle.getId())).findFirst().get().getIsEdit());
        assertFalse(actives.stream().filter(a -> a.getId().equals(busy.getId())).findFirst().get().getIsEdit());

        // Offset 1 with page size 1 returns exactly one row, because at least two coupons exist.
        Pagination second = new Pagination();
        second.setOffset(1);
        second.setPageSize(1);
        assertEquals(1, couponService.searchList(new HashMap<>(), second).getRows().size());
    }

    @Test
    void activitiesKeepCodesUniqueAndRecordTheSwitchingUser() {
        CouponActives actives = actives("500");
        CouponActives other = actives("500");
        assertEquals(CouponActivesStatusEnum.DRAFT, actives.getStatus());
        assertAmount("0", actives.getBudgetUsed());

        CouponActives copy = new CouponActives();
        copy.setCode(actives.getCode());
        copy.setName("copy");
        // Duplicate codes are reported through StatusDto code "0" rather than an exception; code
        // "1" means success.
        StatusDto<?> refused = couponActivesService.create(copy);
        assertEquals("0", refused.getCode());
        assertEquals("营销活动编码已存在!", refused.getMessage());

        actives.setName("renamed");
        assertEquals("1", couponActivesService.edit(actives).getCode());
        assertEquals("renamed", couponActivesService.getById(actives.getId()).getName());
        // Changing the code to another activity's code is refused with "0".
        actives.setCode(other.getCode());
        assertEquals("0", couponActivesService.edit(actives).getCode());

        // The third argument is recorded as the id of the update user.
        couponActivesService.switchStatus(actives.getId(), CouponActivesStatusEnum.ENABLED, 77L);
        CouponActives switched = couponActivesService.getById(actives.getId());
        assertEquals(CouponActivesStatusEnum.ENABLED, switched.getStatus());
        assertEquals(77L, switched.getUpdateUser().getId());
        assertEquals("renamed", switched.getName());
    }

    @Test
    void groupChargesEachActivityAndEditOrDeleteReleasesTheCharge() {
        Coupon ten = coupon("10");
        Coupon five = coupon("5");
        CouponActives a = actives("10000");
        CouponActives b = actives("5000");
        // With total count 100, activity a is charged 10×3×100 + 5×2×100 = 4000 and b is charged
        // 5×4×100 = 2000. The group's usedBudget is the sum, 6000.
        CouponGroup group = group(100, sub(ten, 3, a), sub(five, 2, a), sub(five, 4, b));
        couponGroupService.create(group, 9L);

        assertAmount("4000", budgetUsed(a));
        assertAmount("2000", budgetUsed(b));
        CouponGroup stored = couponGroupService.findByCode(group.getGroupCode());
        assertAmount("6000", stored.getUsedBudget());
        assertEquals(CouponGroupStatusEnum.DRAFT, stored.getStatus());
        assertEquals(0L, stored.getUsedCount());
        couponGroupService.buildCouponGroupSubs(stored);
        assertEquals(3, stored.getSubs().size());
        assertAmount("10", stored.getSubs().get(0).getCoupon().getFaceValueCash());
        assertEquals(b.getId(), stored.getSubs().get(2).getCouponActives().getId());
        // The counts of coupon five are summed over its two subs: 2 + 4 = 6.
        assertEquals(6L, couponGroupService.findTotalCountByCouponId(five.getId()));
        assertNull(couponGroupService.findTotalCountByCouponId(null));

        // Edit replaces the subs and recomputes the charges. Old charges are released, so b drops
        // to 0. Then 10×1×50 = 500 is charged to a, and five is no longer linked.
        CouponGroup edit = group(50, sub(ten, 1, a));
        edit.setId(stored.getId());
        couponGroupService.edit(edit, 9L);
        assertAmount("500", budgetUsed(a));
        assertAmount("0", budgetUsed(b));
        assertAmount("500", couponGroupService.getById(stored.getId()).getUsedBudget());
        assertEquals(0L, couponGroupService.findTotalCountByCouponId(five.getId()));

        // Delete releases a's remaining 500, and the coupon count for ten drops to 0 rather than
        // null.
        couponGroupService.delete(stored.getId(), 9L);
        assertAmount("0", budgetUsed(a));
        assertNull(couponGroupService.getById(stored.getId()));
        assertEquals(0L, couponGroupService.findTotalCountByCouponId(ten.getId()));
    }

    @Test
    void groupIsRefusedWithoutChargingWhenAnActivityBudgetIsShort() {
        Coupon five = coupon("5");
        CouponActives rich = actives("100000");
        CouponActives poor = actives("3000");
        // The rich activity needs 5×1×300 = 1500, which it has. The poor one needs 5×4×300 = 6000
        // against a budget of 3000, so create fails. No partial charge stays on either activity
        // and no group is stored.
        CouponGroup group = group(300, sub(five, 1, rich), sub(five, 4, poor));

        ServiceException e = assertThrows(ServiceException.class, () -> couponGroupService.create(group, 1L));
        assertEquals(poor.getName() + "营销活动可用预算不足!", e.getMessage());
        assertAmount("0", budgetUsed(rich));
        assertAmount("0", budgetUsed(poor));
        assertNull(couponGroupService.findByCode(group.getGroupCode()));
    }

    @Test
    void groupStatusInfoAndLinksAreUpdatedAndFound() {
        Coupon coupon = coupon("2");
        CouponActives actives = actives("1000");
        CouponGroup group = group(10, sub(coupon, 1, actives));
        couponGroupService.create(group, 3L);

        couponGroupService.switchStatus(group.getId(), CouponGroupStatusEnum.ENABLED, 4L);
        CouponGroup info = new CouponGroup();
        info.setId(group.getId());
        info.setReceiveCount(7L);
        // The info update sets only receiveCount; the status from switchStatus and the original
        // name remain.
        couponGroupService.updateCouponGroupInfo(info);
        CouponGroup stored = couponGroupService.getById(group.getId());
        assertEquals(CouponGroupStatusEnum.ENABLED, stored.getStatus());
        assertEquals(7L, stored.getReceiveCount());
        assertEquals(group.getName(), stored.getName());

        // Looks up the sub by coupon id and group id; the group id was filled in by create.
        CouponGroupSub link = couponGroupSubService.findByCouponIdAndGroupId(coupon.getId(), group.getId());
        assertEquals(1L, link.getCouponCount());
        link.setCouponCount(5L);
        couponGroupSubService.update(link);
        assertEquals(5L, couponGroupSubService.getById(link.getId()).getCouponCount());
        couponGroupSubService.deleteById(link.getId());
        assertNull(couponGroupSubService.findByCouponIdAndGroupId(coupon.getId(), group.getId()));
    }
}
