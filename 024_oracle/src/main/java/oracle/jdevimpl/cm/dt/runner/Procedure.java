/*
 * Represents one runnable stored procedure or function, optionally inside a package and optionally
 * one overload of several, and generates the anonymous PL/SQL block that calls it. The parameter
 * table model is built from this object on first use. _generateBuffer walks its parameters to
 * write declarations, initializations, the call and result output. Documents are cached in a
 * static map keyed by call name, overload and connection URL. saveDocument and resetDocument
 * decide whether a later instance for the same procedure reuses an edited block.
 */
package oracle.jdevimpl.cm.dt.runner;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.db.DBException;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.parser.plsql.data.PlsqlRoot;
import oracle.javatools.parser.plsql.data.PlsqlType;

/**
 * This is an object that represents a runnable procedure in a database.
 */
class Procedure {
    /**
     * Static and unsynchronized, shared by every instance, so the key from _getHashName is all
     * that separates procedures, including across connections.
     */
    private static HashMap _docMap = new HashMap();
    private String _owner;
    private String _package;
    private String _name;
    private int _id;
    /**
     * Values above 0 add an "(n)" suffix in toString and in the cache key; 0 adds nothing.
     */
    private int _overload;
    private OracleDatabase _db;
    private PlsqlRoot _parseTree;
    private PlsqlType[] _types;
    private String _displayValue;
    private ParamTableModel _model;
    private BasicDocument _document;
    final static String INDENT = "  ";

    public Procedure(String owner, String name, int id, OracleDatabase db,
                     PlsqlRoot parseTree)
    {
        this(owner, null, name, id, 0, db, parseTree);
    }

    public Procedure(String owner, String pkg, String name, int id,
                     int overload, OracleDatabase db, PlsqlRoot parseTree)
    {
        _owner = owner;
        _package = pkg;
        _name = name;
        _id = id;
        _overload = overload;
        _db = db;
        _parseTree = parseTree;
    }

    /**
     * Example: name ADD_ITEM with overload 2 displays as ADD_ITEM(2); the string is built once and
     * kept.
     */
    public String toString() {
        if (_displayValue == null) {
            _displayValue = (_overload > 0) ?
              (new StringBuffer().append(_name).append("(").append(_overload).append(")").toString()) :
              _name;
        }
        return _displayValue;
    }

    public ParamTableModel getTableModel()
      throws SQLException
    {
        if (_model == null) {
            _model = new ParamTableModel(this);
        }
        return _model;
    }

    public OracleDatabase getDatabase() {
        return _db;
    }

    public String getPackage() {
        return _package;
    }

    public String getName() {
        return _name;
    }

    public int getOverload() {
        return _overload;
    }

    public String getOwner() {
        return _owner;
    }

    public int getObjectID() {
        return _id;
    }

    public PlsqlRoot getParseTree() {
        return _parseTree;
    }

    /**
     * Uses this instance's document first, then one saved in the shared map under the same key,
     * and only then generates a new block; a generated document reaches the map only through
     * saveDocument.
     */
    public BasicDocument getDocument()
      throws SQLException
    {
        if (_document == null) {
            _document = (BasicDocument)_docMap.get(_getHashName());
            if (_document == null) {
                TextBuffer buf = _generateBuffer();
                _document = new BasicDocument("foo.plsql", buf);
            }
        }
        return _document;
    }

    public void saveDocument() {
        if (_document != null) {
            _docMap.put(_getHashName(), _document);
        }
    }

    /**
     * Drops both this instance's document and the cached one, so the next getDocument regenerates
     * the block from the parameters.
     */
    public void resetDocument() {
        _document = null;
        _docMap.remove(_getHashName());
    }

