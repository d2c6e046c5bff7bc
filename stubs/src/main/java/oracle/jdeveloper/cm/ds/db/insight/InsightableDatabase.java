// Stand-in for the IDE's code-insight view of a database (oracle.jdeveloper.cm.ds.db.insight): nothing of it is called yet.
package oracle.jdeveloper.cm.ds.db.insight;

public interface InsightableDatabase
{
}
