package oracle.jdevimpl.webapp.css.inspector;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.inspector.PropertyEditorAdapter;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.inspector.beans.BeansGroupProvider;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.gui.base.inspector.XmlKeyPropertyRow;
import oracle.bali.xml.gui.swing.inspector.SpacerIcon;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.inspector.IdePropertyModel;
import oracle.jdevimpl.webapp.css.inspector.propertyeditor.CSSAdornerItem;
import oracle.jdevimpl.webapp.css.inspector.propertyeditor.CSSPropertyEditorFactory;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.dom.DocumentUtils;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;

import org.w3c.css.sac.CSSParseException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * PropertyModel for a CSS style declaration. It lists the known CSS
 * properties and allows changing their values.
 * 
 */
public class StyleRulePropertyModel extends PropertyModel
{
    private static final int _ID_INDEX = 0;

    private static final int _DISPLAY_NAME_INDEX = 1;

    private static final int _VALUE_INDEX = 2;

    private static final int _EDITOR_FACTORY_INDEX = 3;

    private static final int _DISPLAY_VALUE_INDEX = 4;

    protected static final int INDEX_IS_SET = 5;

    private static final int _GROUP_INDEX = 6;

    private static final int _EXPERT_INDEX = 7;

    private static final int _HIDDEN_INDEX = 8;

    private static final int _READABLE_INDEX = 9;

    private static final int _WRITABLE_INDEX = 10;

    private static final int _DESCRIPTION_INDEX = 11;

    private static final int _DRILLABLE_INDEX = 12;

    private static final int _MODEL_INDEX = 13;

    private static final int _NAME_INDEX = 14;

    private static final int _SUPPORTS_DATABINDING = 15;

    protected static final int INDEX_ISDATABOUND = 16;

    private static final int _NODE_INDEX = 17;

    protected static final int INDEX_HELP_TOPIC = 18;

    private static final int _REQUIRED_INDEX = 19;

    private static final int _VALUE_CLASS_INDEX = 20;

    private static final int _COMMON_INDEX = 21;

    private static final int _DISPLAY_ORDER_INDEX = 22;

    private static final int _PREFERRED_INDEX = 23;

    private static final int _FAVORITE_INDEX = 24;

    private static final int _XMLKEY_INDEX = 25;

    private static final int _IS_DEPRECATED_INDEX = 26;

    private static final int _MESSAGES = 27;

    private static final int _TOOLTIP = 28;

    /**
     * These two indexes are used directly by getValueAt, while the static block puts the icon and
     * help columns at xmlCols.length and xmlCols.length + 1. They only line up while the XmlKey
     * column mapping has exactly 29 entries.
     */
    private static final int INDEX_COLUMN_ICON = 29;

    private static final int INDEX_COLUMN_HELP = 30;

    protected static final BeansGroupProvider GROUPS =
            new CSSPropertyGroupProvider();

    protected static final Object[] _COLUMNS;

    /**
     * Column order is the XmlKey mapping followed by the icon and help columns. The _INDEX
     * constants above are positions in this array, so neither part may be reordered.
     */
    static
    {
        Object[] xmlCols = XmlKeyPropertyRow.getColumnMapping();

        // The XmlKey columns followed by the icon and help columns
        _COLUMNS = new Object[xmlCols.length + 2];
        System.arraycopy(xmlCols, 0, _COLUMNS, 0, xmlCols.length);
        _COLUMNS[xmlCols.length] = IdePropertyModel.COLUMN_ICON;
        _COLUMNS[xmlCols.length + 1] = IdePropertyModel.COLUMN_HELP;
    }

    // ========================================================================
    // Constructors
    // ========================================================================

    /**
     * Constructor that takes a StyleRule model. The display name is set to
     * an empty string.
     * 
     * @param model
     *            The style rule model.
     */
    public StyleRulePropertyModel(OCSSStyleDeclaration model)
    {
        this(model, "");
    }

    /**
     * Constructor that takes a StyleRule model & a descriptive name.
     * 
     * @param model
     *            The CSS style model (defines style declarations for every
     *            possible property).
     * @param displayName
     *            A descriptive name
     */
    public StyleRulePropertyModel(OCSSStyleDeclaration model, String displayName)
    {
        this(model, displayName, false);
    }

    /**
     * Constructor that takes a StyleRule model, and an indicator to hide expert
     * properties.
     * 
     * @param model
     *            The style rule model.
     * @param hideExpert
     *            True if expert properties should be hidden.
     */
    public StyleRulePropertyModel(OCSSStyleDeclaration model, boolean hideExpert)
    {
        this(model, "style properties", hideExpert);
    }

