/*
 * Offers a wizard choice between no auto-binding and binding to a managed bean picked from a combo
 * box. onEntry fills the combo from the project's merged faces configuration and restores the
 * earlier choice from the traversable context. onExit validates the choice unless moving back,
 * then stores it under AUTO_BIND_KEY and BACKING_BEAN_KEY. The static hookupAutoBindingIfNeeded
 * later reads those same keys from the namespace. It records the bean name in the written page's
 * XML model inside one transaction, then synchronizes the backing file.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileException;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileSupportAddin;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * JSF page wizard page: whether the new page's UI components are exposed automatically in a
 * managed bean of the project (auto-binding) and in which one. The choice goes into the wizard's
 * namespace (AUTO_BIND_KEY, BACKING_BEAN_KEY); once the page is written,
 * hookupAutoBindingIfNeeded names the bean in the page and binds its components to the bean.
 */
public class AutoBindingTraversablePanel extends DefaultTraversablePanel
{
  /**
   * Holds a Boolean. Readers treat anything other than Boolean.TRUE, including absence, as off.
   */
  public static final String AUTO_BIND_KEY = "AutoBindingTraversablePanel.AUTO_BIND_KEY";
  public static final String PREFERRED_FACES_CONFIG_KEY = "AutoBindingTraversablePanel.PREFERRED_FACES_CONFIG_KEY";
  /**
   * Holds the bean name, set to null by onExit whenever auto-binding is off.
   */
  public static final String BACKING_BEAN_KEY = "AutoBindingTraversablePanel.BACKING_BEAN_KEY";

  final JRadioButton doNotAutoBind =
    new JRadioButton(label(JsfArb.AUTO_BINDING_PANEL_DO_NOT_AUTO_BIND_LABEL), true);
  final JRadioButton useExistingBean =
    new JRadioButton(label(JsfArb.AUTO_BINDING_PANEL_USE_EXISTING_MANAGED_BEAN_LABEL));
  /**
   * Its items are managed bean names as strings.
   */
  final JComboBox managedBeans = new JComboBox();

  public AutoBindingTraversablePanel()
  {
    setLayout(new GridBagLayout());
    JTextArea info = new JTextArea(JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_INFO_TEXT));
    // The text area is read-only, transparent and word-wrapped, so it reads as a multi-line label.
    info.setEditable(false);
    info.setOpaque(false);
    info.setLineWrap(true);
    info.setWrapStyleWord(true);
    // The group makes the two radio buttons mutually exclusive.
    ButtonGroup group = new ButtonGroup();
    group.add(doNotAutoBind);
    group.add(useExistingBean);
    Insets insets = new Insets(0, 0, 5, 0);
    JLabel managedBeanLabel = new JLabel();
    ResourceUtils.resLabel(managedBeanLabel, managedBeans, JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_MANAGED_BEAN_LABEL));
    add(info, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(doNotAutoBind, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
    add(useExistingBean, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
    // The label and combo sit on row 3 indented by 20 pixels. Their vertical weight of 1.0 takes
    // the spare height, so the rows above stay at the top.
    add(managedBeanLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                                 new Insets(3, 20, 5, 5), 0, 0));
    add(managedBeans, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                             new Insets(0, 0, 5, 0), 0, 0));
  }

  private static String label(int key)
  {
    // Removes every '&' from the resource text, so "A&b" becomes "Ab".
    return JsfArb.getString(key).replace("&", "");
  }

  /** Offers the managed beans of the project's faces configuration; shows the namespace's choice. */
  public void onEntry(TraversableContext context)
  {
    // Clearing first avoids duplicate names on re-entry.
    managedBeans.removeAllItems();
    Context ideContext = (Context) context.find("Context");
    // A missing IDE context, project or faces configuration leaves the combo empty without an
    // error.
    Project project = ideContext != null ? ideContext.getProject() : null;
    FacesConfig config = project != null ? FacesConfigNode.getMergedFacesConfig(project) : null;
    if (config != null)
      for (Iterator it = config.getManagedBeans().iterator(); it.hasNext(); )
        managedBeans.addItem(((ManagedBean) it.next()).getManagedBeanName());
    String bean = (String) context.find(BACKING_BEAN_KEY);
    // On an uneditable JComboBox, a name no longer in the list does not change the selection. The
    // first added name stays selected.
    if (bean != null)
      managedBeans.setSelectedItem(bean);
    useExistingBean.setSelected(Boolean.TRUE.equals(context.find(AUTO_BIND_KEY)));
    doNotAutoBind.setSelected(!useExistingBean.isSelected());
  }

  /** Auto-binding needs a managed bean whose class can be found. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    boolean autoBind = useExistingBean.isSelected();
    // Null when the combo has no items.
    String bean = (String) managedBeans.getSelectedItem();
    // Back (direction 2) keeps the choice unchecked
    if (autoBind && context.getDirection() != 2)
    {
      // Rejects both an empty combo and a blank name.
      if (bean == null || bean.trim().length() == 0)
        throw new TraversalException(JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_CANNOT_BE_EMPTY_ERROR));
      // Here the namespace must hold a Context, since it is cast and used without a null check.
      Project project = ((Context) context.find("Context")).getProject();
      String className = BackingFileUtils.getManagedBeanClassName(project, bean);
      // A bean with no class name and a class absent from the project's sources give the same
      // error. String.valueOf shows a null class name as "null" in the message.
      if (className == null || JavaManager.getJavaManager(project).getSourceClass(className) == null)
        throw new TraversalException(JsfArb.format(JsfArb.AUTO_BINDING_PANEL_MANAGED_BEAN_CLASS_NOT_FOUND,
                                                   new Object[] { String.valueOf(className), bean }));
    }
    // Written only after the checks pass. Moving back stores the choice without checking it.
    context.findAndReplace(AUTO_BIND_KEY, Boolean.valueOf(autoBind));
    // Clearing the bean when auto-binding is off makes hookupAutoBindingIfNeeded return early.
    context.findAndReplace(BACKING_BEAN_KEY, autoBind ? bean : null);
  }

  /**
   * With auto-binding chosen, names the managed bean in the new page and binds each of its faces
   * components to a property of the bean's class.
   */
  public static void hookupAutoBindingIfNeeded(Namespace ns, JspSourceNode node)
    throws BackingFileException
  {
    String bean = (String) ns.find(BACKING_BEAN_KEY);
    // Does nothing unless the flag is Boolean.TRUE and a bean name is present.
    if (!Boolean.TRUE.equals(ns.find(AUTO_BIND_KEY)) || bean == null)
      return;
    Project project = ((Context) ns.find("Context")).getProject();
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(node, project);
    // A page without an XML context is skipped silently.
    if (xmlContext == null)
      return;
    XmlModel model = xmlContext.getModel();
    // The bean name change is grouped in one labelled model transaction.
    model.startTransaction(JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_TURN_AUTO_BINDING_ON_TRANS_LABEL));
    try
    {
      BackingFileUtils.setAutoBindingBackingBeanName(xmlContext, bean);
      model.commitTransaction(false);
    }
    catch (XmlCommitException e)
    {
      // Rolling back keeps the model from being left inside an open transaction. The failure is
      // rethrown with the same message.
      model.rollbackTransaction();
      throw new BackingFileException(e.getMessage());
    }
    // Runs only after a successful commit, because the failure path throws before reaching it.
    BackingFileSupportAddin.synchBackingFile(node, project);
  }
}
