-- Schema of the school register (003_oracle): one table per entity, its columns the entity's attributes
-- (the attribute name in lower case with underscores: OmAzonosito -> om_azonosito).
-- Entities that are a second view of a table (ElBizonyitvany1, Osztaly1, TargyakUj) share it.
SET client_min_messages = warning;


DROP TABLE IF EXISTS diakok CASCADE;
CREATE TABLE diakok (
  id varchar(4000),
  nev varchar(4000),
  statusz varchar(4000),
  szemelyes_adatok varchar(4000),
  suli varchar(4000),
  evfolyam varchar(4000),
  osztaly varchar(4000),
  diak_targy varchar(4000),
  szakkor varchar(4000),
  megjegyzes varchar(4000),
  jelszo varchar(4000),
  om_azonosito numeric,
  suli_id numeric
);

DROP TABLE IF EXISTS dolgozok CASCADE;
CREATE TABLE dolgozok (
  id varchar(4000),
  nev varchar(4000),
  beosztas varchar(4000),
  szemelyes_adatok varchar(4000),
  suli varchar(4000),
  szerzodes varchar(4000),
  elerhetoseg varchar(4000),
  fogadoora varchar(4000),
  megjegyzes varchar(4000),
  jelszo varchar(4000),
  suli_id numeric
);

DROP TABLE IF EXISTS el_bizonyitvany CASCADE;
CREATE TABLE el_bizonyitvany (
  id varchar(4000),
  diak varchar(4000),
  evfolyam varchar(4000),
  targy varchar(4000),
  jegy numeric,
  datum timestamp,
  tanar varchar(4000),
  osztaly varchar(4000),
  oszifo varchar(4000),
  igazolt_hiany numeric,
  igazolatlan_hiany numeric,
  info varchar(4000),
  megjegyzes varchar(4000),
  diak_id numeric,
  diak_nev varchar(4000),
  minosites varchar(4000),
  tanar_nev varchar(4000),
  oszifo_nev varchar(4000),
  targy_nev varchar(4000),
  ora varchar(4000),
  feleves varchar(4000),
  eves varchar(4000),
  suli_id numeric,
  osztalyzat numeric
);

DROP TABLE IF EXISTS iskola CASCADE;
CREATE TABLE iskola (
  nev varchar(4000),
  cim varchar(4000),
  igazgato varchar(4000),
  elerhetoseg varchar(4000),
  info varchar(4000),
  megjegyzes varchar(4000),
  om_azonosito numeric
);

