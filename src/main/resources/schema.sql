CREATE TABLE IF NOT EXISTS supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    pinyin_initial VARCHAR(128),
    status VARCHAR(16)
);

CREATE TABLE IF NOT EXISTS cent_budget (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128) NOT NULL,
    useable TINYINT(1),
    total_cent INT,
    used_cent INT
);

CREATE TABLE IF NOT EXISTS cent_rule (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    state TINYINT(1)
);

CREATE TABLE IF NOT EXISTS dict_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_type INT NOT NULL,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    abstract_name VARCHAR(255),
    security_key VARCHAR(128),
    send_sms TINYINT(1),
    status VARCHAR(16),
    plan_start_date DATE,
    plan_end_date DATE
);

CREATE TABLE IF NOT EXISTS plan_rule (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_id BIGINT,
    budget_id BIGINT,
    rule_id BIGINT,
    start_date DATE,
    end_date DATE,
    sub_total_cent INT,
    sub_used_cent INT,
    expire_way VARCHAR(32),
    expire_date DATE,
    delay_days INT,
    can_use TINYINT(1)
);

CREATE TABLE IF NOT EXISTS limit_plan_rule (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_rule_id BIGINT,
    type VARCHAR(16),
    frequency_name VARCHAR(16),
    `value` INT
);