    private TextBuffer _generateBuffer()
      throws SQLException
    {
        FastStringBuffer buf = new FastStringBuffer();

        // Figure out if the schema name needs to be used in code generation.
        // If the currently connected user is the same as the schema, then
        // schema name should be omitted,
        boolean useSchema = true;

        // A failure caused by an SQLException is rethrown as that SQLException; any other
        // failure leaves useSchema true.
        try {
            String currUser = _db.getUserName();
            useSchema = ModelUtil.areDifferent(currUser, _owner);
        } catch (RuntimeException ex) {
            Throwable t = ex.getCause();
            if (t instanceof SQLException) {
                throw (SQLException)t;
            }
        }

        ParamTableModel model = getTableModel();
        int pCount = model.getRowCount();
        if (pCount != 0) {
            Parameter retVal = null;
            ArrayList pList = new ArrayList();
            // When the first row is a return value, it is not passed as an argument: it is
            // declared after the other parameters and assigned from the call.
            Parameter param = model.getParameter(0);
            if (param.isReturn()) {
                retVal = param;
            } else {
                pList.add(param);
            }
            for (int i=1; i < pCount; i++) {
                pList.add(model.getParameter(i));
            }
            pCount = pList.size();
            // Resulting layout: DECLARE with each parameter and then the return variable, BEGIN
            // with initializations, "  <ret> := <call>(" with one indented reference per line,
            // ");", result output, END;.
            buf.append("DECLARE\n");
            for (int i=0; i < pCount; i++) {
                param = (Parameter)pList.get(i);
                param.generateDeclaration(buf);
            }
            if (retVal != null) {
                retVal.generateDeclaration(buf);
            }
            buf.append("BEGIN\n");
            for (int i=0; i < pCount; i++) {
                param = (Parameter)pList.get(i);
                Mode mode = param.getMode();
                // OUT parameters get no initialization and IN parameters get no result output; any
                // other mode gets both.
                if (!mode.equals(Mode.OUT)) {
                    param.generateInitialization(buf);
                }
            }
            buf.append("\n");
            buf.append(INDENT);
            if (retVal != null) {
                buf.append(retVal.getVarName());
                buf.append(" := ");
            }
            buf.append(_getCallName(useSchema));
            buf.append("(");
            if (pCount > 0) {
                buf.append("\n");
                buf.append(INDENT);
                param = (Parameter)pList.get(0);
                param.generateCallReference(buf);
                for (int i=1; i < pCount; i++) {
                    buf.append(",\n");
                    buf.append(INDENT);
                    param = (Parameter)pList.get(i);
                    param.generateCallReference(buf);
                }
                buf.append("\n");
                buf.append(INDENT);
            }
            buf.append(");\n");
            for (int i=0; i < pCount; i++) {
                param = (Parameter)pList.get(i);
                Mode mode = param.getMode();
                if (!mode.equals(Mode.IN)) {
                    param.generateResultOutput(buf);
                }
            }
            if (retVal != null) {
                retVal.generateResultOutput(buf);
            }
            buf.append("END;\n");
        } else {
            // With no parameter rows the block is only BEGIN, the call with empty parentheses, and
            // END;.
            buf.append("BEGIN\n  ");
            buf.append(_getCallName(useSchema));
            buf.append("();\nEND;");
        }

        char[] chars = new char[buf.length()];
        buf.getChars(0, chars.length, chars, 0);
        TextBuffer txtBuf = TextBufferFactory.createGapTextBuffer();
        // The buffer is write-locked for the insert; if the insert fails, the buffer is returned
        // as it stands.
        txtBuf.writeLock();
        try {
            txtBuf.insert(0, chars);
        } catch (Exception e) {
            // we can do nothing here
        } finally {
            txtBuf.writeUnlock();
        }
        return txtBuf;
    }

    /**
     * Builds owner.package.name from the database's external form of each part; an empty owner or
     * package is left out. Example: owner HR, package PKG, name RUN with useSchema true gives
     * HR.PKG.RUN, each part as getExternalName renders it.
     */
    private String _getCallName(boolean useSchema) {
        FastStringBuffer buf = new FastStringBuffer(100);
        if (useSchema && ModelUtil.hasLength(_owner)) {
            buf.append(_db.getExternalName(_owner)).append('.');
        }
        if (ModelUtil.hasLength(_package)) {
            buf.append(_db.getExternalName(_package)).append('.');
        }
        buf.append(_db.getExternalName(_name));
        return buf.toString();
    }

    /**
     * Cache key: the schema-qualified call name, "(n)" for a positive overload, and "@" plus the
     * JDBC URL when it can be read. Without a URL, the same procedure on different connections
     * shares one key.
     */
    private String _getHashName() {
        FastStringBuffer buf = new FastStringBuffer();
        buf.append(_getCallName(true));
        if (_overload > 0) {
            buf.append(new StringBuffer().append("(").append(_overload).append(")").toString());
        }

        String connUrl = null;
        try {
            Connection conn = _db.getConnection();
            connUrl = conn.getMetaData().getURL();
        } catch (SQLException ex) {
            // the connection URL is optional in the hash name
        }
        if (ModelUtil.hasLength(connUrl)) {
            buf.append('@').append(connUrl);
        }
        return buf.toString();
    }
}
