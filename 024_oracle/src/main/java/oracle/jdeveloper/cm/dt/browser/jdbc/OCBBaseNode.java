package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.CBBaseNode;

/**
 * Base class for the database objects of the connection browser. The URL names the object
 * (schema, type, name); its schema object is the one its folder listed, or is read from the
 * database when the node opens.
 */
public class OCBBaseNode extends CBBaseNode implements DatabaseNode
{
    private Database _db;
    private SchemaObject _schemaObject;

    public OCBBaseNode()
    {
        super();
    }

    public OCBBaseNode(URL url)
    {
        super();
        setURL(url);
    }

    public void init(Database db)
    {
        _db = db;
    }

    public Database getDatabase()
    {
        return _db;
    }

    /** The name is the object's name in the URL. */
    public void setURL(URL url)
    {
        super.setURL(url);
        setName(getObjectName());
    }

    public String getObjectName()
    {
        URL url = getURL();
        return url == null ? null : CmUtil.getName(url);
    }

    public String getObjectType()
    {
        return CmUtil.getDbObjectType(getURL());
    }

    public void setSchemaObject(SchemaObject obj)
    {
        _schemaObject = obj;
    }

    /** The object the node stands for; null until it is listed or the node is opened. */
    public SchemaObject getSchemaObject()
    {
        return _schemaObject;
    }

    /** Always true: no compile status of the object is read, so a listed object counts as usable. */
    public boolean isValid()
    {
        return true;
    }

    public oracle.ide.model.Node getNode()
    {
        return this;
    }

    public Icon getIcon()
    {
        return DBUtil.getNodeIcon(getObjectType());
    }

    /** Reads the object from the database unless its folder already listed it. */
    protected void openImpl() throws IOException
    {
        super.openImpl();
        if (_schemaObject == null && _db != null)
        {
            try
            {
                Schema schema = _db.getSchema(CmUtil.getSchema(getURL()));
                if (schema != null)
                    _schemaObject = _db.getObject(getObjectType(), schema, getObjectName());
            }
            catch (DBException e)
            {
                IOException io = new IOException(e.getMessage());
                io.initCause(e);
                throw io;
            }
        }
    }

    /** A closed node reads its object again when it opens. */
    protected void closeImpl() throws IOException
    {
        super.closeImpl();
        _schemaObject = null;
    }
}
