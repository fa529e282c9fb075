/*
 * Starts the Spring application, saves two suppliers through SupplierService.saveOrUpdate, then
 * reads the first back by name and the second through the id-keyed map from findSupplierIdKeyMap,
 * printing one line per result. The context is closed when main returns.
 */
package com.fenletra;

import com.fenletra.entity.merchant.Supplier;
import com.fenletra.service.merchant.SupplierService;

import java.util.Arrays;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：保存两个供应商，再从 MariaDB 读回
 */
public class Example {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(Application.class, args)) {
            SupplierService supplierService = context.getBean(SupplierService.class);
            // Appending the current millisecond count keeps each run's codes and names apart from
            // those of earlier runs.
            String suffix = String.valueOf(System.currentTimeMillis());
            Supplier first = new Supplier();
            first.setCode("SUP-A-" + suffix);
            first.setName("北京鲜果供应" + suffix);
            Supplier second = new Supplier();
            second.setCode("SUP-B-" + suffix);
            second.setName("Green Farm " + suffix);
            supplierService.saveOrUpdate(first);
            supplierService.saveOrUpdate(second);

            Supplier byName = new Supplier();
            byName.setName(first.getName());
            // pinyinInitial and status are never set here, so the printed values are whatever the
            // service returns.
            for (Supplier s : Arrays.asList(supplierService.getByName(byName),
                    supplierService.findSupplierIdKeyMap(Arrays.asList(second.getId())).get(second.getId()))) {
                System.out.println(s.getCode() + " | " + s.getName() + " | " + s.getPinyinInitial() + " | " + s.getStatus());
            }
        }
    }
}
