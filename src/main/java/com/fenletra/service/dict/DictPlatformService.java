/*
 * Platform dictionary service on CrudService whose two lookups pass a platform's code or name
 * together with its id to the DAO. A null platform yields null without any query.
 */
package com.fenletra.service.dict;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.dict.DictPlatform;
import com.fenletra.repository.dict.DictPlatformDao;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class DictPlatformService extends CrudService<DictPlatformDao, DictPlatform> {

    /**
     * The platform's id travels with the code, so the DAO query receives both values.
     */
    public DictPlatform getByCode(DictPlatform platform){
        Optional<DictPlatform> opt = Optional.ofNullable(platform);
        if (opt.isPresent()){
            return entityDao.getByCode(platform.getCode(),platform.getId());
        }else {
            return null;
        }
    }

    public DictPlatform getByName(DictPlatform platform){
        Optional<DictPlatform> opt = Optional.ofNullable(platform);
        if (opt.isPresent()){
            return entityDao.getByName(platform.getName(),platform.getId());
        }else {
            return null;
        }
    }
}
