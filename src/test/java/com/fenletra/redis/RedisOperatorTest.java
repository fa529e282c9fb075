/*
 * Integration tests against a running Redis through the RedisOperator bean, covering strings,
 * counters, expiry, lists and hashes. Every key goes through key(), which puts it under a random
 * per-instance prefix and records it. The recorded keys are deleted after each test, so runs do
 * not see each other's data.
 */
package com.fenletra.redis;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class RedisOperatorTest {

    @Autowired
    private RedisOperator redisOperator;

    /**
     * JUnit makes a new instance per test method, so each test gets its own UUID prefix and key
     * list.
     */
    private final String prefix = "fenletra-test:" + UUID.randomUUID() + ":";
    private final List<String> keys = new ArrayList<>();

    private String key(String name) {
        keys.add(prefix + name);
        return prefix + name;
    }

    @AfterEach
    void removeKeys() {
        redisOperator.deleteKeys(keys);
    }

    @Test
    void valuesCountersAndExpiry() throws InterruptedException {
        String value = key("value");
        redisOperator.set(value, "a");
        assertFalse(redisOperator.setIfAbsent(value, "b"));
        assertEquals("a", redisOperator.getAndSet(value, "42"));
        assertEquals(42L, redisOperator.getAsLong(value));
        redisOperator.set(value, "abc");
        // Values that are not numbers read as 0 through getAsLong, while a missing key reads as
        // null, so 0 and absent can be told apart.
        assertEquals(0L, redisOperator.getAsLong(value));
        assertNull(redisOperator.getAsLong(key("missing")));
        assertTrue(redisOperator.setIfAbsent(key("fresh"), "x"));

        String counter = key("counter");
        // incr on a missing key starts from 0, giving 1; incrBy 10 then gives 11, stored as the
        // string "11".
        assertEquals(1L, redisOperator.incr(counter));
        assertEquals(11L, redisOperator.incrBy(counter, 10));
        assertEquals("11", redisOperator.get(counter));

        String shortLived = key("short");
        redisOperator.set(shortLived, "x", 100, TimeUnit.MILLISECONDS);
        String expiring = key("expiring");
        redisOperator.set(expiring, "x");
        redisOperator.expire(expiring, 100, TimeUnit.MILLISECONDS);
        String expiringAt = key("expiringAt");
        redisOperator.set(expiringAt, "x");
        redisOperator.expireAt(expiringAt, new Date(System.currentTimeMillis() + 1000));
        assertTrue(redisOperator.hasKey(shortLived));
        // Sleeps 1.5 seconds, past all three expiries: 100 ms via set, 100 ms via expire, and 1000
        // ms via expireAt.
        Thread.sleep(1500);
        assertFalse(redisOperator.hasKey(shortLived));
        assertFalse(redisOperator.hasKey(expiring));
        assertFalse(redisOperator.hasKey(expiringAt));

        redisOperator.deleteKey(counter);
        assertFalse(redisOperator.hasKey(counter));
    }

    @Test
    void listsAndHashes() {
        String list = key("list");
        redisOperator.lpushAll(list, "a", "b");
        redisOperator.lpush(list, "c");
        redisOperator.rpush(list, "d");
        redisOperator.rpushAll(list, "e", "f");
        // lpushAll puts a then b at the head, giving b, a; lpush c gives c, b, a; the right pushes
        // then append d, e, f.
        assertEquals(List.of("c", "b", "a", "d", "e", "f"), redisOperator.getListAllItems(list));
        assertEquals("c", redisOperator.lpop(list));
        assertEquals("f", redisOperator.rpop(list));
        assertEquals(4L, redisOperator.llen(list));
        redisOperator.clearList(list);
        assertEquals(0L, redisOperator.llen(list));
        assertNull(redisOperator.lpop(list));

        String hash = key("hash");
        redisOperator.hset(hash, "count", "7");
        redisOperator.hsetAll(hash, Map.of("name", "shop", "note", "n/a"));
        assertEquals("7", redisOperator.hget(hash, "count"));
        assertEquals("shop", redisOperator.hgetAsString(hash, "name"));
        assertEquals(7L, redisOperator.hgetAsLong(hash, "count"));
        // Hash fields read like the plain values: "n/a" reads as 0, and a missing field reads as
        // null.
        assertEquals(0L, redisOperator.hgetAsLong(hash, "note"));
        assertNull(redisOperator.hgetAsLong(hash, "missing"));
        assertEquals(Map.of("count", "7", "name", "shop", "note", "n/a"), redisOperator.hgetAll(hash));
    }
}
