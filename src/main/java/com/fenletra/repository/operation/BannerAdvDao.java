/*
 * Exposes BannerAdv rows through the inherited CRUD mapper operations, with nothing added.
 */
package com.fenletra.repository.operation;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.operation.BannerAdv;

import org.springframework.stereotype.Repository;

@Repository
public interface BannerAdvDao extends CrudDao<BannerAdv> {
}
