/*
 * Checks the reply codes and messages of StatusDto and MutipleStatusDto, and how
 * MutipleStatusDto.append merges keyed values. Also checks that ExecutionContext keeps its login
 * user per thread.
 */
package com.fenletra.dto;

import com.fenletra.entity.system.AdminUser;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class StatusDtoTest {

    @Test
    void statusRepliesCarryCodeMessageAndKeptValues() {
        assertEquals("1", StatusDto.buildSuccess().getCode());
        StatusDto<Object> failure = StatusDto.buildFailure("编码已存在");
        assertEquals("编码已存在", failure.getMessage());
        assertEquals("0", failure.getCode());

        // Appending a null value adds nothing, so data stays null until a non-null value arrives.
        MutipleStatusDto reply = MutipleStatusDto.buildMutipleSuccess("saved").append("skipped", null);
        assertEquals("1", reply.getCode());
        assertNull(reply.getData());
        // A repeated key keeps the last non-null value: id ends as 2, while name keeps "a" because
        // the later null is ignored.
        reply.append("id", 1L).append("id", 2L).append("name", "a").append("name", null);
        assertEquals(Map.of("id", 2L, "name", "a"), reply.getData());
        assertEquals("9", MutipleStatusDto.buildMutipleWithCode("9", "x").getCode());
        assertEquals("Success!", MutipleStatusDto.buildMutipleSuccess().getMessage());
    }

    @Test
    void executionContextKeepsOneLoginUserPerThreadUntilRemoved() throws Exception {
        ExecutionContext.set(new ExecutionContext(new AdminUser(5L)));
        assertEquals(5L, ExecutionContext.getLoginUser().getId());
        // supplyAsync runs on a pool thread, which sees no context set, showing the value is held
        // per thread.
        assertNull(CompletableFuture.supplyAsync(ExecutionContext::getLoginUser).get());
        ExecutionContext.remove();
        assertNull(ExecutionContext.getLoginUser());
        assertNull(ExecutionContext.get());
    }
}
