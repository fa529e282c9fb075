/*
 * Integration tests run the banner, web-setting and web-setting-detail DAOs against the database
 * of the Spring context. They insert rows, read them back, apply partial updates and delete them.
 * Random UUIDs in titles and remarks keep rows from different runs apart. The web-setting test
 * depends on insert writing the generated id back into the entity, because the details and all
 * later calls are keyed by that id. The banner test also runs the bean Validator on an entity and
 * checks which constraint messages it reports.
 */
package com.fenletra.repository.operation;

import com.fenletra.entity.merchant.Store;
import com.fenletra.entity.operation.BannerAdv;
import com.fenletra.entity.operation.WebSetting;
import com.fenletra.entity.operation.WebSettingDetail;
import com.fenletra.enumeration.operation.WebSettingType;
import com.fenletra.enumeration.operation.banner.AdvPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class OperationDaoTest {

    @Autowired
    private BannerAdvDao bannerAdvDao;
    @Autowired
    private WebSettingDao webSettingDao;
    @Autowired
    private WebSettingDetailDao webSettingDetailDao;
    @Autowired
    private Validator validator;

    /**
     * Builds a banner that passes every constraint, so the test can start from zero violations and
     * then break one field at a time.
     */
    private BannerAdv banner() {
        BannerAdv banner = new BannerAdv();
        banner.setPosition(AdvPosition.PC_HOME_SLIDER_BANNER);
        banner.setTitle("Banner " + UUID.randomUUID());
        banner.setAdvWord("new season");
        banner.setImgUrl("http://img/1.png");
        banner.setLinkUrl("http://shop/1");
        banner.setDisplayOrder(1);
        banner.setBgColor("#ffffff");
        return banner;
    }

    /**
     * Only the violation messages are kept, in a set, so assertions ignore the order in which the
     * validator reports them.
     */
    private Set<String> messages(BannerAdv banner) {
        return validator.validate(banner).stream().map(ConstraintViolation::getMessage).collect(Collectors.toSet());
    }

    @Test
    void bannerAdvIsStoredAndItsConstraintsAreReported() {
        BannerAdv banner = banner();
        // This precondition matters: without it, the violations asserted further down could come
        // from some other field.
        assertTrue(messages(banner).isEmpty());
        bannerAdvDao.insert(banner);
        // This update entity carries only the id and displayOrder. The title and position
        // assertions below show that update leaves unset columns as they were stored.
        BannerAdv change = new BannerAdv();
        change.setId(banner.getId());
        change.setDisplayOrder(5);
        bannerAdvDao.update(change);
        BannerAdv stored = bannerAdvDao.getById(banner.getId());
        assertEquals(5, stored.getDisplayOrder());
        assertEquals(banner.getTitle(), stored.getTitle());
        assertEquals(AdvPosition.PC_HOME_SLIDER_BANNER, stored.getPosition());
        assertTrue(bannerAdvDao.findAll().stream().anyMatch(b -> b.getId().equals(banner.getId())));
        // With pageSize 1 and offset 0, exactly one row comes back, because at least the inserted
        // banner exists. The total is only required to count that banner.
        Map<String, Object> page = new HashMap<>(Map.of("offset", 0, "pageSize", 1));
        assertEquals(1, bannerAdvDao.search(page).size());
        assertTrue(bannerAdvDao.searchTotal(page) >= 1);
        bannerAdvDao.deleteById(banner.getId());
        assertNull(bannerAdvDao.getById(banner.getId()));

        // Validation runs on the detached copy read before the delete, so it needs no database
        // row. An empty title and a null position each add one message.
        stored.setTitle("");
        stored.setPosition(null);
        assertEquals(Set.of("广告标题不能为空", "广告位置不能为空"), messages(stored));
        // A 101-character title is one character over the limit. Position is set back to a valid
        // value, so only the length message remains.
        stored.setTitle(StringUtils.repeat("a", 101));
        stored.setPosition(AdvPosition.PC_HOME_NEW);
        assertEquals(Set.of("广告标题不能超过100个字符"), messages(stored));
    }

    @Test
    void webSettingKeepsAnOrderedListOfStores() {
        WebSetting setting = new WebSetting();
        setting.setType(WebSettingType.OPTIMIZATION);
        setting.setRemark("picked " + UUID.randomUUID());
        webSettingDao.insert(setting);
        List<WebSettingDetail> details = new ArrayList<>();
        // Seq values 3, 1, 2 are inserted out of order, with store ids 103, 101, 102. Reading them
        // back as 101, 102, 103 shows that findBySettingId orders by seq and not by insertion.
        for (int seq : new int[]{3, 1, 2}) {
            WebSettingDetail detail = new WebSettingDetail();
            // The detail refers to its setting through an object that holds only the id, which is
            // all batchInsert needs for the link.
            detail.setSetting(new WebSetting(setting.getId()));
            detail.setStore(new Store());
            detail.getStore().setId(100L + seq);
            detail.setSeq(seq);
            details.add(detail);
        }
        webSettingDetailDao.batchInsert(details);

        assertEquals(WebSettingType.OPTIMIZATION, webSettingDao.getByType(WebSettingType.OPTIMIZATION).getType());
        List<WebSettingDetail> stored = webSettingDetailDao.findBySettingId(setting.getId());
        assertEquals(List.of(101L, 102L, 103L), stored.stream().map(d -> d.getStore().getId()).collect(Collectors.toList()));
        assertEquals(setting.getId(), stored.get(0).getSetting().getId());

        // Moving the seq-1 detail (store 101) to seq 9 places it after seq 2 and 3. It should
        // therefore be at index 2 of the re-read list.
        WebSettingDetail move = new WebSettingDetail();
        move.setId(stored.get(0).getId());
        move.setSeq(9);
        webSettingDetailDao.update(move);
        assertEquals(101L, webSettingDetailDao.findBySettingId(setting.getId()).get(2).getStore().getId());
        webSettingDetailDao.deleteById(move.getId());
        assertEquals(2, webSettingDetailDao.findBySettingId(setting.getId()).size());
        // Details are removed before the setting itself is deleted.
        webSettingDetailDao.deleteBySettingId(setting.getId());
        assertTrue(webSettingDetailDao.findBySettingId(setting.getId()).isEmpty());

        // This partial update sets only the remark. The following assertion checks that type
        // survives it.
        WebSetting remark = new WebSetting(setting.getId());
        remark.setRemark("changed");
        webSettingDao.update(remark);
        assertEquals("changed", webSettingDao.getById(setting.getId()).getRemark());
        assertEquals(WebSettingType.OPTIMIZATION, webSettingDao.getById(setting.getId()).getType());
        webSettingDao.deleteById(setting.getId());
        assertNull(webSettingDao.getById(setting.getId()));
    }
}
