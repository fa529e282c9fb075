/*
 * Looks up attachments by attachment type, target id and primary flag, passing all three unchanged
 * to the DAO; other CRUD operations come from the inherited base service.
 */
package com.fenletra.service.attach;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.attach.Attachment;
import com.fenletra.enumeration.AttachTypeEnum;
import com.fenletra.repository.attch.AttachmentDao;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class AttachmentService extends CrudService<AttachmentDao, Attachment> {

    public List<Attachment> findByTargetId(AttachTypeEnum attachType, Long targetId, Boolean isPrimary){
        return entityDao.findByTargetId(attachType,targetId,isPrimary);
    }

}
