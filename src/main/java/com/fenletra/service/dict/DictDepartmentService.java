/*
 * Department dictionary operations that pass straight to the department DAO inherited from
 * CrudService. The only logic added here turns the DAO's single-row duplicate lookups into
 * booleans.
 */
package com.fenletra.service.dict;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.dict.DictDepartment;
import com.fenletra.enumeration.StatusEnum;
import com.fenletra.repository.dict.DictDepartmentDao;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DictDepartmentService extends CrudService<DictDepartmentDao, DictDepartment> {

    public List<DictDepartment> findByParentId(Long pid) {
        return entityDao.findByParentId(pid);
    }

    /**
     * Returns true when the DAO finds any row for this code and id, and false when it returns
     * null. The DAO query decides how the id is used.
     */
    public Boolean codeIsExist(String code, Long id) {
        DictDepartment dictDepartment = entityDao.codeIsExist(code, id);
        if (dictDepartment == null) {
            return false;
        } else {
            return true;
        }
    }

    public Boolean nameIsExist(String name, Long id) {
        DictDepartment dictDepartment = entityDao.nameIsExist(name, id);
        if (dictDepartment == null) {
            return false;
        } else {
            return true;
        }
    }

    public List<DictDepartment> findAllOpen() {
        return entityDao.findAllOpen();
    }

    public void changeStatus(Long id, StatusEnum status){
        entityDao.changeStatus(id,status);
    }

    /**
     * Applies the status to rows selected by parent id. The DAO decides whether the parent row
     * itself changes.
     */
    public void changeStatusByParent(Long pid, StatusEnum status){
        entityDao.changeStatusByParent(pid,status);
    }

}
