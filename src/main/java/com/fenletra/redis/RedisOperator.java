package com.fenletra.redis;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.ListOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.SetOperations;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.data.redis.core.ZSetOperations;
import org.springframework.stereotype.Component;

/**
 * 主要用来操作redis 数据存储的对象
 */
@Component
public class RedisOperator {

    /**
     * Keys and values are both String, so every typed view below is bound to String and numbers
     * are stored as text.
     */
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    private ValueOperations<String, String> valueOps;
    private ListOperations<String, String> listOps;
    private HashOperations<String, String, Object> hashOps;
    private SetOperations<String, String> setOps;
    private ZSetOperations<String, String> zSetOps;

    /**
     * Runs after injection, because the template is not yet set in the constructor. Until this has
     * run, every operation fails on a null field.
     */
    @PostConstruct
    public void init() {
        valueOps = redisTemplate.opsForValue();
        listOps = redisTemplate.opsForList();
        hashOps = redisTemplate.opsForHash();
        setOps = redisTemplate.opsForSet();
        zSetOps = redisTemplate.opsForZSet();
    }

    public String get(String key) {
        return valueOps.get(key);
    }
    
    /**
     * Null means the key is missing. A value that is not a number gives 0: "abc" yields 0, "42"
     * yields 42.
     */
    public Long getAsLong(String key) {
        String value = valueOps.get(key);
        return value == null ? null : NumberUtils.toLong(value);
    }

    public void set(String key, String value) {
    	valueOps.set(key, value);
    }

    public void set(String key, String value, long timeout, TimeUnit timeUnit) {
        valueOps.set(key, value, timeout, timeUnit);
    }

    //Set if Absent,SETNX
    public Boolean setIfAbsent(String key, String value) {
        // True only when this call wrote the key; an existing value is left untouched.
        return valueOps.setIfAbsent(key, value);
    }

    //Get And Set
    public String getAndSet(String key, String value) {
        return valueOps.getAndSet(key, value);
    }

    /**
     * 对key的值做加1操作,返回新的值
     *
     * @param key
     * @return
     */
    public Long incr(String key) {
        // A missing key counts as 0, so the first call returns 1. Redis rejects a value that is
        // not an integer.
        return valueOps.increment(key, 1L);
    }

    /**
     * 加上increment
     *
     * @param key
     * @param increment
     * @return
     */
    public Long incrBy(String key, long increment) {
        return valueOps.increment(key, increment);
    }

    /**
     * List操作 LPUSH
     *
     * @param key
     * @param value
     */
    public void lpush(String key, String value) {
    	listOps.leftPush(key, value);
    }

    /**
     * List操作 LPOP
     *
     * @param key
     * @return
     */
    public String lpop(String key) {
        // Returns null when the list is empty or the key is missing.
        return listOps.leftPop(key);
    }

    /**
     * List操作 LPUSHALL
     *
     * @param key
     * @param values
     */
    public void lpushAll(String key, String... values) {
    	// Each value is pushed onto the head in turn, so pushing a, b, c leaves the list as c, b,
    	// a.
    	listOps.leftPushAll(key, values);
    }

    /**
     * List操作 RPUSH
     *
     * @param key
     * @param value
     */
    public void rpush(String key, String value) {
    	listOps.rightPush(key, value);
    }

    /**
     * List操作 RPOP
     *
     * @param key
     * @return
     */
    public String rpop(String key) {
        return listOps.rightPop(key);
    }

    /**
     * List操作 RPUSHALL
     *
     * @param key
     * @param values
     */
    public void rpushAll(String key, String... values) {
    	listOps.rightPushAll(key, values);
    }

    /**
     * List操作 empty list
     *
     * @param key
     */
    public void clearList(String key) {
    	//ltrim start > end ,produce empty collection
    	listOps.trim(key, 1, 0);
    }

    /**
     * List操作 获取list中所有item
     *
     * @param key
     */
    public List<String> getListAllItems(String key) {
        // -1 is the last index, so this returns the whole list, or an empty list for a missing
        // key.
        return listOps.range(key, 0, -1);
    }

    /**
     * List操作  获取list size
     *
     * @param key
     */
    public Long llen(String key) {
        return listOps.size(key);
    }
    
    /**
     * Hash操作 hget
     *
     * @param key
     */
    public Object hget(String key, String hashKey) {
        return hashOps.get(key, hashKey);
    }
    
    /**
     * Hash操作 hget
     *
     * @param key
     */
    public String hgetAsString(String key, String hashKey) {
        Object hashValue = hashOps.get(key, hashKey);
        // Hash values are Object, so any stored type is turned into text here.
        return hashValue == null ? null : hashValue.toString();
    }
    
    /**
     * Hash操作 hget
     *
     * @param key
     */
    public Long hgetAsLong(String key, String hashKey) {
        Object hashValue = hashOps.get(key, hashKey);
        // Missing field gives null; text that is not a number gives 0, as in getAsLong.
        return hashValue == null ? null : NumberUtils.toLong(hashValue.toString());
    }

    /**
     * Hash操作
     *
     * @param key
     * @param hashKey
     */
    public void hset(String key, String hashKey, Object hashValue) {
        hashOps.put(key, hashKey, hashValue);
    }
    
    /**
     * hash操作
     *
     * @param key
     * @param map
     */
    public void hsetAll(String key, Map<String, Object> map) {
        hashOps.putAll(key, map);
    }

    /**
     * hash操作
     *
     * @param key
     * @return
     */
    public Map<String, Object> hgetAll(String key) {
        return hashOps.entries(key);
    }

    /**
     * key是否存在
     *
     * @param key
     * @return
     */
    public Boolean hasKey(String key) {
        return redisTemplate.hasKey(key);
    }

    /**
     * 删除key
     *
     * @param key
     */
    public void deleteKey(String key) {
        // Deleting a key that does not exist is harmless.
        redisTemplate.delete(key);
    }

    /**
     * 删除多个key
     *
     * @param keys
     */
    public void deleteKeys(Collection<String> keys) {
        redisTemplate.delete(keys);
    }

    /**
     * timeout后过期
     *
     * @param key
     * @param timeout
     * @param timeUnit
     */
    public void expire(String key, long timeout, TimeUnit timeUnit) {
        // Replaces any expiry the key already has.
        redisTemplate.expire(key, timeout, timeUnit);
    }
    
    /**
     * 在date时过期
     *
     * @param key
     * @param date
     */
    public void expireAt(String key, Date date) {
        redisTemplate.expireAt(key ,date);
    }
}
