/*
 * Edits the lookup context of the resource-ref mapping that the editor currently has selected. A
 * location text field sits above a list of that context's attributes, each shown by name.
 * onEntryImpl and onExitImpl both fetch the mapping afresh from the traversable context through
 * Oc4jEjbJarEditor, so the panel keeps no model reference between visits. layoutComponents must
 * run before either of them, because it is where tfLocation is created. Details edits one context
 * attribute, requiring a name and leaving the value optional.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.xml.oc4j.ejb.ContextAttribute;
import oracle.jdeveloper.xml.oc4j.ejb.LookupContext;
import oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jLookupContextPanel extends MasterPanel

{
    /**
     * Assigned in layoutComponents rather than at construction; onEntryImpl and onExitImpl both
     * read it.
     */
    private JTextField tfLocation;
    public Oc4jLookupContextPanel()
    {
        this(EjbArb.getString(EjbArb.OC4J_LOOKUP_CONTEXT_LIST_LABEL),
        "f1_dd_oejb_subpan_resrefmapdetails_html");

    }

    /**
     * Lets a caller supply its own list label and help topic; the no-argument constructor passes
     * the lookup-context defaults.
     */
    public Oc4jLookupContextPanel(String title,
                                  String     helpID)
    {
        super(title, helpID);
    }

    /**
     * Places the location row at grid cell (x, y), spanning two columns. It then lays out the
     * inherited components one row lower at y+1, so the attribute list appears beneath the
     * location field.
     */
    protected void layoutComponents(int x, int y)
    {
        tfLocation = new JTextField();

        JLabel lblLocation = new JLabel();
        ResourceUtils.resLabel(lblLocation, tfLocation, EjbArb.getString(EjbArb.OC4J_LOOKUP_CONTEXT_LOCATION_LABEL));

        // Gives 5 pixels of left and right padding around both the label and the field, and none
        // above or below.
        Insets insets = new Insets(0,5,0,5);

        JPanel locPanel = new JPanel();
        locPanel.setLayout(new GridBagLayout());

        // Location label and text
        locPanel.add(lblLocation, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
        // Weight 1.0 lets the text field take any extra width in its row, while the label at 0.0
        // keeps its preferred size.
        locPanel.add(tfLocation,  new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));

        add(locPanel, new GridBagConstraints(x, y, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));

        super.layoutComponents(x, y+1);
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        ResourceRefMapping mapping  = Oc4jEjbJarEditor.getResourceRefMapping(tc);
        LookupContext lookupContext = mapping.getLookupContext();
        // The attribute list and the location come from the same LookupContext, so both parts of
        // the panel always reflect one element.
        setElementList(lookupContext.getContextAttributes());
        tfLocation.setText(lookupContext.getLocation());
    }

    protected void onExitImpl(TraversableContext tc) throws TraversalException
    {
        ResourceRefMapping mapping   = Oc4jEjbJarEditor.getResourceRefMapping(tc);
        LookupContext lookupContext = mapping.getLookupContext();
        // Only the location is written back here; changes to attributes are made through the
        // Details panels.
        lookupContext.setLocation( ModelUtil.nullifyIfEmpty( tfLocation.getText() ) );
    }


    protected String getElementListItemKey()
    {
        return "context-attribute";
    }

    protected String getDisplayName(Object data)
    {
        return ((ContextAttribute)data).getName();
    }

    protected DetailPanel newCreatePanel()
    {
        return new Details(/*isForDialog*/true);
    }

    protected Traversable newDetailPanel()
    {
        return new Details(/*isForDialog*/false);
    }

    private static class Details extends DetailPanel
    {
        private final JTextField tfName      = addWatchedTextField(EjbArb.getString(EjbArb.OC4J_LOOKUP_CONTEXT_NAME_LABEL));
        private final JTextField tfValue     = addLabeledTextField(EjbArb.getString(EjbArb.OC4J_LOOKUP_CONTEXT_VALUE_LABEL));



        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_define_context_attrib_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            ContextAttribute contextAttribute = (ContextAttribute)data;

            tfName.setText( contextAttribute.getName());
            tfValue.setText( contextAttribute.getValue());
        }

        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            ContextAttribute contextAttribute = (ContextAttribute)data;
            ArrayList errorMessages           = new ArrayList();

            // Name
            String name = tfName.getText();
            // Name is the only required field. With an empty name the attribute is left untouched,
            // because the throw comes before setName.
            if ( !ModelUtil.hasLength( name ) )
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_LOOKUP_CONTEXT_NO_CONTEXT_ATTRIBUTE_ERROR));
            }
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(EjbArb.OC4J_LOOKUP_CONTEXT_VALIDATION_TITLE));
            contextAttribute.setName(name);

            // Value
            String value = tfValue.getText();
            // Value is optional and is stored through ModelUtil.nullifyIfEmpty rather than as raw
            // field text.
            contextAttribute.setValue(ModelUtil.nullifyIfEmpty(value));
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(EjbArb.OC4J_CREATE_LOOKUP_CONTEXT_TITLE);
        }

    } // Details



}