    /**
     * Constructor that builds a Style rule model out of an element's attribute.
     * 
     * @param xmlModel The XmlModel.
     * @param styleElement The Element that owns the style rule (attribute).
     * @param styleAttr The name of the attribute holding the style rule.
     * @param hideExpert True if expert properties should be hidden.
     */
    public StyleRulePropertyModel(XmlModel xmlModel, Node styleElement, 
        String styleAttr, boolean hideExpert)
    {
        m_PropertyIDsToPropertyElement = new HashMap();
        m_PropertyElements = new ArrayList();

        _mSimpleView = hideExpert;
        _mDisplayName = "";

        // Parse style attribute
        OCSSStyleDeclaration model = null;
        m_XmlModel = xmlModel;
        m_StyleElement = (Element)styleElement;
        m_StyleAttr = styleAttr;
        model = DocumentUtils.getStyleDeclaration(m_XmlModel, m_StyleElement,
                m_StyleAttr);
        _mModel = model;
        // A null declaration gives a model with zero rows.
        m_NumAttributes = initFromModel(model);

    }

    /**
     * Constructor that takes a StyleRule model, a descriptive name, & an
     * indicator to hide expert properties.
     * 
     * @param model
     *            The style rule model.
     * @param displayName
     *            A descriptive name
     * @param hideExpert
     *            True if expert properties should be hidden.
     */
    public StyleRulePropertyModel(OCSSStyleDeclaration model,
            String displayName, boolean hideExpert)
    {
        m_PropertyIDsToPropertyElement = new HashMap();
        m_PropertyElements = new ArrayList();

        _mSimpleView = hideExpert;
        _mDisplayName = displayName;
        _mModel = model;

        m_NumAttributes = initFromModel(model);
    }

    /**
     * Common process to initialize from a model, used by several constructors
     * 
     * @return The number of attributes created from the style declarations
     * @param model The OCSSStyleDeclaration
     */
    private int initFromModel(OCSSStyleDeclaration model)
    {
        // Returns 0 for a null model. Otherwise it returns the count of non-hidden properties,
        // which also becomes the fixed row count.
        int numAttributes = 0;
        if (model == null)
        {
            return numAttributes;
        }

        // Get the available Properties
        CSSMetadata metadata = CSSOptions.getOptions().getEditingMetadata();
        Iterator iterator = metadata.getAllProperties();

        // Create an element for each property that is not hidden.
        while (iterator.hasNext())
        {
            ElementDef element = null;
            Property prop = (Property)iterator.next();

            // Build property from prop
            boolean hide = prop.isProprietary()
                    || (prop.isExpert() && _mSimpleView);
            if (prop != null && !hide)
            {
                // Build default element for property
                PropertyElement propertyElement;

                // In the simple view a shorthand gets a plain PropertyElement, so it cannot be
                // drilled into.
                if (prop.isShorthand()
                        && !_mSimpleView)
                {
                    propertyElement =
                            new ShorthandPropertyElement(this,
                                    (ShorthandProperty)prop, null, null);
                }
                else
                {
                    propertyElement =
                            new PropertyElement(this, prop, null, null);
                }

                // Store the element in our collections
                m_PropertyIDsToPropertyElement.put(propertyElement.getID(),
                        propertyElement);
                m_PropertyElements.add(propertyElement);
                numAttributes++;
            }
        }

        // Make sure the attributes are in alphabetical order
        Collections.sort(m_PropertyElements, new Comparator()
        {
            public int compare(Object propertyElement1, Object propertyElement2)
            {
                return String.CASE_INSENSITIVE_ORDER.compare(propertyElement1
                        .toString(), propertyElement2.toString());
            }
        });

        return numAttributes;
    }

    /**
     * Constructor for a ShorthandProperty's model. One can use this in an
     * editor to build the UI for more details on a ShorthandProperty.
     */
    StyleRulePropertyModel(StyleRulePropertyModel propModel,
            ShorthandPropertyElement propElement)
    {
        _mModel = propModel._mModel;
        _mSimpleView = propModel._mSimpleView;
        _mDisplayName = propModel._mDisplayName;
        m_PropertyIDsToPropertyElement = new HashMap();
        m_PropertyElements = new ArrayList();

        CSSOptions.getOptions().getEditingMetadata();

        int numAttributes = 0;
        // A non-shorthand element yields a model with zero rows.
        if (propElement.m_Property.isShorthand())
        {
            // Create an element for each longhand property of the shorthand.
            Property[] shorted =
                    ShorthandProperty.getLonghandsFor(propElement.m_Property);
            for (int i = 0; i < shorted.length; i++)
            {
                Property prop = shorted[i];

                // Null longhands are skipped and not counted.
                if (prop != null)
                {
                    // Build default element for property
                    PropertyElement propertyElement;
                    propertyElement =
                            new ShortenedPropertyElement(this, prop, null, null, propElement);

                    // Store the element in our collections
                    m_PropertyIDsToPropertyElement.put(propertyElement.getID(),
                            propertyElement);
                    m_PropertyElements.add(propertyElement);
                    numAttributes++;
                }
            }
        }
        m_NumAttributes = numAttributes;
    }

