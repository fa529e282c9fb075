/*
 * Spring Boot integration tests that save dictionary plans through the real DictPlanService and
 * read them back by id, code, name, type and status, and through paged search. The plan helper
 * both builds and saves a row, and its random eight-character suffix keeps code and name distinct
 * from rows left in the shared database.
 */
package com.fenletra.service.dict;

import com.fenletra.entity.dict.DictPlan;

import java.util.HashMap;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class DictPlanServiceTest {

    @Autowired
    private DictPlanService dictPlanService;

    private DictPlan plan(int planType) {
        DictPlan plan = new DictPlan();
        String unique = UUID.randomUUID().toString().substring(0, 8);
        plan.setCode("Dp" + unique);
        plan.setName("Plan Name " + unique);
        plan.setPlanType(planType);
        plan.setStatus(DictPlan.Status.open);
        dictPlanService.save(plan);
        return plan;
    }

    @Test
    void saveAndUpdateEvictTheCachedListForTheLookups() {
        // Taking the nano clock modulo a million and adding 100 gives a type like 456889 for
        // 123456789, so the type counts below should see only the two plans made here.
        int planType = (int) (System.nanoTime() % 1000000) + 100;
        plan(planType);
        assertFalse(dictPlanService.findAll().isEmpty());
        DictPlan plan = plan(planType);

        assertEquals(plan.getCode(), dictPlanService.getById(plan.getId()).getCode());
        // Code and name lookups are expected to ignore case: the saved code starts with "Dp", yet
        // its upper- and lower-case forms still match the row.
        assertEquals(plan.getId(), dictPlanService.getDictPlanByCode(plan.getCode().toUpperCase()).getId());
        assertTrue(dictPlanService.isExistCode(plan.getCode().toLowerCase()));
        assertTrue(dictPlanService.isExistName(plan.getName().toUpperCase()));
        assertFalse(dictPlanService.isExistName(" "));
        assertNull(dictPlanService.getById(0L));

        // Only id and status are set on this update object; the name check below expects fields
        // left null not to overwrite stored values.
        DictPlan lock = new DictPlan();
        lock.setId(plan.getId());
        lock.setStatus(DictPlan.Status.lock);
        dictPlanService.update(lock);
        assertEquals(DictPlan.Status.lock, dictPlanService.getDictPlanByCode(plan.getCode()).getStatus());
        assertEquals(plan.getName(), dictPlanService.getById(plan.getId()).getName());
        assertEquals(1, dictPlanService.findByTypeAndStatus(planType, DictPlan.Status.open).size());
        assertEquals(1, dictPlanService.findByTypeAndStatus(planType, DictPlan.Status.lock).size());
        // A null status applies no status filter, so both the open and the locked plan are
        // counted.
        assertEquals(2, dictPlanService.findByTypeAndStatus(planType, null).size());
    }

    @Test
    void searchPagesAndAPagePastTheTotalIsEmpty() {
        plan(1);
        Page<DictPlan> first = dictPlanService.search(null, PageRequest.of(0, 1));
        assertEquals(1, first.getContent().size());
        // Asking for a page index equal to the total with size 1 lands one past the last row, so 5
        // rows leave page 5 empty; a null filter and an empty map are both accepted, and the total
        // stays the same.
        Page<DictPlan> past = dictPlanService.search(new HashMap<>(), PageRequest.of((int) first.getTotalElements(), 1));
        assertTrue(past.getContent().isEmpty());
        assertEquals(first.getTotalElements(), past.getTotalElements());
    }
}
