-- Source of src/main/res/raw/health, the local database that AppContext copies to health.db at
-- first start (HealthSqliteHealper's ORMLite tables: Disease, Medicine, ModularClick).
-- Make it with: sqlite3 src/main/res/raw/health < src/main/sql/health.sql
-- letter: the name's pinyin (the lists are ordered by it); frist_letter: its first letter, shown
-- as the group header; letter_id: that letter's place in the alphabet (A = 1). disease_id and
-- medicine_id are the server's ids (stubs/server/data/disease.json).
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');

CREATE TABLE `Disease` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `disease_id` BIGINT, `disease_name` VARCHAR,
    `letter` VARCHAR, `letter_id` INTEGER, `frist_letter` VARCHAR);
CREATE INDEX `Disease_disease_id_idx` ON `Disease` (`disease_id`);
INSERT INTO `Disease` (`disease_id`, `disease_name`, `letter`, `letter_id`, `frist_letter`) VALUES
    (433, '白内障', 'baineizhang', 2, 'B'),
    (641, '感冒', 'ganmao', 7, 'G'),
    (124, '高血压', 'gaoxueya', 7, 'G'),
    (415, '颈椎病', 'jingzhuibing', 10, 'J'),
    (92, '急性阑尾炎', 'jixinglanweiyan', 10, 'J'),
    (104, '慢性胃炎', 'manxingweiyan', 13, 'M'),
    (854, '贫血', 'pinxue', 16, 'P'),
    (477, '青光眼', 'qingguangyan', 17, 'Q'),
    (213, '糖尿病', 'tangniaobing', 20, 'T'),
    (839, '痔疮', 'zhichuang', 26, 'Z');

CREATE TABLE `Medicine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `medicine_id` BIGINT, `medicine_name` VARCHAR,
    `letter` VARCHAR, `letter_id` INTEGER, `frist_letter` VARCHAR);
CREATE INDEX `Medicine_medicine_id_idx` ON `Medicine` (`medicine_id`);
INSERT INTO `Medicine` (`medicine_id`, `medicine_name`, `letter`, `letter_id`, `frist_letter`) VALUES
    (2001, '阿莫西林胶囊', 'amoxilinjiaonang', 1, 'A'),
    (2002, '板蓝根颗粒', 'banlangenkeli', 2, 'B'),
    (2003, '布洛芬缓释胶囊', 'buluofenhuanshijiaonang', 2, 'B'),
    (2004, '对乙酰氨基酚片', 'duiyixiananjifenpian', 4, 'D'),
    (2005, '头孢克肟分散片', 'toubaokewofensanpian', 20, 'T'),
    (2006, '维生素C片', 'weishengsucpian', 23, 'W');

CREATE TABLE `ModularClick` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `api_date` VARCHAR, `api_name` VARCHAR,
    `api_name_id` VARCHAR, `count` BIGINT);
