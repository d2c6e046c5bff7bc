/*
 * Models a field whose children are rows laid out over a column count, and can generate those rows
 * from a JavaBean's properties. setBeanClass picks the bean, getProperties introspects it, and
 * setProperties records the chosen properties. populateFromProperties then builds one RowField per
 * chosen property, with one component per default ComponentSupport. Rows are cached by label, so
 * repeated calls reuse the same instances. During preDoFinish, after the children's own pass,
 * unique id attributes are assigned to the gathered field nodes and copied back into the fields.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ContainerField extends BaseField {
    protected static final boolean FILL_EMPTY_COL = true;
    private String _beanclass;
    private String _beanname;
    private List _availproperties;
    private List _selproperties;
    private List _beforeRF;
    private List _afterRF;
    private Hashtable _propToRowField;
    private int _cols; // the number of columns the container spans

    public ContainerField(Node node, BaseField parent,
                          FieldSupport support) {
        super(node, parent, support);

    }

    /**
     * The row is added at once through addField, so listeners see a PROPERTY_FIELDS event for
     * every row created.
     */
    public RowField newRowField(Node node) {
        RowField rf = FieldUtils.createRowField(node, this);
        addField(rf);
        return rf;
    }

    public void deleteRowField(RowField[] rf) {
        removeField(rf);
    }

    public void setColumnCount(int cols) {
        _cols = cols;
    }

    public int getColumnCount() {
        return _cols;
    }

    /**
     * Ids are generated only after every child has finished its pre-finish pass.
     */
    protected void preDoFinish() {
        super.preDoFinish();
        generateUniqueId();
    }

    public void doFinish() {
        super.doFinish();
    }

    /**
     * Returns the widest row. Example: rows with 2, 3 and 1 fields give 3; no rows give 0.
     */
    protected int getFieldsCount() {
        int cnt = 0;
        List rows = getFields();
        for (int i = 0; i < rows.size(); i++) {
            BaseField ch = (BaseField)rows.get(i);
            int colcnt = ch.getFieldsCount();
            if (colcnt > cnt)
                cnt = colcnt;
        }
        return cnt;
    }

    /**
     * Rows reporting -1 are skipped. A zero count is replaced by the next count, and later zeros
     * are ignored. Example: 0, 3, 2 goes 0, then 3, then 2, giving 2. Example: 3, 0, 2 gives 2. If
     * every row is zero, the result is 0.
     */
    protected int getLowestFieldCount() {
        int cnt = 0;
        List fields = getFields();
        for (int i = 0; i < fields.size(); i++) {
            BaseField ch = (BaseField)fields.get(i);
            int colcnt = ch.getFieldsCount();
            if (colcnt != -1) {
                if (cnt == 0)
                    cnt = colcnt;
                else if (colcnt != 0 && colcnt < cnt) // lowest count 
                    cnt = colcnt;
            }
        }
        return cnt;
    }

    public boolean moveSupported() {
        return true;
    }

    public boolean modSupported() {
        return true;
    }

    /**
     * A call with the bean name already set is ignored, whatever class it passes. Otherwise the
     * cached property list is cleared so getProperties introspects the new class.
     */
    public void setBeanClass(String name, String beanclass) {
        if (_beanname != null && _beanname.equals(name))
            return;
        _beanclass = beanclass;
        _beanname = name;
        _availproperties = null;
    }

    /**
     * Without a bean class this returns an immutable empty list. The result is cached until the
     * bean name changes. Properties named "class", and expert or hidden properties, are left out.
     * If introspection fails, an empty list is cached.
     */
    public List getProperties() {
        if (_beanclass == null)
            return Collections.EMPTY_LIST;
        if (_availproperties != null)
            return _availproperties;
        PropertyDescriptor[] p =
            _getPropertyDescriptors(_beanclass);
        _availproperties = new ArrayList();
        if (p != null) {
            for (int i = 0; i < p.length; i++) {
                PropertyDescriptor pd = p[i];
                if ("class".equals(pd.getName()) || pd.isExpert() ||
                    pd.isHidden()) {
                } else
                    _availproperties.add(pd);
            }
        }
        return _availproperties;
    }

    /**
     * Stored as given; populateFromProperties reads it as a list of PropertyDescriptor.
     */
    public void setProperties(List properties) {
        _selproperties = properties;

    }

    /**
     * A hook for rows placed before the property rows. Returning Collections.EMPTY_LIST itself
     * means there are none, because populateFromProperties compares by identity.
     */
    protected List getBeforeRowFields() {
        return Collections.EMPTY_LIST;
    }

    protected List getAfterRowFields() {
        return Collections.EMPTY_LIST;
    }

    /**
     * If no properties are selected, the method returns at once and leaves the current rows
     * untouched.
     */
    public void populateFromProperties() {
        if (_selproperties == null || _selproperties.size() == 0)
            return;
        if (_propToRowField == null)
            _propToRowField = new Hashtable(_selproperties.size());
        // Example: bean name "emp" gives the prefix "#{emp.", so property salary is bound as
        // "#{emp.salary}".
        String var = new StringBuffer().append("#{").append(_beanname).append(".").toString();
        List rList = new ArrayList(_selproperties.size());
        // The before and after rows are cached under the keys "beforeRF" and "afterRF", so each
        // later call reuses the same instances.
        List rfl = (List)_propToRowField.get("beforeRF");
        if (rfl == null) {
            List bl = getBeforeRowFields();
            if (bl != Collections.EMPTY_LIST) {
                rList.addAll(bl);
                _propToRowField.put("beforeRF", bl);
            }
        } else {
            rList.addAll(rfl);
        }
        for (int i = 0; i < _selproperties.size(); i++) {
            PropertyDescriptor pd =
                (PropertyDescriptor)_selproperties.get(i);
            // The label is the display name, or the name if there is none. When it equals the
            // property name, it is passed through makeItReadable.
            String otValue = pd.getDisplayName();
            if (otValue == null)
                otValue = pd.getName();
            if (otValue.equals(pd.getName()))
                otValue = HtmlUtils.makeItReadable(otValue);
            // Looked up by label, so selecting a property again reuses its earlier row and
            // components.
            RowField rowField =
                (RowField)_propToRowField.get(otValue);
            if (rowField == null) {
                String value =
                    new StringBuffer().append(var).append(pd.getName()).append("}").toString();
                List fList = new ArrayList(2);
                // newRowField adds the row to the children immediately; the setFields call at the
                // end then replaces the whole child list with rList.
                rowField = newRowField(null);

                FieldSupport.ComponentSupport cs[] =
                    getFieldSupport().getDefaultComponentSupport();
                for (int j = 0; j < cs.length; j++) {
                    String v = value;
                    // Output text and output label components show the label; every other
                    // component type gets the EL binding.
                    if (cs[j]._type.equals("outputText") ||
                        cs[j]._type.equals("outputLabel"))
                        v = otValue;
                    Field f = FieldUtils.createField(null, rowField, cs[j], v);
                    fList.add(f);
                }
                rowField.setFields(fList);
                _propToRowField.put(otValue, rowField);
            }
            rList.add(rowField);
        }
        rfl = (List)_propToRowField.get("afterRF");
        if (rfl == null) {
            List al = getAfterRowFields();
            if (al != Collections.EMPTY_LIST) {
                rList.addAll(al);
                _propToRowField.put("afterRF", al);
            }
        } else {
            rList.addAll(rfl);
        }
        // The final order is before rows, then property rows in selection order, then after rows.
        // Rows for deselected properties drop out of the children but stay in the cache.
        setFields(rList);
    }

    /**
     * Fields are collected only from RowField children, and each distinct node is kept once. Its
     * first field is mapped to it, so a later field sharing that node gets no id. FacesUtils then
     * writes unique "id" attributes on those nodes, and each mapped field reads its id back.
     */
    public void generateUniqueId() {
        List fieldsList = new ArrayList();
        List fs = getFields();
        for (int i = 0; i < fs.size(); i++) {
            BaseField bf = (BaseField)fs.get(i);
            if (bf instanceof RowField)
                ((RowField)bf).gatherFields(fieldsList);
        }
        HashMap fnMap = new HashMap();
        List nodesList = new ArrayList();
        for (int i = 0; i < fieldsList.size(); i++) {
            BaseField bf = (BaseField)fieldsList.get(i);
            Node n = bf.getNode();
            if (n != null && !nodesList.contains(n)) {
                nodesList.add(n);
                fnMap.put(bf, n);
            }
        }
        FacesUtils.generateUniqueId(getContext().getModel(),
                                                   "id", nodesList);
        for (Iterator iter = fnMap.keySet().iterator(); iter.hasNext(); ) {
            BaseField bf = (BaseField)iter.next();
            Element e =
                (Element)fnMap.get(bf);
            bf.setId(e.getAttributeNS(null, "id"));
        }
    }

    /**
     * Any exception during lookup or introspection is swallowed and null is returned, which
     * getProperties turns into an empty list.
     */
    private PropertyDescriptor[] _getPropertyDescriptors(String beanClass) {
        PropertyDescriptor[] descriptors = null;
        try {
            JavaManager manager =
                JavaManager.getJavaManager(getContext().getProject());
            if (manager != null) {

                JavaClass jClass = manager.getClass(beanClass);
                if (jClass != null)
                    descriptors =
                            DesigntimeIntrospectionUtils.getPropertyDescriptors(jClass,
                                                                                manager);
            }
        }
        catch (Exception e) {
        }
        return descriptors;
    }

    /**
     * Uses the first child's bound name, or "unbound" when there are no children.
     */
    public String getBoundName() {
        if (getFields().size() > 0) {
            Field f = (Field)getFields().get(0);
            return f.getBoundName();
        }
        return super.getBoundName();
    }
}
