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

CREATE TABLE IF NOT EXISTS catalog (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128) NOT NULL
);

CREATE TABLE IF NOT EXISTS sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS store (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    pinyin_initial VARCHAR(128),
    cooperate_status VARCHAR(16),
    status VARCHAR(16)
);

CREATE TABLE IF NOT EXISTS coupon (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    face_value_cash DECIMAL(12, 2),
    image_path VARCHAR(255),
    status VARCHAR(16)
);

CREATE TABLE IF NOT EXISTS coupon_area (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    coupon_id BIGINT NOT NULL,
    area_code VARCHAR(32) NOT NULL
);

CREATE TABLE IF NOT EXISTS coupon_catalog (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    coupon_id BIGINT NOT NULL,
    catalog_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS coupon_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    coupon_id BIGINT NOT NULL,
    sku_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS coupon_store (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    coupon_id BIGINT NOT NULL,
    store_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS coupon_actives (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    status VARCHAR(16),
    budget_total DECIMAL(14, 2),
    budget_used DECIMAL(14, 2),
    create_user_id BIGINT,
    update_user_id BIGINT
);

CREATE TABLE IF NOT EXISTS coupon_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    group_code VARCHAR(64),
    putin_type VARCHAR(16),
    total_count BIGINT,
    used_count BIGINT,
    used_budget DECIMAL(14, 2),
    status VARCHAR(16),
    receive_count BIGINT,
    approver VARCHAR(64),
    approval_time DATETIME,
    promotion_word VARCHAR(255),
    need_param VARCHAR(8),
    create_user_id BIGINT,
    update_user_id BIGINT
);

CREATE TABLE IF NOT EXISTS coupon_group_sub (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    coupon_group_id BIGINT NOT NULL,
    coupon_id BIGINT NOT NULL,
    coupon_actives_id BIGINT,
    coupon_count BIGINT,
    expired_type VARCHAR(16),
    effective_date DATETIME,
    expired_date DATETIME,
    effective_days BIGINT
);

CREATE TABLE IF NOT EXISTS merchant (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128) NOT NULL
);

CREATE TABLE IF NOT EXISTS sku_meta (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    product_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS sku_price (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_id BIGINT NOT NULL,
    price DECIMAL(12, 2),
    price_start_date DATETIME
);

CREATE TABLE IF NOT EXISTS evaluate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    store_id BIGINT NOT NULL,
    star INT,
    content VARCHAR(1000),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS attachment (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    attach_type VARCHAR(16),
    target_id BIGINT,
    url VARCHAR(255),
    is_primary TINYINT(1)
);

CREATE TABLE IF NOT EXISTS dict_department (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    parent_id BIGINT,
    status VARCHAR(16)
);

CREATE TABLE IF NOT EXISTS dict_platform (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL
);

CREATE TABLE IF NOT EXISTS banner_adv (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    position VARCHAR(64) NOT NULL,
    title VARCHAR(100) NOT NULL,
    adv_word VARCHAR(255),
    img_url VARCHAR(255),
    link_url VARCHAR(255),
    display_order INT,
    visible TINYINT(1),
    bg_color VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS web_setting (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    type VARCHAR(32) NOT NULL,
    remark VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS web_setting_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    setting_id BIGINT NOT NULL,
    store_id BIGINT NOT NULL,
    seq INT
);