    protected void setData(
        Object      desiredColumnId,
        int         rowIndex,
        Object      value) 
            throws   Throwable
    {
        int colIndex = getColumnIndex(desiredColumnId);
        
        // Column ids not in the mapping are ignored.
        if (colIndex != -1) {
            setValueAt(value, rowIndex, colIndex);
        }
    }
    
    public final String getTargetDisplayName()
    {
        return _mDisplayName;
    }

    public final Object[] getColumnMapping()
    {
        return _COLUMNS;
    }

    public int getColumnCount()
    {
        return getColumnMapping().length;
    }

    public int getRowCount()
    {
        return m_NumAttributes;
    }
    
    public final Enumeration getPropertyIDs()
    {
        return Collections.enumeration(m_PropertyIDsToPropertyElement.keySet());
    }

    public void invalidateValueData()
    {
        int i = 0;
    }
    
    /*
     * Restores the style declaration from the style attribute and lets go of
     * the XML model so that it is not held forever.
     * 
     */
    public void dispose()
    {
        super.dispose();
        // Only the XmlModel constructor sets the element and attribute, so only models built from
        // an attribute are restored here. The declaration is reparsed from the attribute text,
        // which drops in-memory changes not written to it. On a parse error the declaration is
        // left as it was.
        if (m_StyleElement != null && m_StyleAttr != null && _mModel != null)
        {
            try
            {
                _mModel
                        .setCssText(m_StyleElement
                                .getAttributeNS(null, m_StyleAttr));
            }
            catch (CSSParseException exc)
            {
                // This may happen if a parse error exists; it is ignored.
            }
        }
        // With m_XmlModel cleared, any later setValueAt runs without a transaction.
        m_XmlModel = null;
    }

    public final void setPropertyByID(int columnId, Object propertyID,
            Object value) throws Exception
    {
        PropertyElement propertyElement =
                (PropertyElement)m_PropertyIDsToPropertyElement.get(propertyID);

        // An unknown ID is ignored without error.
        if (propertyElement != null)
        {
            setValueAt(value,                                   // new value
                       m_PropertyElements.indexOf(propertyElement), // row
                       columnId);                               // column
        }
    }

