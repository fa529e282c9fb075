/*
 * Integration tests for the department and platform dictionary services, run against the real
 * Spring context. Departments are inserted open under a shared parent, checked for code and name
 * clashes with one id left out, and switched by id or by parent, with the open list re-read after
 * each change. Platforms check that code and name lookups skip the row whose id the probe carries.
 */
package com.fenletra.service.dict;

import com.fenletra.entity.dict.DictDepartment;
import com.fenletra.entity.dict.DictPlatform;
import com.fenletra.enumeration.StatusEnum;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class DictServicesTest {

    @Autowired
    private DictDepartmentService dictDepartmentService;
    @Autowired
    private DictPlatformService dictPlatformService;

    private DictDepartment department(Long parentId) {
        DictDepartment department = new DictDepartment();
        // The name is built from the random code, so both stay distinct from rows left by earlier
        // runs.
        department.setCode("D" + UUID.randomUUID().toString().substring(0, 8));
        department.setName("部门" + department.getCode());
        department.setParentId(parentId);
        department.setStatus(StatusEnum.OPEN);
        dictDepartmentService.insert(department);
        return department;
    }

    private boolean open(DictDepartment department) {
        // Re-reads the whole open list on every call and matches by id, so each check reflects the
        // latest status change.
        return dictDepartmentService.findAllOpen().stream().anyMatch(d -> d.getId().equals(department.getId()));
    }

    @Test
    void departmentsAreCheckedListedAndSwitchedByIdOrParent() {
        DictDepartment parent = department(null);
        DictDepartment first = department(parent.getId());
        DictDepartment second = department(parent.getId());
        assertEquals(2, dictDepartmentService.findByParentId(parent.getId()).size());

        assertTrue(dictDepartmentService.codeIsExist(first.getCode(), null));
        // The second argument is an id to leave out: with null the row's own code counts as a
        // clash, with its own id it does not.
        assertFalse(dictDepartmentService.codeIsExist(first.getCode(), first.getId()));
        // Leaving out the second department still finds the first under that name, so the check
        // reports a clash.
        assertTrue(dictDepartmentService.nameIsExist(first.getName(), second.getId()));
        assertFalse(dictDepartmentService.nameIsExist(first.getName(), first.getId()));

        assertTrue(open(first));
        dictDepartmentService.changeStatus(first.getId(), StatusEnum.LOCK);
        assertFalse(open(first));
        assertTrue(open(second));
        // Changing by parent touches only the children: both become deleted, including the already
        // locked first one, while the parent itself stays open.
        dictDepartmentService.changeStatusByParent(parent.getId(), StatusEnum.DELETE);
        assertEquals(StatusEnum.DELETE, dictDepartmentService.getById(first.getId()).getStatus());
        assertFalse(open(second));
        assertTrue(open(parent));
    }

    @Test
    void platformLookupsLeaveTheGivenIdOut() {
        DictPlatform platform = new DictPlatform();
        platform.setCode("PF" + UUID.randomUUID().toString().substring(0, 8));
        platform.setName("平台" + platform.getCode());
        dictPlatformService.insert(platform);

        DictPlatform probe = new DictPlatform();
        probe.setCode(platform.getCode());
        probe.setName(platform.getName());
        assertEquals(platform.getId(), dictPlatformService.getByCode(probe).getId());
        assertEquals(platform.getId(), dictPlatformService.getByName(probe).getId());
        // The saved platform carries its own id, so both lookups leave that row out and find
        // nothing; a null probe also gives null.
        assertNull(dictPlatformService.getByCode(platform));
        assertNull(dictPlatformService.getByName(platform));
        assertNull(dictPlatformService.getByCode(null));
    }
}
