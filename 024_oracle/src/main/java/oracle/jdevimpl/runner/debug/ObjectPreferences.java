/*
 * Keeps the debugger's per-class display settings in three sorted maps keyed by class name: a
 * chosen value expression, a list of expression suggestions, and an array of hidden fields. load
 * reads all three from one XML file in the debugger extension's system directory. When that file
 * does not exist, it falls back to two separate files, one for expressions and one for hidden
 * fields. After either path it merges a fixed set of built-in suggestions. save writes the three
 * maps back as one array, and editors take deep clones, change them, and hand them back through
 * the setters.
 */
package oracle.jdevimpl.runner.debug;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import oracle.ide.ExtensionRegistry;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLUtil;

final class ObjectPreferences
{
    /**
     * Name of the combined file that load reads and save writes; the migrator reuses it together
     * with the namespace and root tag below.
     */
    static final String FILENAME =
        "debuggerObjectPreferences.xml";

    static final String NAMESPACE_URI =
        XMLUtil.toNamespaceURI("debugger-object-preferences");

    static final String ROOT_TAG =
        "debugger-object-preferences";


    /**
     * Separate file holding only hidden fields; it is read through loadDataFilters only when the
     * combined file is missing.
     */
    static final String DATAFILTERS_FILENAME =
        "dataFilters.xml";

    static final String DATAFILTERS_NAMESPACE_URI =
        XMLUtil.toNamespaceURI("debugger-data-filters");

    static final String DATAFILTERS_ROOT_TAG =
        "data-filters";


    /**
     * Separate file holding only value expressions; it is read through loadDataValues only when
     * the combined file is missing.
     */
    static final String DATAVALUES_FILENAME =
        "dataValues.xml";

    static final String DATAVALUES_NAMESPACE_URI =
        XMLUtil.toNamespaceURI("debugger-data-values");

    static final String DATAVALUES_ROOT_TAG =
        "data-values";


    // TreeMap <String, String>
    // class name mapped to its declaration
    private TreeMap _valueExpressions =
        new TreeMap();

    // TreeMap <String, List <String> >
    // class name mapped to the list of its declaration suggestions
    private TreeMap _valueExpressionSuggestions =
        new TreeMap();

    // TreeMap <String, String []>
    // class name mapped to the array of its hidden fields
    private TreeMap _hiddenFields =
        new TreeMap();


    boolean isValueExpressionsEmpty()
    {
        return _valueExpressions.isEmpty();
    }

    /**
     * Copies into a new map so edits to the copy leave the live map alone; the values are Strings,
     * which are immutable, so sharing them is enough.
     */
    TreeMap deepCloneValueExpressions()
    {
        TreeMap clone =
            new TreeMap();

        for(Iterator i = _valueExpressions.keySet().iterator(); i.hasNext(); )
        {
            String className =
                (String)i.next();

            String value =
                (String)_valueExpressions.get(className);

            clone.put(className, value);
        }

        return clone;
    }

    /**
     * Replaces the map reference outright, so the caller's map becomes the live one and later
     * changes the caller makes to it show here too.
     */
    void setValueExpressions(TreeMap valueExpressions)
    {
        _valueExpressions = valueExpressions;
    }

    String getValueExpression(String className)
    {
            return (String)_valueExpressions.get(className);
    }

    /**
     * Only fills a missing entry and never overwrites an existing one. Example: with "name"
     * already stored for a class, passing "id" leaves "name".
     */
    void setValueExpression(String className, String expression)
    {
        if(!_valueExpressions.containsKey(className))
        {
            _valueExpressions.put(className, expression);
        }
    }

    /**
     * Returns a new array copied from the list, so callers cannot change the stored suggestions;
     * returns null when the class has none.
     */
    String[] getValueExpressionSuggestions(String className)
    {
        List list =
            (List)_valueExpressionSuggestions.get(className);

        if(list != null)
        {
            return (String[])list.toArray(new String[list.size()]);
        }

        return null;
    }

    /**
     * Creates the list on first use and skips duplicates by equals, so adding the same suggestion
     * twice keeps a single copy in its first position.
     */
    void addValueExpressionSuggestion(String className, String suggestion)
    {
        List list =
            (List)_valueExpressionSuggestions.get(className);

        if(list == null)
        {
            list = new ArrayList();
            _valueExpressionSuggestions.put(className, list);
        }

        if(!list.contains(suggestion))
        {
            list.add(suggestion);
        }
    }


    boolean isHiddenFieldsEmpty()
    {
        return _hiddenFields.isEmpty();
    }

    /**
     * Each array is copied, so reordering or overwriting entries in the clone does not touch the
     * live arrays.
     */
    TreeMap deepCloneHiddenFields()
    {
        TreeMap clone =
            new TreeMap();

        for(Iterator i = _hiddenFields.keySet().iterator(); i.hasNext(); )
        {
            String className =
                (String)i.next();

            String[] array =
                (String[])_hiddenFields.get(className);

            int arrayLength =
                array.length;

            String[] cloneArray =
                new String[arrayLength];

            System.arraycopy(array, 0, cloneArray, 0, arrayLength);

            clone.put(className, cloneArray);
        }

        return clone;
    }

