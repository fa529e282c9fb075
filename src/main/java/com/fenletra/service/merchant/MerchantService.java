/*
 * Merchant service on CrudService that adds a name lookup. The lookup returns null for a null
 * merchant and otherwise passes the whole merchant to the DAO.
 */
package com.fenletra.service.merchant;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.merchant.Merchant;
import com.fenletra.repository.merchant.MerchantDao;

import org.springframework.stereotype.Service;

@Service
public class MerchantService extends CrudService<MerchantDao, Merchant> {


    public Merchant getByName(Merchant merchant){
        if(merchant == null){
            return null;
        }
        return entityDao.getByName(merchant);
    }
}
