/*
 * Drives a multi-page wizard that builds a new JSF dataTable or rewrites the columns of an
 * existing one. addPages picks the pages by creation mode and, when editing, seeds the shared
 * wizard namespace with the table's current binding and per-column data read through
 * DataTableUtil. On finish, doFinishImpl reads the panels' values back from that namespace, builds
 * or updates column elements, strips the table's non-facet children and reinserts the columns in
 * model order. The last column count is kept in the IDE's DT cache between runs, and panel classes
 * are loaded by name once and held in static fields.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacetUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppNodeWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Wizard that creates or edits a JSF dataTable and its columns.
 */
public class DataTableWizard extends AbstractWebAppNodeWizard {
    /**
     * DT cache keys that carry the column-count choice from one wizard run to the next.
     */
    public static final String LAST_COLUMN_SELECTION =
        "DataTableWizard.LAST_COLUMN_SELECTION";
    public static final String LAST_COLUMN_NUMBER =
        "DataTableWizard.LAST_COLUMN_NUMBER";

    /**
     * Always returns false.  We don't use this feature of the wizard.
     */
    public boolean getShowStepNumber() {
        return false;
    }

    /**
     * Creation shows welcome, options, binding, column and finish pages. Editing shows only the
     * binding and column pages, filled in from the existing table before display.
     */
    protected void addPages(GenericWizardLauncher launcher) {
        Context context = (Context)launcher.get("Context");

        // The column panel gets the same label array that getComponentName maps back to tag names.
        launcher.put("DataTableColTypeValuePanel.COMP_TYPE_KEY", getComponentTypeNames());
        launcher.put("DataTableColTypeValuePanel.ISCREATING", Boolean.valueOf(isCreating()));

        if (isCreating()) {
            DTCache dtcache = Ide.getDTCache();

            // reuse the last column count if one was saved
            boolean colSelected = dtcache.getBoolean( LAST_COLUMN_SELECTION, true);
            String cols = dtcache.getString(LAST_COLUMN_NUMBER);
            // The flag defaults to true when nothing was saved, so the stored count, which may be
            // null, is offered unless the flag was saved as false.
            if( colSelected)
                launcher.put("DataTableOptionsPanel.COLUMNS_KEY", cols);

            launcher.addWelcomePage(JsfArb.getString(JsfArb.DT_WELCOME_TEXT),
                    JsfArb.getString(JsfArb.DT_WELCOME_DESCR),
                    "jsf_dt", "f1_sfdbtablewizard_welcome_html");

            // Each panel class is loaded once and cached in a static field shared by every wizard
            // instance; loadClass turns a missing class into NoClassDefFoundError.
            if (optionsPanelClass == null) {
                optionsPanelClass = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.DataTableOptionsPanel");
            }
            launcher.addPage(optionsPanelClass.getName(),
                    "f1_sfdbtablewizard_binding_html", JsfArb.getString(JsfArb.DT_COLPANEL_TITLE));


            if (tablePanelClass == null) {
                tablePanelClass = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.DataTableTablePanel");
            }
            launcher.addPage(tablePanelClass.getName(),
                    "f1_sfdbtablewizard_bindtable_html", JsfArb.getString(JsfArb.DT_BINDPANEL_TITLE));

            if (colTypeValuePanelClass == null) {
                colTypeValuePanelClass = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.DataTableColTypeValuePanel");
            }
            launcher.addPage(colTypeValuePanelClass.getName(),
                    "f1_sfdbtablewizard_header_row_html", JsfArb.getString(JsfArb.DT_ROWPANEL_TITLE));

            launcher.addFinishPage(JsfArb.getString(JsfArb.DT_FINISH_TEXT),
                    JsfArb.getString(JsfArb.DT_FINISH_DESCR),
                    null, "f1_sfdbtablewizard_finish_html");

        } else { // editing an existing table
            if (tablePanelClass == null) {
                tablePanelClass = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.DataTableTablePanel");
            }
            launcher.addPage(tablePanelClass.getName(),
                "f1_sfdbtablewizard_bindtable_html",
                JsfArb.getString(JsfArb.DT_BINDPANEL_TITLE));
            
            if (colTypeValuePanelClass == null) {
                colTypeValuePanelClass = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.DataTableColTypeValuePanel");
            }
            launcher.addPage(colTypeValuePanelClass.getName(),
                             "f1_sfdbtablewizard_header_row_html", JsfArb.getString(JsfArb.DT_ROWPANEL_TITLE));
            
            // Seeds the namespace with the table's current value, var and class name, then with
            // one entry per column.
            populateTablePanel(launcher);
            populateColTypeValuePanel(launcher);
            
        }
    }

