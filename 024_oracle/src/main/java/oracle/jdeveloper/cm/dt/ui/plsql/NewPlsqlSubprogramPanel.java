/*
 * Wizard panel that offers package, function and procedure choices and turns the chosen one into a
 * new PL/SQL object. getTypeList builds the combo items and records the default item, so it has to
 * run before getDefaultComboItem returns anything other than null. performProcess reads the
 * provider and schema list from the context, validates the typed name, builds a Package, Procedure
 * or Function in the selected schema with source formatted from the selected item, validates it,
 * and only then stores it in the context under "NewObject".
 */
package oracle.jdeveloper.cm.dt.ui.plsql;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Function;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.PlSql;
import oracle.javatools.db.Procedure;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SpecPlSql;
import oracle.javatools.db.ValidationException;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Presents the pl/sql subprogram types of packages, procedures and functions.
 */
public final class NewPlsqlSubprogramPanel extends NewPlsqlPanel
{
    /**
     * Initializes the registration of the panel help topic id.
     */
    public NewPlsqlSubprogramPanel()
    {
        HelpSystem.getHelpSystem().registerTopic(this, "f1_sqlplsqlsubprogram_html");
    }

    /**
     * {@inheritDoc}
     */
    public String getHeaderTitle()
    {
        return CmWizardsArb.getString(CmWizardsArb.PLSQL_PANEL_HEADER);
    }

    /**
     * {@inheritDoc}
     */
    public String getHeaderDescription()
    {
        return CmWizardsArb.getString(CmWizardsArb.PLSQL_PANEL_HEADER_DESC);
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
        return CmWizardsArb.getString(CmWizardsArb.PLSQL_PANEL_LABEL_TYPE);
    }

    /**
     * {@inheritDoc}
     */
    public String getDefaultName(final TraversableContext dataContext)
    {
        return (String) dataContext.find("Plsql Default Name");
    }
    // m_default  The item whose type matches the default type found in the context, if any.
    PlSqlComboItem m_default;

    /**
     * {@inheritDoc}
     */
    public List getTypeList(final TraversableContext dataContext)
    {
        final String type = (String) dataContext.find("Plsql Default Type");
        final List<Object> typeList = new ArrayList<Object>();
        // Two PACKAGE items are listed, but only this first one is compared with the default type,
        // so a "PACKAGE" default always selects it. m_default is never cleared here, so a type
        // matching no item leaves whatever an earlier call set, or null.
        PlSqlComboItem current = new PlSqlComboItem("PACKAGE", 285, 289);
        typeList.add(current);
        if (current.getType().equals(type))
            m_default = current;

        // This second PACKAGE item is never checked against the default type, so it can be shown
        // but not preselected.
        current = new PlSqlComboItem("PACKAGE", 286, 289, 290);
        typeList.add(current);
        current = new PlSqlComboItem("FUNCTION", 288, 292);
        typeList.add(current);
        if (current.getType().equals(type))
            m_default = current;

        current = new PlSqlComboItem("PROCEDURE", 287, 291);
        typeList.add(current);
        if (current.getType().equals(type))
            m_default = current;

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
        final Schema[] schemas = (Schema[]) dataContext.find("SchemaList");
        final Schema schema = getSelectedSchema(schemas);
        final String name = getSelectedName();

        try
        {
            // The name is checked before any object is built; a rejected name becomes a
            // TraversalException titled with that name, which stops the wizard from moving on.
            prov.validateName(name);
        }
        catch (InvalidNameException e)
        {
            throw new TraversalException(e.getMessage(), CmWizardsArb.format(CmWizardsArb.TYPE_ERROR_TITLE, name));
        }

        final PlSqlComboItem sel = getSelectedType();
        final String type = sel.getType();

        PlSql newPlSql = null;
        // The object class is picked from the selected item's type string, not from the item's
        // position in the list.
        if ("PACKAGE".equals(type))
        {
            newPlSql = new oracle.javatools.db.Package();
        }
        else if ("PROCEDURE".equals(type))
        {
            newPlSql = new Procedure();
        }
        else if ("FUNCTION".equals(type))
        {
            newPlSql = new Function();
        }
        // The name is stored in the provider's internal form, then converted back to external form
        // so the generated source uses the spelling the provider would show.
        newPlSql.setName(prov.getInternalName(name));
        newPlSql.setSchema(schema);

        final String extName = prov.getExternalName(newPlSql.getName());
        newPlSql.setSource(ConnectionArb.format(sel.getPlsql(), extName));
        // Only SpecPlSql objects get body source; an extra value of zero or less sets the body to
        // null.
        if (newPlSql instanceof SpecPlSql)
        {
            final SpecPlSql pkg = (SpecPlSql) newPlSql;
            pkg.setBodySource(sel.getExtraPlsql() > 0 ? ConnectionArb.format(sel.getExtraPlsql(), extName) : null);
        }

        try
        {
            // Validation runs on the fully built object, so its failure reports errors in the
            // name, schema and generated source together, titled with the typed name.
            prov.validateObject((DBObject) newPlSql);
        }
        catch (ValidationException e)
        {
            throw new TraversalException(e.getMessage(), CmWizardsArb.format(CmWizardsArb.PLSQL_ERROR_TITLE, name));
        }

        // The object is published to the context only after both checks pass.
        dataContext.put("NewObject", newPlSql);

    }
}
