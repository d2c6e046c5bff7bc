-- The directory's database account on PostgreSQL for oiddiag: run as a superuser (postgres).
-- oiddiag connects as user ods; the database name is what it asks for as the service name.
DROP DATABASE IF EXISTS oiddiag;
DROP ROLE IF EXISTS ods;
CREATE ROLE ods LOGIN PASSWORD 'ods';
CREATE DATABASE oiddiag OWNER ods;