    public final Object getPropertyByID(int columnId, Object propertyID)
    {
        PropertyElement propertyElement =
                (PropertyElement)m_PropertyIDsToPropertyElement.get(propertyID);

        if (propertyElement != null)
        {
            return getValueAt(m_PropertyElements.indexOf(propertyElement),
                              columnId);
        }
        else
        {
            // An unknown ID yields DOES_NOT_EXIST rather than null.
            return PropertyModel.DOES_NOT_EXIST;
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        switch (columnIndex)
        {
            // Only the value column is written. Other columns are ignored silently, even though
            // the writable column reports TRUE.
            case _VALUE_INDEX:
            {
                PropertyElement propertyElement =
                        (PropertyElement)m_PropertyElements.get(rowIndex);

                if (propertyElement != null)
                {
                    try
                    {
                        // If the adorner changed the value then tell the UI to
                        // update
                        // itself.
                        String insertText = null;
                        // For an adorner item the text comes from selectValue(). A null value is
                        // passed on as null text.
                        if (aValue instanceof CSSAdornerItem)
                        {
                            CSSAdornerItem item = (CSSAdornerItem)aValue;

                            String oldValue = null;
                            oldValue = (String)getValueAt(rowIndex, columnIndex);
                            if (oldValue == null)
                                oldValue = null;
                            insertText = item.selectValue();
                        }
                        else
                        {
                            // NULL or String, get toString() result for
                            // setValue()
                            if (aValue != null)
                            {
                                insertText = aValue.toString();
                            }
                        }

                        // try to start transaction
                        XmlModel model = this.m_XmlModel;
                        if (model != null)
                        {
                            // The value change is wrapped in a transaction on the XML model. The
                            // commit only happens after setValue returns, so any exception leaves
                            // completeTransaction false and the finally block rolls back.
                            model.startTransaction("Update style");
                            boolean completeTransaction = false;
                            try
                            {
                                // The cell is only redrawn when setValue reports a change.
                                if (propertyElement.setValue(insertText))
                                {
                                    fireTableCellUpdated(rowIndex, _VALUE_INDEX);
                                }

                                model.commitTransaction();
                                completeTransaction = true;
                            }
                            catch (Exception exc)
                            {
                                throw exc;
                            }
                            finally
                            {
                                if (!completeTransaction)
                                {
                                    model.rollbackTransaction();
                                }
                            }
                        }
                        else
                        {
                            if (propertyElement.setValue(insertText))
                            {
                                fireTableCellUpdated(rowIndex, _VALUE_INDEX);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // Report any failure as an IllegalArgumentException.
                        throw new IllegalArgumentException(e
                                .getLocalizedMessage());
                    }
                }
                break;
            }
        }
    }

    public final Object getValueAt(int rowIndex, int columnIndex)
    {
        PropertyElement propertyElement =
                (PropertyElement)m_PropertyElements.get(rowIndex);

        if (propertyElement != null)
        {
            switch (columnIndex)
            {
                // The name, display name and description columns all show the property
                // description.
                case _NAME_INDEX:
                    return propertyElement.getDescription();

                case _DISPLAY_NAME_INDEX:
                    return propertyElement.getDescription();

                case _DESCRIPTION_INDEX:
                    return propertyElement.getDescription();

                case _ID_INDEX:
                    return propertyElement.getID();

                case _VALUE_INDEX:
                    return propertyElement.getValue();

                case _DISPLAY_VALUE_INDEX:
                    return propertyElement.getValue();
                    
                case _GROUP_INDEX:
                    // Use group provider
                    return GROUPS.getGroup(propertyElement.getName(),
                            String.class);

                case _VALUE_CLASS_INDEX:
                    return String.class;

                case _EXPERT_INDEX:
                    return propertyElement.m_Property.isExpert() ? Boolean.TRUE
                            : Boolean.FALSE;

                case _HIDDEN_INDEX:
                    // Proprietary properties are hidden
                    return propertyElement.m_Property.isProprietary()
                            ? Boolean.TRUE
                            : Boolean.FALSE;

                case _READABLE_INDEX:
                    return Boolean.TRUE;

                case _WRITABLE_INDEX:
                    return Boolean.TRUE;

                // When the condition fails, this case falls through to the FALSE return below.
                case _DRILLABLE_INDEX:
                {
                    // Shorthands can be expanded unless in the simple view
                    if (propertyElement.m_Property.isShorthand()
                            && !_mSimpleView)
                    {
                        return Boolean.TRUE;
                    }
                }
                    return Boolean.FALSE;

                case _MODEL_INDEX:
                    return propertyElement.getModel();
                    
                case INDEX_COLUMN_ICON:
                    // The icons are static and created once for all models. Only the spacer is
                    // returned, sized to the width of set.gif so the icon column keeps that width.
                    if (m_SetIcon == null)
                    {
                        m_SetIcon =
                                new ImageIcon(
                                        StyleRulePropertyModel.class
                                                .getResource("/oracle/jdevimpl/webapp/inspector/images/set.gif"));
                        
                        // initiate once, and then can return
                        m_SpacerIcon = SpacerIcon.createHorizonalSpacer(m_SetIcon.getIconWidth());

                    }

                    // Return a spacer icon
                    return m_SpacerIcon;
                    
                case INDEX_HELP_TOPIC:
                    return null;

                // Editor factories are built lazily per row and then reused.
                case _EDITOR_FACTORY_INDEX:
                {
                    return _getPropertyEditorFactory(rowIndex);
                }
            }
        }

        // Columns not handled above, and null elements, yield null.
        return null;
    }

    /**
     * The cache is sized from getRowCount() on first use. This is safe because the row count is
     * final.
     */
    protected PropertyEditorAdapter _getPropertyEditorFactory(int rowIndex)
    {
        if (m_Factories == null)
        {
            m_Factories = new PropertyEditorAdapter[getRowCount()];
        }
        if (m_Factories[rowIndex] == null)
        {
            PropertyElement propertyElement =
                    (PropertyElement)m_PropertyElements.get(rowIndex);

            // Search for a property editor.
            PropertyEditor editor = null;
            if (propertyElement != null)
            {
                editor = propertyElement.getPropertyEditor();
            }
            // Without a property-specific editor, the String editor is used.
            if (editor == null)
            {
                editor = PropertyEditorManager.findEditor(String.class);
            }

            // Pass the editor to the CSSPropertyEditorFactory for doctoring
            // into a PropertyEditorAdapter.
            m_Factories[rowIndex] =
                    new CSSPropertyEditorFactory(editor, propertyElement.m_Property);
        }
        return m_Factories[rowIndex];
    }

    /**
     * Static fields shared by every instance, filled in on the first icon column request.
     */
    private static Icon m_SetIcon;
    private static Icon m_SpacerIcon;

    /**
     * One entry per row, indexed like m_PropertyElements.
     */
    protected PropertyEditorAdapter[] m_Factories;

    protected final HashMap m_PropertyIDsToPropertyElement;
    protected final ArrayList m_PropertyElements;
    protected final int m_NumAttributes;
    protected XmlModel m_XmlModel;

    protected Element m_StyleElement;

    protected String m_StyleAttr;

    protected final OCSSStyleDeclaration _mModel;

    protected final String _mDisplayName;

    protected final boolean _mSimpleView;
}
