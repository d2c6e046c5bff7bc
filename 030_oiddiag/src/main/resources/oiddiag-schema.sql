-- The directory's tables that oiddiag's plain-SQL checks read, with a small directory in them.
-- Run as user ods in database oiddiag. Entry 1005 is left inconsistent on purpose: it has no
-- orclentrydn value in ds_attrstore and no row in ct_orclnormdn.
CREATE SCHEMA IF NOT EXISTS ods AUTHORIZATION ods;
SET search_path TO ods;

CREATE TABLE ct_dn (entryid INTEGER, rdn VARCHAR(1024), parentdn VARCHAR(1024));
CREATE TABLE ds_attrstore (entryid INTEGER, attrname VARCHAR(255), attrval VARCHAR(4000), attrkind CHAR(1));
CREATE TABLE ds_battrstore (entryid INTEGER, attrname VARCHAR(255), attrval BYTEA);
CREATE TABLE ct_orclnormdn (entryid INTEGER, attrvalue VARCHAR(1024));
CREATE TABLE ct_orclguid (entryid INTEGER, attrvalue VARCHAR(255));
CREATE TABLE ct_objectclass (entryid INTEGER, attrvalue VARCHAR(255));
CREATE TABLE ct_cn (entryid INTEGER, attrvalue VARCHAR(255));
CREATE TABLE ct_sn (entryid INTEGER, attrvalue VARCHAR(255));
CREATE TABLE ct_member (entryid INTEGER, attrvalue VARCHAR(1024));
CREATE TABLE ct_uniquemember (entryid INTEGER, attrvalue VARCHAR(1024));
CREATE TABLE ods_process (instance INTEGER, pid INTEGER, serverid INTEGER, flags INTEGER, hostname VARCHAR(255),
                          configset INTEGER, state INTEGER, lastwaketime VARCHAR(32), retrycount INTEGER);
CREATE TABLE ods_guardian (instance INTEGER, pid INTEGER, serverid INTEGER, flags INTEGER, nodename VARCHAR(255),
                           state INTEGER, lastwaketime VARCHAR(32), lastsleeptime VARCHAR(32));
CREATE TABLE ods_shm (shmkey INTEGER, lastwakeup VARCHAR(32), nodename VARCHAR(255), nodeshmdata VARCHAR(255));
CREATE TABLE p1_orclbindstats (datetimestamp VARCHAR(32), entryid INTEGER, ipaddress VARCHAR(64),
                               numsucc INTEGER, numfail INTEGER);
CREATE TABLE p1_orclcompstats (datetimestamp VARCHAR(32), entryid INTEGER, ipaddress VARCHAR(64),
                               numsucc INTEGER, numfail INTEGER, numdistsucc INTEGER, numdistfail INTEGER);
CREATE TABLE p1_orclcompfaildetailstats (datetimestamp VARCHAR(32), entryid INTEGER, ipaddress VARCHAR(64),
                                         entryidcomp INTEGER, numfail INTEGER);

INSERT INTO ct_dn VALUES
  (1, '', ''),
  (2, 'cn=subschemasubentry', ''),
  (912, 'cn=catalogs', ''),
  (940, 'cn=dsaconfig', 'cn=oracle internet directory,cn=configsets,'),
  (1000, 'cn=configset0', 'cn=subconfigsubentry,cn=osdldapd,'),
  (1001, 'cn=instance1', 'cn=subregistrysubentry,cn=osdldapd,'),
  (1002, 'cn=odi', 'cn=oracle internet directory,'),
  (1003, 'cn=changelog subscriber', 'cn=oracle internet directory,'),
  (1004, 'cn=orcladmin', 'dc=com,dc=example,'),
  (1005, 'cn=orphan', 'dc=com,dc=example,');

