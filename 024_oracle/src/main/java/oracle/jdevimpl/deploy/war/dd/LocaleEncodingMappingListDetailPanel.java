/*
 * Shows the master list of locale-to-encoding mappings within one locale-encoding-mapping-list.
 * onEntryImpl binds the list to the mappings of the list found in the context, and each row
 * displays as "locale - encoding". The nested Details form serves both for creating and for
 * editing a mapping. On entry it copies the mapping's locale and encoding into two text fields. On
 * exit it checks that neither field is blank before writing both values back to the mapping.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMapping;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class LocaleEncodingMappingListDetailPanel extends MasterPanel
{
    public LocaleEncodingMappingListDetailPanel()
    {
        super(WarArb.getString(WarArb.LOCALE_ENCODING_MAPPING_LIST_MAPPINGS_LABEL),
            "f1_ddweblocaleencodingmapping_html");
    }

    protected void onEntryImpl(TraversableContext context)
    {
        setElementList(
            WebAppEditor.getLocaleEncodingMappingList(context).getLocaleEncodingMappings());
    }

    protected String getElementListItemKey()
    {
        return "webapp-locale-encoding-mapping";
    }

    protected String getDisplayName(Object item)
    {
        LocaleEncodingMapping localeEncodingMapping = 
            (LocaleEncodingMapping) item;
        // For example, locale "fr" and encoding "UTF-8" display as "fr - UTF-8". A null part is
        // appended as the text "null" by StringBuffer.append.
        return 
            new StringBuffer().append(localeEncodingMapping.getLocale()).append(" - ").append(localeEncodingMapping.getEncoding()).toString();
    }

    /**
     * The create form and the edit form are the same class; only the flag passed to DetailPanel
     * differs, true for create and false for edit.
     */
    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
    }

    protected Traversable newDetailPanel()
    {
        return new Details(false);
    }

    /**
     * One form per mapping. The two text fields are added in order, locale first and then
     * encoding, which sets their order on screen.
     */
    private static class Details extends DetailPanel
    {
        private final JTextField m_LocaleTextField;

        private final JTextField m_EncodingTextField;

        Details(boolean isCreate)
        {
            super(isCreate, "f1_ddweblocaleencodingmappingadd_html");
            m_LocaleTextField = addWatchedTextField(WarArb.getString(WarArb.LOCALE_ENCODING_MAPPING_LIST_LOCALE_LABEL));
            m_EncodingTextField = addWatchedTextField(WarArb.getString(WarArb.LOCALE_ENCODING_MAPPING_LIST_ENCODING_LABEL));
        }

        protected void onEntryImpl(TraversableContext context,
            Object element)
        {
            LocaleEncodingMapping localeEncodingMapping =
                (LocaleEncodingMapping) element;
            m_LocaleTextField.setText(localeEncodingMapping.getLocale());
            m_EncodingTextField.setText(localeEncodingMapping.getEncoding());
        }

        protected void onExitImpl(TraversableContext context,
            Object element) throws TraversalException
        {
            LocaleEncodingMapping localeEncodingMapping =
                (LocaleEncodingMapping) element;
            // Both fields are checked before anything is reported, so one exception can carry both
            // messages; for example, two blank fields produce two messages.
            ArrayList allMessages = new ArrayList();
            String locale = m_LocaleTextField.getText();
            if (!ModelUtil.hasLength(locale))
            {
                allMessages.add(WarArb.getString(WarArb.LOCALE_ENCODING_MAPPING_LIST_NO_LOCALE_ERROR));
            }
            String encoding = m_EncodingTextField.getText();
            if (!ModelUtil.hasLength(encoding))
            {
                allMessages.add(WarArb.getString(WarArb.LOCALE_ENCODING_MAPPING_LIST_NO_ENCODING_ERROR));
            }
            // If this throws, the setters below are not reached and the mapping keeps its previous
            // locale and encoding.
            maybeThrowTraversalException(allMessages, WarArb.getString(WarArb.LOCALE_ENCODING_MAPPING_LIST_VALIDATION_TITLE));
            localeEncodingMapping.setLocale(locale);
            localeEncodingMapping.setEncoding(encoding);
        }

        protected String getDialogTitle()
        {
            return WarArb.getString(WarArb.CREATE_LOCALE_ENCODING_MAPPING_LIST_TITLE);
        }
    }
}
