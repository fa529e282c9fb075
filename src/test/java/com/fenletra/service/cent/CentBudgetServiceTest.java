/*
 * Integration tests for CentBudgetService against the database. Each test creates its own budgets
 * with random names through the budget helper. The database is shared with other rows, so
 * assertions use lower bounds or filter results down to the ids created in the test.
 */
package com.fenletra.service.cent;

import com.fenletra.entity.cent.BudgetAmt;
import com.fenletra.entity.cent.CentBudget;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class CentBudgetServiceTest {

    @Autowired
    private CentBudgetService centBudgetService;

    /**
     * Inserts immediately. Callers rely on insert filling the generated id into the object they
     * passed.
     */
    private CentBudget budget(boolean useable, int total, int used) {
        CentBudget budget = new CentBudget();
        budget.setName("budget-" + UUID.randomUUID());
        budget.setUseable(useable);
        BudgetAmt amt = new BudgetAmt();
        amt.setTotalCent(total);
        amt.setUsedCent(used);
        budget.setBudgetAmt(amt);
        centBudgetService.insert(budget);
        return budget;
    }

    @Test
    void updateWritesSetFieldsAndNameCheckLeavesOwnIdOut() {
        CentBudget budget = budget(true, 1000, 0);
        CentBudget rename = new CentBudget();
        rename.setId(budget.getId());
        rename.setName(budget.getName() + "-x");
        // The rename carries only an id and a name. The assertions that follow show that update
        // keeps the stored total and useable flag.
        centBudgetService.update(rename);

        CentBudget stored = centBudgetService.getById(budget.getId());
        assertEquals(budget.getName() + "-x", stored.getName());
        assertEquals(1000, stored.getBudgetAmt().getTotalCent());
        assertTrue(stored.getUseable());

        assertTrue(centBudgetService.isExistName(stored.getName(), null));
        // Passing the budget's own id leaves that record out of the check, so an edit that keeps
        // its name is not reported as a duplicate.
        assertFalse(centBudgetService.isExistName(stored.getName(), stored.getId()));
        // A blank name reports that no such name exists.
        assertFalse(centBudgetService.isExistName(" ", null));
    }

    @Test
    void searchPagesAndAPagePastTheTotalIsEmpty() {
        budget(true, 10, 0);
        budget(true, 10, 0);
        PageImpl<CentBudget> first = centBudgetService.search(new HashMap<>(), PageRequest.of(0, 1));
        assertEquals(1, first.getContent().size());
        long total = first.getTotalElements();
        assertTrue(total >= 2);

        // Page index total with size 1 starts one row past the end; for example, total 5 gives
        // rows 0 to 4 and an empty page 5. The total count is still reported for that empty page.
        PageImpl<CentBudget> past = centBudgetService.search(new HashMap<>(), PageRequest.of((int) total, 1));
        assertTrue(past.getContent().isEmpty());
        assertEquals(total, past.getTotalElements());
    }

    @Test
    void increaseAllocatedBudgetAddsToUsedCent() {
        CentBudget budget = budget(true, 1000, 100);
        centBudgetService.increaseAllocatedBudget(budget.getId(), 300);
        // Amounts are added as given: 100 + 300 - 50 + 0 = 350. A negative amount lowers usedCent
        // and zero leaves it unchanged.
        centBudgetService.increaseAllocatedBudget(budget.getId(), -50);
        centBudgetService.increaseAllocatedBudget(budget.getId(), 0);
        assertEquals(350, centBudgetService.getById(budget.getId()).getBudgetAmt().getUsedCent());
    }

    @Test
    void findCentBudgetsFiltersOnlyOnGivenFlags() {
        Long open = budget(true, 100, 10).getId();
        Long spent = budget(true, 100, 100).getId();
        Long closed = budget(false, 100, 0).getId();

        assertEquals(List.of(open), ids(centBudgetService.findCentBudgets(true, true), open, spent, closed));
        assertEquals(List.of(spent), ids(centBudgetService.findCentBudgets(true, false), open, spent, closed));
        assertEquals(List.of(closed), ids(centBudgetService.findCentBudgets(false, null), open, spent, closed));
        assertEquals(List.of(open, spent, closed), ids(centBudgetService.findCentBudgets(null, null), open, spent, closed));
    }

    /**
     * Keeps only this test's ids, in result order, so rows from other tests cannot break equality.
     * The last assertion therefore also expects the ids in creation order.
     */
    private List<Long> ids(List<CentBudget> budgets, Long... mine) {
        List<Long> wanted = List.of(mine);
        return budgets.stream().map(CentBudget::getId).filter(wanted::contains).collect(Collectors.toList());
    }
}
