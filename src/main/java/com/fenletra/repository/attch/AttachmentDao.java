package com.fenletra.repository.attch;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.attach.Attachment;
import com.fenletra.enumeration.AttachTypeEnum;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 附件管理DAO接口
 */
@Repository
public interface AttachmentDao extends CrudDao<Attachment> {

    /**
     * 获得某个目标的附件集合
     *
     * @param attachType 附件类型
     * @param targetId   目标ID
     * @param isPrimary  是否主要图片
     * @return
     */
    List<Attachment> findByTargetId(@Param("attachType") AttachTypeEnum attachType, @Param("targetId") Long targetId,
                                    @Param("isPrimary") Boolean isPrimary);

}
