/*
 * Persistence interface for suppliers, adding lookups by code, by name and by a list of ids to the
 * inherited CRUD operations.
 */
package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.Supplier;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SupplierDao extends CrudDao<Supplier> {

    Supplier getByCode(Supplier entity);

    Supplier getByName(Supplier entity);

    List<Supplier> findByIdIn(List<Long> idList);
}
