/*
 * Integration tests for SupplierService that save a supplier through saveOrUpdate and read it back
 * by id, name, code and a batch of ids. The supplier helper only builds an unsaved object, so
 * probes holding just a code or just a name can be passed to the lookup methods.
 */
package com.fenletra.service.merchant;

import com.fenletra.entity.merchant.Supplier;
import com.fenletra.enumeration.StatusEnum;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class SupplierServiceTest {

    @Autowired
    private SupplierService supplierService;

    private Supplier supplier(String code, String name) {
        Supplier supplier = new Supplier();
        supplier.setCode(code);
        supplier.setName(name);
        return supplier;
    }

    @Test
    void saveOrUpdateStoresOpenSupplierWithPinyinAndLooksItUp() {
        String unique = UUID.randomUUID().toString().substring(0, 8);
        Supplier supplier = supplier("S" + unique, "上海果蔬" + unique);
        supplierService.saveOrUpdate(supplier);

        Supplier stored = supplierService.getById(supplier.getId());
        assertEquals(StatusEnum.OPEN, stored.getStatus());
        // A new supplier is stored open, and its pinyin initial gives one letter per Chinese
        // character of the name, with the random suffix kept as it is.
        assertEquals("shgs" + unique, stored.getPinyinInitial());

        assertEquals(supplier.getId(), supplierService.getByName(supplier(null, supplier.getName())).getId());
        assertTrue(supplierService.isCodeExist(supplier("S" + unique, null)));
        // The -1 id matches no row and is left out of the map rather than mapped to null, so only
        // one entry remains.
        Map<Long, Supplier> byId = supplierService.findSupplierIdKeyMap(Arrays.asList(supplier.getId(), -1L));
        assertEquals(1, byId.size());
        assertEquals(supplier.getCode(), byId.get(supplier.getId()).getCode());

        // a rename recomputes the pinyin initial; the supplier's own code does not clash with itself
        stored.setName("广州" + unique);
        supplierService.saveOrUpdate(stored);
        assertEquals("gz" + unique, supplierService.getById(supplier.getId()).getPinyinInitial());
        assertFalse(supplierService.isCodeExist(stored));
    }

    @Test
    void blankCodeOrNameFindsNothing() {
        // A blank code is reported as absent and an empty name finds no supplier; a null id list
        // yields an empty map.
        assertFalse(supplierService.isCodeExist(supplier(" ", "x")));
        assertNull(supplierService.getByName(supplier("x", "")));
        assertTrue(supplierService.findSupplierIdKeyMap(null).isEmpty());
    }
}