    void setHiddenFields(TreeMap hiddenFields)
    {
        _hiddenFields = hiddenFields;
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the stored array: set writes through to the
     * stored array, and add or remove throw. Returns null when the class has no hidden fields.
     */
    List getHiddenFields(String className)
    {
        String[] array =
            (String[])_hiddenFields.get(className);

        if(array != null)
        {
            return Arrays.asList(array);
        }

        return null;
    }


    void save()
    {
        try
        {
            URL url =
                getXMLURL(FILENAME);
            Object2Dom o2d =
                Object2Dom.newInstance();

            o2d.setNamespaceURI(NAMESPACE_URI);

            // The array order is the file format: index 0 holds expressions, 1 suggestions and 2
            // hidden fields, and load reads the same indexes.
            TreeMap[] save = new TreeMap[3];
            save[0] = _valueExpressions;
            save[1] = _valueExpressionSuggestions;
            save[2] = _hiddenFields;

            o2d.toDocument(save, ROOT_TAG, url);
        }
        catch(Exception ex)
        {
            // Failures are printed and swallowed, so the caller is not told and the in-memory maps
            // stay as they were.
            ex.printStackTrace();
        }
    }

    void load()
    {
        try
        {
            URL url =
                getXMLURL(FILENAME);
            Object2Dom o2d =
                Object2Dom.newInstance();

            // The maps are cleared and refilled in place rather than replaced, so anything already
            // holding these map references sees the loaded data.
            TreeMap[] load =
                (TreeMap[])o2d.toObject(url);

            _valueExpressions.clear();
            _valueExpressions.putAll(load[0]);
            _valueExpressionSuggestions.clear();
            _valueExpressionSuggestions.putAll(load[1]);
            _hiddenFields.clear();
            _hiddenFields.putAll(load[2]);
        }
        catch(FileNotFoundException ex)
        {
            // With no combined file, the two separate files supply hidden fields and expressions,
            // and suggestions start with only the built-ins below.
            loadDataFilters();
            loadDataValues();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        // This runs after every path, including a failed load. Because
        // addValueExpressionSuggestion skips duplicates, a repeated load or a file that already
        // holds these entries adds nothing twice. Classes with two entries, such as Dimension and
        // QName, list them in this order after any saved ones.
        addValueExpressionSuggestion("java.awt.Button", "label");

        addValueExpressionSuggestion("java.awt.Checkbox", "label");

        addValueExpressionSuggestion("java.awt.Dimension", "width + \" * \" + height");
        addValueExpressionSuggestion("java.awt.Dimension", "width + \" X \" + height");

        addValueExpressionSuggestion("java.awt.Label", "text");

        addValueExpressionSuggestion("java.awt.MenuItem", "label");

        addValueExpressionSuggestion("java.awt.Point", "x + \", \" + y");

        addValueExpressionSuggestion("java.awt.Rectangle", "x + \", \" + y + \", \" + width + \", \" + height");

        addValueExpressionSuggestion("java.awt.TextField", "text");

        addValueExpressionSuggestion("java.io.File", "path");

        addValueExpressionSuggestion("java.lang.Boolean", "value");

        addValueExpressionSuggestion("java.lang.Byte", "value");

        addValueExpressionSuggestion("java.lang.Character", "value");

        addValueExpressionSuggestion("java.lang.Double", "value");

        addValueExpressionSuggestion("java.lang.Float", "value");

        addValueExpressionSuggestion("java.lang.Integer", "value");

        addValueExpressionSuggestion("java.lang.Long", "value");

        addValueExpressionSuggestion("java.lang.ref.Reference", "referent");

        addValueExpressionSuggestion("java.lang.Short", "value");

        addValueExpressionSuggestion("java.lang.Thread", "name");

        addValueExpressionSuggestion("java.lang.ThreadGroup", "name");

        addValueExpressionSuggestion("java.lang.Throwable", "detailMessage");

        addValueExpressionSuggestion("java.util.Collection", "size()");

        addValueExpressionSuggestion("java.util.Map", "size()");

        addValueExpressionSuggestion("java.util.Map$Entry", "getKey()");

        addValueExpressionSuggestion("javax.swing.AbstractButton", "text");

        addValueExpressionSuggestion("javax.swing.JLabel", "text");

        addValueExpressionSuggestion("javax.swing.JTextField", "text");

        addValueExpressionSuggestion("javax.xml.namespace.QName", "(prefix != null && prefix.length() > 0) ? prefix + \":\" + localPart : localPart");

        addValueExpressionSuggestion("javax.xml.namespace.QName", "\"{\"+namespaceURI+\"}\"+localPart");

        addValueExpressionSuggestion("oracle.xml.parser.v2.XMLElement", "data[(int)nodeId + ELEM_QXNAME]");
    }

    /**
     * A missing file is ignored and leaves the hidden fields untouched, while other errors are
     * printed. The file holds one map, which is copied in place over the current one.
     */
    void loadDataFilters()
    {
        try
        {
            URL url =
                getXMLURL(DATAFILTERS_FILENAME);
            Object2Dom o2d =
                Object2Dom.newInstance();

            TreeMap dataFilters =
                (TreeMap)o2d.toObject(url);

            _hiddenFields.clear();
            _hiddenFields.putAll(dataFilters);
        }
        catch(FileNotFoundException ex)
        {
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Works like loadDataFilters, except that the map read here replaces the value expressions.
     */
    void loadDataValues()
    {
        try
        {
            URL url =
                getXMLURL(DATAVALUES_FILENAME);
            Object2Dom o2d =
                Object2Dom.newInstance();

            TreeMap dataValues =
                (TreeMap)o2d.toObject(url);

            _valueExpressions.clear();
            _valueExpressions.putAll(dataValues);
        }
        catch(FileNotFoundException ex)
        {
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the file name against the system directory that the extension registry gives for
     * the debugger's extension id, so all three files sit side by side.
     */
    private static URL getXMLURL(String filename)
    {
        ExtensionRegistry er =
            ExtensionRegistry.getOracleRegistry();
        URL url =
            er.getSystemDirectory(JDebugger.getExtensionID());

        return URLFactory.newURL(url, filename);
    }
}
