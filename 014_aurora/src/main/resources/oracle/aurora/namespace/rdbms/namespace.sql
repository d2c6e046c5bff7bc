-- Tables of the session namespace's stored references (NamespaceRDBMS), for PostgreSQL.
CREATE SEQUENCE IF NOT EXISTS ns_node_seq;

CREATE TABLE IF NOT EXISTS ns_reference (
  node             BIGINT PRIMARY KEY,
  owner            VARCHAR(128) NOT NULL,
  class_name       VARCHAR(4000),
  factory          VARCHAR(4000),
  factory_location VARCHAR(4000),
  is_context       BOOLEAN NOT NULL DEFAULT FALSE,
  shared           BOOLEAN NOT NULL DEFAULT FALSE,
  created          TIMESTAMP NOT NULL,
  last_modified    TIMESTAMP NOT NULL
);

-- the reference's addresses in order, each a serialized javax.naming.RefAddr
CREATE TABLE IF NOT EXISTS ns_address (
  node  BIGINT NOT NULL REFERENCES ns_reference ON DELETE CASCADE,
  posn  INTEGER NOT NULL,
  addr  BYTEA NOT NULL,
  PRIMARY KEY (node, posn)
);

-- kind: 1 read, 2 write, 3 execute
CREATE TABLE IF NOT EXISTS ns_rights (
  node    BIGINT NOT NULL REFERENCES ns_reference ON DELETE CASCADE,
  kind    INTEGER NOT NULL,
  grantee VARCHAR(128) NOT NULL,
  PRIMARY KEY (node, kind, grantee)
);
