/*
 * Holds the process-wide registry for tag insight. Completion editors are stored as prefix/editor
 * pairs in a list and looked up by exact prefix match. Tag controllers go either into a plain list
 * or into a map keyed by controller with the node class they serve. Lookups build fresh iterators
 * over new lists, except the controller list, which is returned live. None of the registry
 * collections are synchronized; only creation of the singleton takes a lock.
 */
package oracle.jdeveloper.jsp.tags.insight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;

public final class TagInsightManager {
    /**
     * Monitor used only while creating the singleton, not for registry access.
     */
    private static final Object __LOCK__ = new Object();
    private static TagInsightManager _singleton;

    private HashMap _tagList;
    private HashMap _attributeList;
    private ArrayList _prefixList;
    private ArrayList _controllerList;
    private HashMap _controllerMap;

    {
        // Editors live in _prefixList and controllers in _controllerList and _controllerMap;
        // _tagList and _attributeList are created here but no code in this class reads them.
        _tagList = new HashMap();
        _attributeList = new HashMap();
        _prefixList = new ArrayList();
        _controllerList = new ArrayList();
        _controllerMap = new HashMap();
    }

    /**
     * Lazily creates the single instance under __LOCK__, so concurrent first calls share one
     * registry.
     */
    public static TagInsightManager getInstance() {
        synchronized (__LOCK__) {
            if (_singleton == null) {
                return _singleton = new TagInsightManager();
            }
        }

        return _singleton;
    }

    /**
     * Appends a two-element {prefix, editor} array. Duplicates are kept and registration order is
     * preserved, which decides what getEditor returns.
     */
    public void register(String prefix, TagCompletion editor) {
        Object[] obj = { prefix, editor };
        _prefixList.add(obj);
    }

    /**
     * Returns the earliest editor registered for the prefix, or null when there is none.
     */
    public TagCompletion getEditor(String prefix) {
        Iterator iter = getEditors(prefix);

        if (!iter.hasNext()) {
            return null;
        }

        return (TagCompletion)iter.next();
    }

    public Iterator getEditors(String prefix) {
        ArrayList compList = new ArrayList();
        String prefixFound = null;
        Object[] obj = null;

        for (Iterator iter = _prefixList.iterator(); iter.hasNext();) {
            obj = (Object[])iter.next();

            prefixFound = (String)obj[0];

            // Matching uses String.equals, so it is exact and case-sensitive.
            if (prefixFound.equals(prefix)) {
                compList.add((TagCompletion)obj[1]);
            }
        }

        return compList.iterator();
    }

    public void addTagController(TagController controller) {
        _controllerList.add(controller);
    }

    /**
     * Keyed by controller, so registering the same controller again replaces its class.
     * Controllers added this way are kept apart from the plain list.
     */
    public void addTagController(TagController controller, Class clazz) {
        _controllerMap.put(controller, clazz);
    }

    public Iterator getTagControllers(Node node) {
        ArrayList matches = new ArrayList();

        for (Iterator iter = _controllerMap.keySet().iterator();
             iter.hasNext();) {
            TagController controller = (TagController)iter.next();

            Class clazz = (Class)_controllerMap.get(controller);

            // Uses class identity, so a controller bound to a superclass does not match a subclass
            // node. Matches come out in HashMap order, which is unspecified.
            if (clazz == node.getClass()) {
                matches.add(controller);
            }
        }

        return matches.iterator();
    }

    public Iterator getTagControllers() {
        return _controllerList.iterator();
    }

    /**
     * Returns the backing list itself, so changes made by callers alter the registry.
     */
    public List getTagControllerList() {
        return _controllerList;
    }
}
