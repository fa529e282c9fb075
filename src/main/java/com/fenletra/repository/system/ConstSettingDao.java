/*
 * Exposes ConstSetting rows through the inherited CRUD mapper operations, adding no methods.
 */
package com.fenletra.repository.system;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.system.ConstSetting;

import org.springframework.stereotype.Repository;

@Repository
public interface ConstSettingDao extends CrudDao<ConstSetting> {
}
