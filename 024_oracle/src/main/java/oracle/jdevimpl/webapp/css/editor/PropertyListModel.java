/*
 * A combo box model listing the value choices for one CSS property. load turns the property's
 * valid primitive codes and keywords into picker items through getAdorners. It also keeps an
 * index-aligned list of their display texts, which setSelectedItem uses to map a typed string back
 * to its item. getAdorners folds primitive codes into kinds and adds at most one entry per kind in
 * a fixed order: numeric kinds, URI, then color followed by named colors. Keywords come next, then
 * an inherit entry, and a shared set skips any kind or keyword already added.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.jdevimpl.webapp.css.inspector.propertyeditor.DefaultCSSAdornerItem;
import oracle.jdevimpl.webapp.model.css.CSSConstants;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;

public class
PropertyListModel extends AbstractListModel
                  implements ComboBoxModel
{
    private static final Icon INHERIT = CSSEditorArb.getIcon(CSSEditorArb.INHERIT_ICON);
    private static final Icon KEYWORD = CSSEditorArb.getIcon(CSSEditorArb.KEYWORD_ICON);

    /**
     * INHERIT_TYPE is the inherit value itself, so if the property's keywords already hold an
     * equal value, no second inherit entry is added.
     */
    private static final Object INHERIT_TYPE = CSSConstants.V_INHERIT;
    private static final Object STRING_TYPE = "STRING";
    private static final Object COLOR_TYPE = "COLOR";
    private static final Object URI_TYPE = "URI";
    private static final Object PERCENTAGE_TYPE = "PERCENTAGE";
    private static final Object LENGTH_TYPE = "LENGTH";
    private static final Object TIME_TYPE = "TIME";
    private static final Object FREQUENCY_TYPE = "FREQUENCY";
    private static final Object ANGLE_TYPE = "ANGLE";

    /**
     * _mModel and _mStringModel are index-aligned: entry i of the string list is the display text
     * of item i.
     */
    protected ArrayList _mModel = new ArrayList();           // Array of AttributeValueItems
    /**
     * Holds the kind keys and keywords already added, so a later load on the same model skips them
     * instead of duplicating entries.
     */
    protected HashSet _mModelSet = new HashSet();
    protected Vector _mStringModel = new Vector();           // Array of Strings
    protected    Object _mSelectedItem;
    SimpleProperty _mProperty = null;

    public PropertyListModel()
    {}

    public PropertyListModel(SimpleProperty prop)
    {
        this();
        _mProperty = prop;
        load(prop);
    }

    /**
     *  Return the property for which this is the model.
     *
     *  @return  the property
     */
    public SimpleProperty getProperty()
    {
        return _mProperty;
    }

    @Override
    public int getSize()
    {
        return _mModel.size();
    }

    @Override
    public Object getElementAt(int index)
    {
        return _mModel.get(index);
    }


    /**
     * Appends to _mModel but rebuilds the string list from scratch, which keeps both lists aligned
     * after every load.
     */
    protected void   load(SimpleProperty prop)
    {
        _mModel.addAll(getAdorners(prop, _mModelSet));
        _mStringModel = new Vector(_mModel.size());
        for (int i = 0; i < _mModel.size(); i++)
            _mStringModel.add(((AttributeValueItem)_mModel.get(i)).getDisplayText());
    }

    // Return an ArrayList of AttributeValueItems that can be used for the provided
    // property.
    public static  ArrayList   getAdorners(SimpleProperty prop)
    {
        // A fresh set means each call returns the full list for the property.
        return getAdorners(prop, new HashSet());
    }

    private static  ArrayList   getAdorners(SimpleProperty prop, HashSet modelSet)
    {
        ArrayList modelList = new ArrayList();

        // Keep track of what kinds of primitives the property accepts, then
        // add one adornment per kind in a fixed order.
        short[] types = prop.getValidPrimitives();

        // A null primitive list skips all typed entries; keywords and inherit can still be added.
        if (types != null)
        {
            boolean canBePerc=false;
            boolean canBeLength=false;
            boolean canBeInt=false;
            boolean canBeReal=false;
            boolean canBeAngle=false;
            boolean canBeFreq=false;
            boolean canBeTime=false;
            boolean canBeString=false;
            boolean canBeColor=false;
            boolean canBeURI=false;

            // Codes are folded into kinds, e.g. {9, 3, 2} sets canBeLength and canBePerc. Codes
            // with no case are ignored.
            for (int i = 0; i < types.length; i++)
            {
                switch (types[i])
                {
                case 2:
                    canBePerc=true;
                    break;

                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    canBeLength=true;
                    break;

                case 1:
                    canBeInt=true;
                    break;

                case 11:
                case 12:
                case 13:
                    canBeAngle=true;
                    break;

                case 14:
                case 15:
                    canBeTime=true;
                    break;

                case 16:
                case 17:
                    canBeFreq=true;
                    break;

                case 19:
                    canBeString=true;
                    break;

                case 20:
                    canBeURI=true;
                    break;

                case 25:
                    canBeColor=true;
                    break;
                }
            }

            // Code 1, which sets canBeInt, also yields the length entry, so a property accepting
            // only code 1 still gets this picker.
            if ((canBeLength || canBeInt || canBeReal) &&
                    !modelSet.contains(LENGTH_TYPE))
            {
                modelSet.add(LENGTH_TYPE);
                modelList.add(new NumericAdornerItem(prop, NumericAdornerItem.LENGTH,
                                                     NumericAdornerItem.LENGTH_TYPE,
                                                     NumericAdornerItem.DEFAULT_LENGTH_TYPE));
            }

            if (canBeTime &&
                    !modelSet.contains(TIME_TYPE))
            {
                modelSet.add(TIME_TYPE);
                modelList.add(new NumericAdornerItem(prop, NumericAdornerItem.TIME,
                                                     NumericAdornerItem.TIME_TYPE,
                                                     NumericAdornerItem.DEFAULT_TIME_TYPE));
            }

            if (canBeFreq &&
                    !modelSet.contains(FREQUENCY_TYPE))
            {
                modelSet.add(FREQUENCY_TYPE);
                modelList.add(new NumericAdornerItem(prop, NumericAdornerItem.FREQUENCY,
                                                     NumericAdornerItem.FREQ_TYPE,
                                                     NumericAdornerItem.DEFAULT_FREQ_TYPE));
            }

            if (canBeAngle &&
                    !modelSet.contains(ANGLE_TYPE))
            {
                modelSet.add(ANGLE_TYPE);
                modelList.add(new NumericAdornerItem(prop, NumericAdornerItem.ANGLE,
                                                     NumericAdornerItem.ANGLE_TYPE,
                                                     NumericAdornerItem.DEFAULT_ANGLE_TYPE));
            }

            if (canBePerc &&
                    !modelSet.contains(PERCENTAGE_TYPE))
            {
                modelSet.add(PERCENTAGE_TYPE);
                modelList.add(new NumericAdornerItem(prop, NumericAdornerItem.PERCENTAGE,
                                                     NumericAdornerItem.PCT_TYPE,
                                                     NumericAdornerItem.DEFAULT_PCT_TYPE));
            }

            if (canBeURI &&
                    !modelSet.contains(URI_TYPE))
            {
                modelSet.add(URI_TYPE);
                modelList.add(new URIAdornerItem(prop));
            }

            // A color property gets a custom picker, then each named color, then each system
            // color; the boolean marks the system ones.
            if (canBeColor &&
                    !modelSet.contains(COLOR_TYPE))
            {
                modelSet.add(COLOR_TYPE);
                modelList.add(new CustomColorAdornerItem(prop));

                Iterator i = CSSMetadata.getColorNames();
                while (i.hasNext())
                    modelList.add(new ColorAdornerItem((String) i.next(), false));
                i = CSSMetadata.getSystemColorNames();
                while (i.hasNext())
                    modelList.add(new ColorAdornerItem((String) i.next(), true));
            }
        }

        Object[] keywords = prop.getValidKeywords();

        if (keywords != null)
        {
            for (int i = 0; i < keywords.length; i++)
            {
                // Keywords are checked against the same set, so a keyword equal to an existing
                // kind key or an earlier keyword is dropped.
                if (!modelSet.contains(keywords[i]))
                {
                    modelSet.add(keywords[i]);
                    modelList.add(new DefaultCSSAdornerItem(KEYWORD, keywords[i].toString(), keywords[i], prop));
                }
            }
        }

        // Inherit is appended only when something else was added, so a property with no usable
        // primitives and no keywords yields an empty list.
        if (!modelSet.contains(INHERIT_TYPE) && !modelList.isEmpty())
        {
            modelSet.add(INHERIT_TYPE);
            modelList.add(new DefaultCSSAdornerItem(INHERIT, CSSConstants.V_INHERIT.getCssText(), CSSConstants.V_INHERIT, prop));
        }

        return modelList;
    }


    @Override
    public void     setSelectedItem(Object anItem)
    {
        // The same reference means no change, so no event fires.
        if (_mSelectedItem == anItem)
        {
            return;
        }

        // A display string is swapped for its item and an empty string clears the selection; any
        // other object is stored as given.
        int index = _mStringModel.indexOf(anItem);
        if (index != -1)
            anItem = _mModel.get(index);
        else if ("".equals(anItem))
            anItem = null;

        _mSelectedItem = anItem;

        // index is -1 when the selection is not one of the items, e.g. null or a foreign object,
        // and the event is then fired with -1, -1.
        index = _mModel.indexOf(_mSelectedItem);
        fireContentsChanged(this, index, index);
    }

    @Override
    public Object   getSelectedItem()
    {
        return _mSelectedItem;
    }
}
