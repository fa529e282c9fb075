package com.fenletra.repository.order;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.order.SalesOrderItem;

/**
 * 订单内容项 dao
 */
public interface SalesOrderItemDao extends CrudDao<SalesOrderItem> {
}