    protected String getTitle() {
        return "Create Data Table";
    }

    /**
     * The column count is stored before the DOM work, so it is kept even if that work fails.
     * Exceptions from doFinishImpl are printed and not passed on to the wizard.
     */
    protected void doFinish(Namespace namespace) {
        // save column count
        saveToCache( namespace);

        try {
            doFinishImpl( namespace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves only when the options panel supplied a count; then the selection flag is also set to
     * true.
     */
    protected void saveToCache(Namespace namespace)
    {
        DTCache dtcache = Ide.getDTCache();

        String cols = (String)namespace.get("DataTableOptionsPanel.COLUMNS_KEY");
        if( cols != null) {
            dtcache.putBoolean( LAST_COLUMN_SELECTION, Boolean.TRUE);
            dtcache.putString( LAST_COLUMN_NUMBER,  cols);
        }
    }

    /**
     * Model columns read here: 0 header, 1 type label, 2 value, 3 existing column node, 4 its
     * facet, 5 its row node, 7 and 8 the original type and value. Columns 3 to 8 matter only on
     * the edit path.
     */
    protected void doFinishImpl( Namespace panels) {
        String value =
            (String)panels.get("DataTableTablePanel.VALUE_KEY");
        String var =
            (String)panels.get("DataTableTablePanel.VAR_KEY");
        AbstractTableModel model =
            (AbstractTableModel)panels.get("DataTableColTypeValuePanel.MODEL_KEY");

        XmlModel xmlmodel = getXmlContext().getModel();
        Document doc = xmlmodel.getDocument();
        String ns = getXmlKey().getNamespace();
        Element dataTableNode = (Element)getNode();

        String numCols = 
            (String)panels.get("DataTableOptionsPanel.COLUMNS_KEY");
        boolean create = isCreating();
        String origValue =
            (String)panels.get("DataTableTablePanel.ORIGINAL_VALUE_KEY");
        // Columns are rebuilt from scratch when creating, when a column count was given, or when
        // editing changed the bound value. For example, editing a table whose value goes from one
        // expression to another discards all old columns.
        if ((origValue != null && origValue.compareTo(value) != 0) ||
            numCols != null) // non empty numCols
            create = true;

        // set new value of rows
        String rows = (String)panels.get("DataTableColTypeValuePanel.NO_OF_ROWS_KEY");
        if (rows != null)
            dataTableNode.setAttributeNS(null, "rows", rows);

        Node[] colNodes = null;
        if (create) { // create a new set of columns
            // A count that doesn't parse leaves one empty column; these columns get no header or
            // body.
            if (numCols != null) {
                int cols = 1;
                try {
                    cols = Integer.parseInt(numCols);
                } catch (Exception e) {
                    // no-op
                }
                colNodes = new Node[cols];
                for (int i = 0; i < cols; i++)  {
                    colNodes[i] = _createNewColumn(doc);
                }
            } else {
                dataTableNode.setAttributeNS(null, "value", value);
                dataTableNode.setAttributeNS(null, "var", var);
                
                // each model row becomes a new column
                int rowCount = model.getRowCount();
                // With no model rows colNodes stays null, so nothing is inserted later, although
                // the clearing loop still removes the old columns.
                if (rowCount > 0)
                    colNodes = new Node[rowCount];
                for (int i = 0; i < rowCount; i++) {
                    String headerValue = (String)model.getValueAt(i,0);
                    String rowType = (String)model.getValueAt(i, 1);
                    String rowValue = (String)model.getValueAt(i, 2);
                    colNodes[i] = _createNewColumn(doc, headerValue, rowType, rowValue);
                }
            }
        } else {
            // Edit path: existing columns keep their nodes and are patched, while rows with no
            // node (column 3 null) become new columns.
            if (var != null)
                dataTableNode.setAttributeNS(null, "var", var);
            // modify an existing data table as much as possible:
            // 1. no change in the number of columns
            // 2. new columns can be created and appended at the end of the table.
            int rowCount = model.getRowCount();
            if (rowCount > 0)
                colNodes = new Node[rowCount];
            for (int i = 0; i < rowCount; i++) {
                colNodes[i] = (Node)model.getValueAt(i, 3);
                String headerValue = (String)model.getValueAt(i,0);
                String rType = (String)model.getValueAt(i,1);
                String rValue = (String)model.getValueAt(i,2);
                if (colNodes[i] == null) {// a new column
                    colNodes[i] = _createNewColumn(doc, headerValue, rType, rValue);
                } else { // an existing column
                    // deal with the first child: a facet or an outputText tag
                    Node fNode = (Node)model.getValueAt(i, 4);
                    XmlView xmlView = getXmlContext().getActiveView();
                    XmlKey otKey = ImmutableXmlKey.createElementKey(ns, "outputText");
                    // No header facet: a new one is put first, matching the position DataTableUtil
                    // expects to find it in.
                    if (fNode == null) { // create a new facet node
                        fNode = createFacet(doc, xmlmodel, headerValue);
                        colNodes[i].insertBefore(fNode, colNodes[i].getFirstChild());
                    } else {
                        // A facet without a leading outputText gets one inserted at the front, so
                        // the header is always written to the first child.
                        Node ch = fNode.getFirstChild();
                        if (ch != null && ! xmlView.getNodeXmlKey(ch).equals(otKey))
                            ch = null;
                        if (ch == null) { // create an outputText facet tag
                            ch = doc.createElementNS(ns, "outputText");
                            xmlmodel.initializeNewNode(ch, otKey);
                            fNode.insertBefore(ch, fNode.getFirstChild());
                        }
                        ((Element)ch).setAttributeNS(null, "value", headerValue);
                    }
                    // deal with the second child: a non-facet tag
                    String orType = (String)model.getValueAt(i, 7);
                    String orValue = (String)model.getValueAt(i, 8);
                    Node rNode = (Node)model.getValueAt(i, 5);
                    // A missing body gets a new component placed right after the facet, unless the
                    // type is the last label, "Custom", which has no tag to create.
                    if (rNode == null) {
                        // create a new non-facet component 
                        if (rType.compareToIgnoreCase(_types[_types.length-1]) != 0) {
                            Element row = createRow(doc, xmlmodel, rType, rValue);
                            colNodes[i].insertBefore(row, fNode.getNextSibling());
                        }
                    } else {
                        // Same type: only a changed value is written back, keeping the element and
                        // any other attributes it carries.
                        if (orType.compareToIgnoreCase(rType) == 0) {
                            if (rValue.compareTo(orValue) != 0) {
                                Node ch = null;
                                String compName = getComponentName(rType);
                                // Label, link and command link keep their text in a nested
                                // outputText, created at the front when missing; other types take
                                // the value on the element itself.
                                if (compName.compareToIgnoreCase(_compName[1]) == 0 ||
                                    compName.compareToIgnoreCase(_compName[4]) == 0 ||
                                    compName.compareToIgnoreCase(_compName[2]) == 0) {
                                    ch = rNode.getFirstChild();
                                    if (ch == null || !xmlView.getNodeXmlKey(ch).equals(otKey)) {
                                        ch = doc.createElementNS(ns, "outputText");
                                        xmlmodel.initializeNewNode(ch, otKey);
                                        rNode.insertBefore(ch, rNode.getFirstChild());
                                    }
                                } else 
                                    ch = rNode;
                                if (ch != null)
                                    ((Element)ch).setAttributeNS(null, "value", rValue);
                            }
                        } else {
                            // replace the existing node with a new one
                            // first create a new node
                            Node newRNode = createRow(doc, xmlmodel, rType, rValue);
                            if (newRNode != null)
                                colNodes[i].insertBefore(newRNode, rNode);
                            // then remove the old one
                            colNodes[i].removeChild(rNode);
                        }
                    }
                }
            }
        }

        // The next sibling is saved before each removal. Every non-facet child is detached here,
        // including columns held in colNodes, which are reinserted below in model order.
        for (Node ch = dataTableNode.getFirstChild(), nt; ch != null; ch = nt) {
            nt = ch.getNextSibling();
            if (FacetUtils.isFacetNode(ch))  // do not remove any facet
                continue;
            dataTableNode.removeChild(ch);
        }

        // move/add new columns into the dataTableNode
        if (colNodes != null && colNodes.length > 0) {
          ArrayNodeList nodeList = new ArrayNodeList(colNodes);
          // A new table simply appends its columns; an existing one passes the list to the model's
          // insertion helper at a position inside or after the table.
          if (isCreating()) {
            for (int i = 0; i < nodeList.getLength(); i++) {
              Node n = nodeList.item(i);
              dataTableNode.appendChild(n);
            }
          } else {
            try {
              WebAppMetadataResolver resolver =
                (WebAppMetadataResolver)getXmlContext().getModel().getXmlMetadataResolver();
              ModelDomUtil.doInsertNodes(resolver, nodeList, 
                DomPositionFactory.createInsideOrAfterPosition(dataTableNode));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
    
        String cls = (String)panels.get("DataTableTablePanel.CLASS_KEY");
        if (cls != null)
            setDataTableClassName(dataTableNode, cls);
    }

    /**
     * The header facet is added only when the header has non-blank text; createRow may return
     * null, leaving the column without a body.
     */
    private Node _createNewColumn(Document doc, String headerValue,
                                  String rowType, String rowValue)
    {
        Node column = _createNewColumn(doc);
        if (headerValue != null && headerValue.trim().length() > 0) {
          Element facet =
              createFacet(doc, getXmlContext().getModel(), headerValue);
          if (facet != null)
              column.appendChild(facet);
        }
        Element rowNode =
            createRow(doc, getXmlContext().getModel(), rowType, rowValue);
        if (rowNode != null)
            column.appendChild(rowNode);
        return column;
    }

    private Node _createNewColumn(Document doc)
    {
        return doc.createElementNS(getXmlKey().getNamespace(), "column");
    }

    /**
     * Returns the static array itself, not a copy.
     */
    protected String[] getComponentTypeNames() {
        return _types;
    }

    public String getShortLabel() {
        return "Data Table";
    }

    public String getLongLabel() {
        return getShortLabel();
    }

    public Icon getIcon() {
        return null;
    }

    /**
     * Builds a core-namespace facet named "header" that wraps an outputText in the table's
     * namespace carrying the header text.
     */
    private Element createFacet(Document doc, XmlModel xmlModel, String headerValue) {
        Element facet = doc.createElementNS("http://java.sun.com/jsf/core", "facet");
        xmlModel.initializeNewNode(facet,
                                   ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/core", "facet"));
        facet.setAttributeNS(null, "name", "header");
        Element headerChild =
            doc.createElementNS(getXmlKey().getNamespace(), "outputText");
        xmlModel.initializeNewNode(headerChild,
                                   ImmutableXmlKey.createElementKey(getXmlKey().getNamespace(), "outputText"));
        headerChild.setAttributeNS(null, "value", headerValue);
        facet.appendChild(headerChild);
        return facet;
    }

    /**
     * Returns null when the type maps to no tag, such as "Custom". For example, type "Command
     * Link" with value v gives a commandLink element holding an outputText whose value is v, while
     * "Command Button" gives a commandButton whose own value is v.
     */
    protected Element createRow(Document doc, XmlModel xmlModel,
                                String comptype, String compvalue)
    {
        String compName = getComponentName(comptype);
        if (compName == null)
            return null;
        String ns = getXmlKey().getNamespace();

        Element child = null;
        if (compName.compareToIgnoreCase(_compName[1]) == 0 ||  // for outputLabel
            compName.compareToIgnoreCase(_compName[4]) == 0 ||  // for commandLink
            compName.compareToIgnoreCase(_compName[2]) == 0)  {  // for outputLink
            child = doc.createElementNS(ns, _compName[0]);
            xmlModel.initializeNewNode(child,
                                       ImmutableXmlKey.createElementKey(ns, _compName[0] ));
            if (compvalue != null)
                child.setAttributeNS(null, "value", compvalue);
        }

        Element newElement = doc.createElementNS(ns, compName);
        xmlModel.initializeNewNode(newElement,
                                   ImmutableXmlKey.createElementKey(ns, compName));
        if (child == null) {
            if (compvalue != null)
                newElement.setAttributeNS(null, "value", compvalue);
        } else {
            newElement.appendChild(child);
        }
        return newElement;
    }

    /**
     * Matches labels ignoring case and returns the tag name at the same index; the loop stops
     * before the last label, "Custom", so it maps to null, as does a null or unknown label.
     */
    protected String getComponentName(String type) {
        if (type != null) {
            for (int i = 0; i < _types.length - 1; i++) {
                if (_types[i].compareToIgnoreCase(type) == 0)
                    return _compName[i];
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Display labels kept parallel by index with _compName; only the final "Custom" has no tag
     * name.
     */
    private static String[] _types = { "Output Text",
                                       "Output Label",
                                       "Output Link",
                                       "Command Button",
                                       "Command Link",
                                       "Custom"
    };

    private static String[] _compName = {"outputText",
                                         "outputLabel",
                                         "outputLink",
                                         "commandButton",
                                         "commandLink"
    };


    private static Class optionsPanelClass;
    private static Class tablePanelClass;
    private static Class colTypeValuePanelClass;

    protected void populateTablePanel(Namespace ns) {
        Element tableNode = (Element)getNode();
        String key = tableNode.getAttributeNS(null, "value");
        ns.put("DataTableTablePanel.ORIGINAL_VALUE_KEY", key);
        key = tableNode.getAttributeNS(null, "var");
        ns.put("DataTableTablePanel.ORIGINAL_VAR_KEY", key);

        String cls = getDataTableClassName(tableNode);
        if (cls != null)
            ns.put("DataTableTablePanel.CLASS_KEY", cls);
    }

    private static final String RI_DT_CLASS_KEY = "Faces.RI.DT.Class.Key";
    /**
     * The class name is kept in a comment attached to the table element under RI_DT_CLASS_KEY
     * rather than as an attribute.
     */
    public static String getDataTableClassName(Element tableNode)
    {
        return HtmlUtils.getCommentData(tableNode, RI_DT_CLASS_KEY);
    }

    public static void setDataTableClassName(Element tableNode, String cls)
    {
        HtmlUtils.generateComment(tableNode.getOwnerDocument(),
            tableNode, RI_DT_CLASS_KEY, cls, false);
    }

    /**
     * Copies the linked column records into parallel arrays indexed by column order. Nothing is
     * put when the table has no columns.
     */
    protected void populateColTypeValuePanel(Namespace ns) {
        DataTableUtil.DataTableColumnInfo tInfo =
            DataTableUtil.getColumnInfo(getXmlContext().getActiveView(), getNode());
        if (tInfo == null)
           return;

        DataTableUtil.DataTableColumnInfo curInfo = tInfo;
        int cnt = 0;
        while (curInfo != null) {
            cnt += 1;
            curInfo = curInfo.next;
        }
        if (cnt == 0)
           return;
        String[] hValues = new String[cnt];
        String[] cTypes = new String[cnt];
        String[] cValues = new String[cnt];
        Node[] colNodes = new Node[cnt];
        Node[] facetNodes = new Node[cnt];
        Node[] rowNodes = new Node[cnt];

        curInfo = tInfo;
        cnt = 0;
        while (curInfo != null) {
            hValues[cnt] = curInfo.headerValue;
            cTypes[cnt] = curInfo.compType;
            cValues[cnt] = curInfo.compValue;
            colNodes[cnt] = curInfo.colNode;
            facetNodes[cnt] = curInfo.facetNode;
            rowNodes[cnt] = curInfo.rowNode;
            cnt += 1;
            curInfo = curInfo.next;
        }

        ns.put("DataTableColTypeValuePanel.HEADER_VALUES_KEY", hValues);
        ns.put("DataTableColTypeValuePanel.SELECTED_TYPE_KEY", cTypes);
        ns.put("DataTableColTypeValuePanel.COMP_VALUES_KEY", cValues);
        ns.put("DataTableColTypeValuePanel.COLUMN_NODES_KEY", colNodes);
        ns.put("DataTableColTypeValuePanel.FACET_NODES_KEY", facetNodes);
        ns.put("DataTableColTypeValuePanel.ROW_NODES_KEY", rowNodes);
    }
    
      /**
       * Converts a missing class into an error so callers need not handle a checked exception.
       */
      static Class loadClass(String s)
      {
        try
        {
          return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
      }


}