DROP TABLE IF EXISTS diak_info CASCADE;
CREATE TABLE diak_info (
  diak varchar(4000),
  minosites varchar(4000),
  evfolyam varchar(4000),
  datum timestamp,
  ora varchar(4000),
  ertek varchar(4000),
  tanar varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS diak_targyak CASCADE;
CREATE TABLE diak_targyak (
  id varchar(4000),
  targy varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS ora CASCADE;
CREATE TABLE ora (
  datum timestamp,
  ora varchar(4000),
  tanar varchar(4000),
  helyetesito varchar(4000),
  terem varchar(4000),
  targy numeric,
  osztaly1 varchar(4000),
  osztaly2 varchar(4000),
  suli_id numeric,
  megjegyzes varchar(4000),
  tanar_nev varchar(4000),
  helyetesito_nev varchar(4000),
  targy_nev varchar(4000)
);

DROP TABLE IF EXISTS oszt_targyak CASCADE;
CREATE TABLE oszt_targyak (
  id varchar(4000),
  targy varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS osztaly CASCADE;
CREATE TABLE osztaly (
  id varchar(4000),
  suli_id numeric,
  oszifo varchar(4000),
  oszt_targyak varchar(4000),
  terem varchar(4000),
  megjegyzes varchar(4000),
  oszifo_nev varchar(4000)
);

DROP TABLE IF EXISTS osztalyzat CASCADE;
CREATE TABLE osztalyzat (
  id numeric,
  diak_id numeric,
  targy numeric,
  jegy numeric,
  datum timestamp,
  ora varchar(4000),
  tanar varchar(4000),
  feleves varchar(4000),
  eves varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS szakkor CASCADE;
CREATE TABLE szakkor (
  id varchar(4000),
  idopont varchar(4000),
  tanar varchar(4000),
  tanar_nev varchar(4000),
  tema varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS targyak CASCADE;
CREATE TABLE targyak (
  id varchar(4000),
  nev varchar(4000),
  tanar varchar(4000),
  tanar_nev varchar(4000),
  helyetesito varchar(4000),
  helyetesito_nev varchar(4000),
  leiras varchar(4000),
  megjegyzes varchar(4000),
  suli_id numeric,
  evfolyam_osztaly varchar(4000)
);

DROP TABLE IF EXISTS vizsga CASCADE;
CREATE TABLE vizsga (
  datum timestamp,
  diak_id numeric,
  targy numeric,
  bizottsag varchar(4000),
  jegy numeric,
  megjegyzes varchar(4000),
  diak_nev varchar(4000),
  targy_nev varchar(4000),
  info varchar(4000)
);

DROP TABLE IF EXISTS diakok_temp CASCADE;
CREATE TABLE diakok_temp (
  om_azonosito numeric,
  nev varchar(4000),
  statusz varchar(4000),
  szemelyes_adatok varchar(4000),
  jelszo varchar(4000),
  suli_id numeric,
  evfolyam varchar(4000),
  osztaly varchar(4000),
  diak_targy varchar(4000),
  szakkor varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS el_bizonyitvany_archiv CASCADE;
CREATE TABLE el_bizonyitvany_archiv (
  diak_id numeric,
  diak_nev varchar(4000),
  evfolyam varchar(4000),
  minosites varchar(4000),
  tanar varchar(4000),
  tanar_nev varchar(4000),
  osztaly varchar(4000),
  oszifo varchar(4000),
  oszifo_nev varchar(4000),
  targy varchar(4000),
  targy_nev varchar(4000),
  jegy numeric,
  datum timestamp,
  ora varchar(4000),
  feleves varchar(4000),
  eves varchar(4000),
  igazolt_hiany numeric,
  igazolatlan_hiany numeric,
  info varchar(4000),
  suli_id numeric,
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS el_bizonyitvany_temp CASCADE;
CREATE TABLE el_bizonyitvany_temp (
  diak_id numeric,
  diak_nev varchar(4000),
  evfolyam varchar(4000),
  minosites varchar(4000),
  tanar varchar(4000),
  tanar_nev varchar(4000),
  osztaly varchar(4000),
  oszifo varchar(4000),
  oszifo_nev varchar(4000),
  targy varchar(4000),
  targy_nev varchar(4000),
  jegy numeric,
  datum timestamp,
  ora varchar(4000),
  feleves varchar(4000),
  eves varchar(4000),
  igazolt_hiany numeric,
  igazolatlan_hiany numeric,
  info varchar(4000),
  suli_id numeric,
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS ora_archiv CASCADE;
CREATE TABLE ora_archiv (
  datum timestamp,
  ora varchar(4000),
  tanar varchar(4000),
  tanar_nev varchar(4000),
  helyetesito varchar(4000),
  helyetesito_nev varchar(4000),
  terem varchar(4000),
  targy varchar(4000),
  targy_nev varchar(4000),
  osztaly1 varchar(4000),
  osztaly2 varchar(4000),
  suli_id numeric,
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS osztaly_temp CASCADE;
CREATE TABLE osztaly_temp (
  id varchar(4000),
  suli_id numeric,
  oszifo varchar(4000),
  oszifo_nev varchar(4000),
  terem varchar(4000),
  megjegyzes varchar(4000),
  oszt_targyak varchar(4000)
);

DROP TABLE IF EXISTS szakkor_temp CASCADE;
CREATE TABLE szakkor_temp (
  id varchar(4000),
  idopont varchar(4000),
  tanar varchar(4000),
  tanar_nev varchar(4000),
  tema varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS vizsga_archiv CASCADE;
CREATE TABLE vizsga_archiv (
  datum timestamp,
  diak_id numeric,
  diak_nev varchar(4000),
  targy varchar(4000),
  targy_nev varchar(4000),
  bizottsag varchar(4000),
  jegy numeric,
  info varchar(4000),
  megjegyzes varchar(4000)
);

DROP TABLE IF EXISTS evvaltas CASCADE;
CREATE TABLE evvaltas (
  datum timestamp,
  azonosito varchar(4000),
  nev varchar(4000)
);

DROP TABLE IF EXISTS rend CASCADE;
CREATE TABLE rend (
  nap varchar(4000),
  ora varchar(4000),
  terem varchar(4000),
  osztaly varchar(4000),
  tanar varchar(4000),
  tanar_nev varchar(4000),
  targy numeric,
  targy_nev varchar(4000),
  megjegyzes varchar(4000),
  suli_id numeric
);

DROP TABLE IF EXISTS school_names CASCADE;
CREATE TABLE school_names (
  school_name varchar(4000),
  database_sid varchar(4000),
  driver_class varchar(4000),
  connection_url varchar(4000),
  user_id varchar(4000),
  user_passwd varchar(4000)
);
-- VwDOsztalyok: the classes with their form teacher and room, a view over osztaly and dolgozok
-- (its RowID key is the row's id).
CREATE VIEW vw_d_osztalyok AS
  SELECT o.id AS "OsztalyAzonosító", d.nev AS "OsztályFőnök", o.terem AS "OsztályTerem", o.id AS row_id
    FROM osztaly o LEFT JOIN dolgozok d ON d.id = o.oszifo;

-- A few rows.
INSERT INTO school_names (school_name, database_sid, driver_class, connection_url, user_id, user_passwd)
  VALUES ('Debreceni Általános Iskola', 'oracle003', 'org.postgresql.Driver', 'jdbc:postgresql://127.0.0.1:5432/oracle003', 'postgres', 'postgres');
INSERT INTO iskola (om_azonosito, nev, cim, igazgato, elerhetoseg, info, megjegyzes)
  VALUES (100000, 'Debreceni Általános Iskola', 'Debrecen, Fő utca 1.', 'Kovács János', '52/123-456', 'Általános iskola', NULL);
INSERT INTO dolgozok (id, nev, beosztas, szemelyes_adatok, jelszo, suli_id, szerzodes, elerhetoseg, fogadoora, megjegyzes) VALUES
  ('T001', 'Kovács János', 'igazgató', NULL, 'titok1', 100000, 'határozatlan', '52/123-456', 'hétfő 10:00', NULL),
  ('T002', 'Szabó Éva', 'tanár', NULL, 'titok2', 100000, 'határozatlan', '52/123-457', 'kedd 12:00', NULL);
INSERT INTO osztaly (id, suli_id, oszifo, oszifo_nev, oszt_targyak, terem, megjegyzes) VALUES
  ('5A', 100000, 'T002', 'Szabó Éva', NULL, '12', NULL);
INSERT INTO targyak (id, nev, tanar, tanar_nev, helyetesito, helyetesito_nev, leiras, megjegyzes, suli_id, evfolyam_osztaly) VALUES
  ('1', 'Matematika', 'T002', 'Szabó Éva', 'T001', 'Kovács János', NULL, NULL, 100000, '5A'),
  ('2', 'Magyar nyelv', 'T001', 'Kovács János', NULL, NULL, NULL, NULL, 100000, '5A');
INSERT INTO diakok (om_azonosito, nev, statusz, szemelyes_adatok, jelszo, suli_id, evfolyam, osztaly, diak_targy, szakkor, megjegyzes) VALUES
  (70000001, 'Nagy Péter', 'aktív', NULL, 'diak1', 100000, '5', '5A', NULL, NULL, NULL),
  (70000002, 'Tóth Anna', 'aktív', NULL, 'diak2', 100000, '5', '5A', NULL, NULL, NULL);
INSERT INTO osztalyzat (id, diak_id, targy, jegy, datum, ora, tanar, feleves, eves, megjegyzes) VALUES
  (1, 70000001, 1, 5, '2006-10-02', '1', 'T002', NULL, NULL, NULL);
