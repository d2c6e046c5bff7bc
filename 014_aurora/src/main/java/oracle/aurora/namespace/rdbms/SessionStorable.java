package oracle.aurora.namespace.rdbms;

import oracle.aurora.rdbms.Schema;
import oracle.aurora.realm.SessionRealm;
import oracle.aurora.realm.User;

/**
 * What a namespace entry kept in the database works with: the store, the session's realm and
 * the system user, who owns everything.
 */
interface SessionStorable
{
  NamespaceRDBMS db = new NamespaceRDBMS();

  SessionRealm sessionRealm = SessionRealm.current();

  SessionRealm dbmsSessionRealm = SessionRealm.current();

  User theSystemUser = new Schema("SYS");
}