INSERT INTO ds_attrstore VALUES
  (1, 'orclentrydn', '', 'o'),
  (1, 'namingcontexts', 'dc=example,dc=com', 'u'),
  (1, 'supportedldapversion', '3', 'u'),
  (2, 'orclentrydn', 'cn=subschemasubentry', 'o'),
  (2, 'objectclass', 'subschema', 'u'),
  (2, 'attributetypes', '( 2.5.4.3 NAME ''cn'' SUP name )', 'u'),
  (912, 'orclentrydn', 'cn=catalogs', 'o'),
  (912, 'orclindexedattribute', 'orclnormdn', 'u'),
  (912, 'orclindexedattribute', 'orclguid', 'u'),
  (912, 'orclindexedattribute', 'cn', 'u'),
  (940, 'orclentrydn', 'cn=dsaconfig,cn=configsets,cn=oracle internet directory', 'o'),
  (940, 'orclsizelimit', '10000', 'u'),
  (1000, 'orclentrydn', 'cn=configset0,cn=osdldapd,cn=subconfigsubentry', 'o'),
  (1000, 'orclserverprocs', '1', 'u'),
  (1001, 'orclentrydn', 'cn=instance1,cn=osdldapd,cn=subregistrysubentry', 'o'),
  (1001, 'orclhostname', 'dirhost', 'u'),
  (1002, 'orclentrydn', 'cn=odi,cn=oracle internet directory', 'o'),
  (1002, 'objectclass', 'orclcontainer', 'u'),
  (1003, 'orclentrydn', 'cn=changelog subscriber,cn=oracle internet directory', 'o'),
  (1003, 'orcllastappliedchangenumber', '42', 'u'),
  (1004, 'orclentrydn', 'cn=orcladmin,dc=example,dc=com', 'o'),
  (1004, 'usercertificate;binary', 'DS_BATTRSTORE', 'u'),
  (1005, 'cn', 'orphan', 'u');

INSERT INTO ds_battrstore VALUES (1004, 'usercertificate;binary', '\x3082');

INSERT INTO ct_orclnormdn VALUES
  (1, ''), (2, 'cn=subschemasubentry'), (912, 'cn=catalogs'),
  (940, 'cn=dsaconfig,cn=configsets,cn=oracle internet directory'),
  (1000, 'cn=configset0,cn=osdldapd,cn=subconfigsubentry'),
  (1001, 'cn=instance1,cn=osdldapd,cn=subregistrysubentry'),
  (1002, 'cn=odi,cn=oracle internet directory'),
  (1003, 'cn=changelog subscriber,cn=oracle internet directory'),
  (1004, 'cn=orcladmin,dc=example,dc=com');

INSERT INTO ct_orclguid VALUES (1004, '5C9A0B7E1A2B3C4D'), (1005, '5C9A0B7E1A2B3C4E'), (1006, 'oidrefmgc2002');
INSERT INTO ct_objectclass VALUES (1004, 'person'), (1005, 'person'), (1006, 'referral');
INSERT INTO ct_cn VALUES (1004, 'orcladmin'), (1005, 'orphan'), (1006, 'oidrefmgc2002');
INSERT INTO ct_sn VALUES (1004, 'admin'), (1006, 'oidrefmgc2002');
INSERT INTO ct_uniquemember VALUES (1002, 'cn=orcladmin,dc=example,dc=com');

INSERT INTO ods_process VALUES (1, 4711, 1, 0, 'dirhost', 0, 2, '20260101120000', 0);
INSERT INTO ods_guardian VALUES (1, 4710, 1, 0, 'dirhost', 2, '20260101120000', '20260101115500');
INSERT INTO ods_shm VALUES (7001, '20260101120000', 'dirhost', 'none');

INSERT INTO p1_orclbindstats VALUES
  ('20260101120000', 1004, '192.0.2.10', 12, 2),
  ('20260101120000', 1005, '192.0.2.11', 3, 0);
INSERT INTO p1_orclcompstats VALUES
  ('20260101120000', 1004, '192.0.2.10', 4, 1, 1, 1);
INSERT INTO p1_orclcompfaildetailstats VALUES
  ('20260101120000', 1004, '192.0.2.10', 1005, 1);
