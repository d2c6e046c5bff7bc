// Stand-in for the IDE's database-model PL/SQL declarator (oracle.javatools.db.plsql): reads a PL/SQL object's declared name from its source.
package oracle.javatools.db.plsql;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SourceObject;

public class PlSqlDeclarator
{
    private static final Pattern HEAD = Pattern.compile(
        "^\\s*(?:CREATE\\s+(?:OR\\s+REPLACE\\s+)?)?(?:PROCEDURE|FUNCTION|PACKAGE|TYPE)\\s+(?:BODY\\s+)?(?:\"?([\\w$#]+)\"?\\.)?\"?([\\w$#]+)\"?",
        Pattern.CASE_INSENSITIVE);

    private final DBObjectProvider _provider;

    public PlSqlDeclarator(DBObjectProvider provider)
    {
        _provider = provider;
    }

    /** Gives the object the name its source declares; a source that declares none fails. */
    public void loadDeclarativeInfo(SourceObject source) throws DBException
    {
        String text = source.getSource();
        Matcher m = text == null ? null : HEAD.matcher(text);
        if (m == null || !m.find())
            throw new DBException(source instanceof SchemaObject ? (SchemaObject) source : null,
                                  "The source of " + source.getName() + " declares no " + source.getType());
        if (source instanceof SchemaObject)
            ((SchemaObject) source).setName(_provider.getInternalName(m.group(2)));
    }
}
