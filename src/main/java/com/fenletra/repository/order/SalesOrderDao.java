package com.fenletra.repository.order;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.order.SalesOrder;

/**
 * 订单 dao
 */
public interface SalesOrderDao extends CrudDao<SalesOrder> {
}
