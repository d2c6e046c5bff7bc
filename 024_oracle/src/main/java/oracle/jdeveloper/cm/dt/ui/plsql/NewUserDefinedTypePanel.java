/*
 * Wizard panel for user-defined types that edits the ObjectType already held in the context under
 * "NewObject" instead of creating a new object. Its default name comes from that object, and
 * getTypeList rebuilds four TYPE items on every call, with the second one as the default.
 * performProcess checks the typed name, then sets the name, schema, type code and source text on
 * the context object in place, so nothing needs to be put back into the context afterwards.
 */
package oracle.jdeveloper.cm.dt.ui.plsql;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.datatypes.ObjectType;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Presents the kinds of user defined type objects.
 */
public final class NewUserDefinedTypePanel extends NewPlsqlPanel
{
    /**
     * Initializes the registration of the panel help topic id.
     */
    public NewUserDefinedTypePanel()
    {
        HelpSystem.getHelpSystem().registerTopic(this, "f1_sqlplsqlsubprogram_html");
    }

    /**
     * {@inheritDoc}
     */
    public String getHeaderTitle()
    {
        return CmWizardsArb.getString(CmWizardsArb.UDT_PANEL_HEADER);
    }

    /**
     * {@inheritDoc}
     */
    public String getHeaderDescription()
    {
        return CmWizardsArb.getString(CmWizardsArb.UDT_PANEL_HEADER_DESC);
    }

    /**
     * {@inheritDoc}
     */
    public String getNameLabel()
    {
        return CmWizardsArb.getString(CmWizardsArb.LABEL_NAME);
    }

    /**
     * {@inheritDoc}
     */
    public String getTypeLabel()
    {
        return CmWizardsArb.getString(CmWizardsArb.UDT_PANEL_LABEL_TYPE);
    }

    /**
     * {@inheritDoc}
     */
    public String getDefaultName(final TraversableContext dataContext)
    {
        // The context must already hold an ObjectType under "NewObject" when the panel asks for
        // its default name.
        final ObjectType type = (ObjectType) dataContext.find("NewObject");
        return type.getName();
    }
    // m_default  The item selected by default in the type list.
    private PlSqlComboItem m_default;

    /**
     * {@inheritDoc}
     */
    public List getTypeList(final TraversableContext dataContext)
    {
        final List<Object> typeList = new ArrayList<Object>();
        typeList.add(new PlSqlComboItem("TYPE", 280, 284, true));
        // m_default is replaced on every call, so it always refers to an item in the most recent
        // list.
        m_default = new PlSqlComboItem("TYPE", 277, 281, false);
        typeList.add(m_default);
        typeList.add(new PlSqlComboItem("TYPE", 278, 281, 282, false));
        typeList.add(new PlSqlComboItem("TYPE", 279, 283, true));

        return typeList;
    }

    /**
     * {@inheritDoc}
     */
    public PlSqlComboItem getDefaultComboItem()
    {
        return m_default;
    }

    /**
     * {@inheritDoc}
     */
    protected void performProcess(final TraversableContext dataContext) throws TraversalException
    {
        final DBObjectProvider prov = (DBObjectProvider) dataContext.find("DBObjectProvider");
        final ObjectType type = (ObjectType) dataContext.find("NewObject");

        final String name = getSelectedName();

        try
        {
            prov.validateName(name);
        }
        catch (InvalidNameException e)
        {
            throw new TraversalException(e.getMessage(), CmWizardsArb.format(CmWizardsArb.TYPE_ERROR_TITLE, name));
        }
        // The internal name is set first so that extName below is derived from the stored name,
        // not from the raw input.
        type.setName(prov.getInternalName(name));

        final String extName = prov.getExternalName(type.getName());
        final Schema[] schemas = (Schema[]) dataContext.find("SchemaList");
        final Schema schema = getSelectedSchema(schemas);
        type.setSchema(schema);

        final PlSqlComboItem sel = getSelectedType();
        // The type code follows the selected item's collection flag: "COLLECTION" when it is set
        // and "OBJECT" otherwise.
        if (sel.isCollectionType())
            type.setTypeCode("COLLECTION");
        else
            type.setTypeCode("OBJECT");
        type.setSource(ConnectionArb.format(sel.getPlsql(), extName));
        final int extra = sel.getExtraPlsql();
        // A non-positive extra value clears any body source left on the object by an earlier pass
        // through this panel.
        type.setBodySource(extra > 0 ? ConnectionArb.format(extra, extName) : null);
        try
        {
            // A validation failure is titled with the external name rather than the typed text,
            // and the object keeps the changes already applied above.
            prov.validateObject(type);
        }
        catch (ValidationException e)
        {
            throw new TraversalException(e.getMessage(), CmWizardsArb.format(CmWizardsArb.TYPE_ERROR_TITLE, extName));
        }
    }
}
