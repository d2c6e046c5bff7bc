/*
 * Edits an EJB module's container-managed relations as a master list with a detail page for each
 * relation. onEntryImpl binds the list to the relations held in the EjbJarEditor context, and
 * onEntry then selects the relation passed in by the module editor if that relation is in the
 * list. create makes the relationships element on first use and removes it again if nothing was
 * added. After a relation is created, the module engine adds its roles' CMR fields; delete has the
 * engine remove them before the base class removes the relations. Details edits one relation
 * through two RelationshipRolePanel instances, loading them on entry and checking, then saving,
 * them on exit.
 */
package oracle.jdevimpl.ejb.editor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.xml.j2ee.ejb.CmrField;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.jdevimpl.deploy.ejb.dd.EjbJarEditor;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * The container-managed relationships of an EJB 2.x module (ejb-jar.xml's relationships): each
 * relation joins two entity beans through its two relationship roles; a new relation's CMR fields
 * go into their beans, a deleted one's leave them. The relation the editor was opened on
 * (EjbModuleEditor.getEjbRelationSelection) is selected first.
 */
public class EjbRelationPanel extends MasterPanel
{
  public EjbRelationPanel()
  {
    super("Relations:", "f1_ejbmoded_relationships_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // The selection is applied after super.onEntry, so it is checked against the list as it stands
    // then; a relation not in the list, or no list at all, keeps whatever selection the base class
    // made.
    super.onEntry(tc);
    EjbRelation selection = EjbModuleEditor.getEjbRelationSelection(tc);
    if (selection != null && getElementList() != null && getElementList().contains(selection))
      setSelectedIndexes(new int[] { getElementList().indexOf(selection) });
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    // A null list here is the case create treats as the descriptor having no relationships element
    // yet.
    setElementList(EjbJarEditor.getEjbRelations(tc));
  }

  /**
   * ejb-jar.xml holds a relationships element only with a relation in it: it is made for the first
   * new relation, and taken out again when that one is not created.
   */
  public Object create(TraversableContext tc)
  {
    EjbJar ejbJar = EjbJarEditor.getEjbJar(tc);
    boolean madeRelationships = false;
    // Runs only when no list is bound: the relationships element and its relation list are created
    // and put into the context so the other pages share the same list, and madeRelationships
    // records this for the rollback below.
    if (getElementList() == null && ejbJar != null)
    {
      Relationships rels = ejbJar.getOrCreateRelationships();
      EjbJarEditor.putRelationships(rels, tc);
      EjbJarEditor.putEjbRelations(rels.getEjbRelations(), tc);
      setElementList(rels.getEjbRelations());
      madeRelationships = true;
    }
    // Still null only when the context holds no ejb-jar, so nothing can be created.
    if (getElementList() == null)
      return null;
    Object created = super.create(tc);
    EjbModuleEngine engine = EjbModuleEditor.getEjbModuleEngine(tc);
    // An engine failure is shown in a dialog, but the relation stays created and is still
    // returned.
    if (created != null && engine != null)
    {
      // the CMR fields of its roles go into their beans
      try
      {
        engine.addCmrFields((EjbRelation) created);
      }
      catch (EngineException ex)
      {
        ExceptionDialog.showExceptionDialog(this, ex);
      }
    }
    // If the base create returned nothing and this call made the container, it is removed from the
    // descriptor and from the context so no empty relationships element is left; a list that
    // existed before this call is never removed here.
    if (created == null && madeRelationships && getElementList().isEmpty())
    {
      ejbJar.setRelationships(null);
      EjbJarEditor.putRelationships(null, tc);
      EjbJarEditor.putEjbRelations(null, tc);
      setElementList((ElementList) null);
    }
    return created;
  }

  /** The CMR fields of the deleted relations' roles leave their beans. */
  public Object[] delete(TraversableContext tc)
  {
    // Runs before super.delete while the selected indexes still point at the relations; an engine
    // failure is shown, the loop goes on with the next relation, and the relations are deleted
    // anyway.
    EjbModuleEngine engine = EjbModuleEditor.getEjbModuleEngine(tc);
    int[] selected = getSelectedIndexes();
    for (int i = 0; engine != null && i < selected.length; i++)
    {
      try
      {
        engine.removeCmrFields((EjbRelation) getElementList().get(selected[i]));
      }
      catch (EngineException ex)
      {
        ExceptionDialog.showExceptionDialog(this, ex);
      }
    }
    return super.delete(tc);
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  protected String getElementListItemKey()
  {
    return EjbJarEditor.EJB_RELATION_KEY;
  }

  /** The relation's name, else its two beans. */
  protected String getDisplayName(Object data)
  {
    EjbRelation relation = (EjbRelation) data;
    if (ModelUtil.hasLength(relation.getEjbRelationName()))
      return relation.getEjbRelationName();
    // Example: an unnamed relation between beans Order and LineItem shows as "Order - LineItem",
    // and a role without a source shows as "?".
    StringBuffer sb = new StringBuffer();
    for (Iterator it = relation.getEjbRelationshipRoles().iterator(); it.hasNext(); )
    {
      RelationshipRoleSource source = ((EjbRelationshipRole) it.next()).getRelationshipRoleSource();
      if (sb.length() > 0)
        sb.append(" - ");
      sb.append(source != null ? source.getEjbName() : "?");
    }
    return sb.toString();
  }

  /** One relation: its name, description and its two roles. */
  static class Details extends DetailPanel
  {
    private final JTextField tfName = addWatchedTextField("Relation &Name:");
    private final JTextArea taDescription = addLabeledTextArea("D&escription:");
    /**
     * Always two panels, matching the two roles onEntryImpl tops the relation up to; rolePanels[i]
     * edits role i of the relation.
     */
    final RelationshipRolePanel[] rolePanels =
      { new RelationshipRolePanel(), new RelationshipRolePanel() };

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_ejbmoded_relationship_html");
      for (int i = 0; i < rolePanels.length; i++)
      {
        // Titles are numbered from 1, giving "Role 1" and "Role 2".
        rolePanels[i].setBorder(BorderFactory.createTitledBorder("Role " + (i + 1)));
        addFullRow(rolePanels[i], 0);
      }
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      EjbRelation relation = (EjbRelation) data;
      tfName.setText(relation.getEjbRelationName());
      taDescription.setText(relation.getDescription());
      ElementList roles = relation.getEjbRelationshipRoles();
      // A new relation gets its two roles here.
      while (roles.size() < 2)
        roles.add(relation.createEjbRelationshipRole());
      // The bean choices are rebuilt on every entry, so the combo reflects the module's entity
      // beans at that moment.
      String[] entityNames = getEntityNames(EjbJarEditor.getEnterpriseBeans(tc));
      for (int i = 0; i < rolePanels.length; i++)
        rolePanels[i].load((EjbRelationshipRole) roles.get(i), entityNames);
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      // All checks are gathered before any value is written back; the setters below run only if
      // maybeThrowTraversalException returns.
      EjbRelation relation = (EjbRelation) data;
      ArrayList errors = new ArrayList();
      // onEntryImpl only adds roles up to two, so this catches a relation that has more than two.
      if (relation.getEjbRelationshipRoles().size() != 2)
        errors.add(EjbArb.getString(EjbArb.INTERNAL_INVALID_RELATIONSHIP_ROLES));
      for (int i = 0; i < rolePanels.length; i++)
        rolePanels[i].check(i + 1, errors);
      maybeThrowTraversalException(errors, "Relation Validation");
      relation.setEjbRelationName(getText(tfName));
      relation.setDescription(getText(taDescription));
      for (int i = 0; i < rolePanels.length; i++)
        rolePanels[i].save();
    }

    protected String getDialogTitle()
    {
      return "Create Relation";
    }

    /** The names of the module's entity beans (a relation joins entity beans). */
    private static String[] getEntityNames(EnterpriseBeans beans)
    {
      ArrayList names = new ArrayList();
      // With no enterprise beans the array is empty, and the EJB combo holds at most the role's
      // own bean.
      if (beans != null)
      {
        for (Iterator it = beans.getEjbs().iterator(); it.hasNext(); )
        {
          Ejb ejb = (Ejb) it.next();
          if (ejb instanceof Entity)
            names.add(ejb.getEjbName());
        }
      }
      return (String[]) names.toArray(new String[names.size()]);
    }

    /**
     * One relationship role: its name, the bean it is played by, its multiplicity, cascade delete
     * and the optional CMR field (name and collection type) through which the bean reaches the
     * other side.
     */
    class RelationshipRolePanel extends JPanel
    {
      private final JTextField tfRoleName = new JTextField(20);
      final JComboBox cbEjbName = new JComboBox();
      final JComboBox cbMultiplicity = new JComboBox(new String[] { "One", "Many" });
      private final JCheckBox cbCascadeDelete = new JCheckBox("Cascade Delete");
      final JCheckBox cbCmrField = new JCheckBox("CMR Field");
      final JTextField tfCmrFieldName = new JTextField(20);
      /**
       * The empty first entry stands for no declared type, and save stores it as null.
       */
      final JComboBox cbCmrFieldType =
        new JComboBox(new String[] { "", "java.util.Collection", "java.util.Set" });
      /**
       * The model role last passed to load; save writes into it, so load must run before save.
       */
      private EjbRelationshipRole role;

      RelationshipRolePanel()
      {
        super(new GridBagLayout());
        int row = 0;
        addRow(row++, "Role Name:", tfRoleName);
        addRow(row++, "EJB Name:", cbEjbName);
        addRow(row++, "Multiplicity:", cbMultiplicity);
        addRow(row++, null, cbCascadeDelete);
        addRow(row++, null, cbCmrField);
        addRow(row++, "CMR Field Name:", tfCmrFieldName);
        addRow(row++, "CMR Field Type:", cbCmrFieldType);
        // Keeps the CMR name and type fields enabled only while the box is checked.
        cbCmrField.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(java.awt.event.ActionEvent e)
          {
            enableCmrFields();
          }
        });
      }

      private void addRow(int row, String label, java.awt.Component field)
      {
        // Labels sit in column 0 with no weight and fields in column 1 take the spare width; a
        // null label leaves column 0 empty, as for the two check boxes.
        Insets insets = new Insets(2, 2, 2, 2);
        if (label != null)
          add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0d, 0d,
              GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        add(field, new GridBagConstraints(1, row, 1, 1, 1d, 0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, insets, 0, 0));
      }

      void load(EjbRelationshipRole role, String[] entityNames)
      {
        this.role = role;
        tfRoleName.setText(role.getEjbRelationshipRoleName());
        // Cleared first because the same panel is reloaded for each relation shown.
        cbEjbName.removeAllItems();
        for (int i = 0; i < entityNames.length; i++)
          cbEjbName.addItem(entityNames[i]);
        RelationshipRoleSource source = role.getRelationshipRoleSource();
        if (source != null && source.getEjbName() != null)
        {
          // A role's bean that is not among the listed entity names is added as an extra item, so
          // its value is shown and kept on save.
          if (((javax.swing.DefaultComboBoxModel) cbEjbName.getModel()).getIndexOf(source.getEjbName()) < 0)
            cbEjbName.addItem(source.getEjbName());
          cbEjbName.setSelectedItem(source.getEjbName());
        }
        // Any multiplicity other than exactly "Many", including null, shows as One.
        cbMultiplicity.setSelectedItem("Many".equals(role.getMultiplicity()) ? "Many" : "One");
        cbCascadeDelete.setSelected(role.isCascadeDelete());
        CmrField cmr = role.getCmrField();
        cbCmrField.setSelected(cmr != null);
        tfCmrFieldName.setText(cmr != null ? cmr.getCmrFieldName() : null);
        cbCmrFieldType.setSelectedItem(cmr != null && cmr.getCmrFieldType() != null ? cmr.getCmrFieldType() : "");
        // Called directly because setSelected does not fire the box's action listener.
        enableCmrFields();
      }

      void check(int number, java.util.List errors)
      {
        // number is the 1-based role number used in the messages.
        if (cbEjbName.getSelectedItem() == null)
          errors.add("Role " + number + ": no EJB name is specified.");
        if (cbCmrField.isSelected() && !ModelUtil.hasLength(getText(tfCmrFieldName)))
          errors.add("Role " + number + ": no CMR field name is specified.");
      }

      void save()
      {
        role.setEjbRelationshipRoleName(getText(tfRoleName));
        role.setMultiplicity((String) cbMultiplicity.getSelectedItem());
        role.markCascadeDelete(cbCascadeDelete.isSelected());
        RelationshipRoleSource source = role.getRelationshipRoleSource();
        // A role without a source gets one, so the chosen bean name is always stored.
        if (source == null)
        {
          source = role.createRelationshipRoleSource();
          role.setRelationshipRoleSource(source);
        }
        source.setEjbName((String) cbEjbName.getSelectedItem());
        // Unchecking the box removes the whole CMR field, discarding its name and type.
        if (cbCmrField.isSelected())
        {
          CmrField cmr = role.getCmrField();
          if (cmr == null)
          {
            cmr = role.createCmrField();
            role.setCmrField(cmr);
          }
          cmr.setCmrFieldName(getText(tfCmrFieldName));
          String type = (String) cbCmrFieldType.getSelectedItem();
          cmr.setCmrFieldType(ModelUtil.hasLength(type) ? type : null);
        }
        else
          role.setCmrField(null);
      }

      /** The CMR field's name and type are given only when the role has a CMR field. */
      void enableCmrFields()
      {
        // Both fields follow the check box state.
        tfCmrFieldName.setEnabled(cbCmrField.isSelected());
        cbCmrFieldType.setEnabled(cbCmrField.isSelected());
      }
    }
  }
}
