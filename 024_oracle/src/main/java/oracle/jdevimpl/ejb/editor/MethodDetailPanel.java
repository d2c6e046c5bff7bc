/*
 * Base detail page for a bean method. init builds the rows in order: name, parameters, exceptions,
 * return type, the subclass's interface check boxes, the signature label, a status label, and one
 * tab per offered interface holding its transaction attribute, method permissions and exclude-list
 * box. load fills the fields from an EjbMethodInfo, or a blank one for a new method, and reads the
 * descriptor entries. commit parses the fields into a copy and passes it to the engine's
 * addEjbMethod or updateEjbMethod. It then rewrites the descriptor entries of each enabled
 * interface. Entries are matched by bean name, interface, method name and qualified parameter
 * types, using the signature held before the commit, so a renamed method's old entries are still
 * found.
 */
package oracle.jdevimpl.ejb.editor;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.AssemblyDescriptor;
import oracle.jdeveloper.xml.j2ee.ejb.ContainerTransaction;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.ExcludeList;
import oracle.jdeveloper.xml.j2ee.ejb.Method;
import oracle.jdeveloper.xml.j2ee.ejb.MethodPermission;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

/**
 * The base of the method pages of a bean: the method's name, parameters ("String name, int
 * count"), thrown exceptions and return type, the interfaces it is exposed in (the subclass's
 * check boxes: its class mask), the signature as the interface declares it, and per interface
 * (remote, local, web service) the descriptor's container transaction, method permissions and
 * exclude-list entry of the method. Commit adds or changes the method through the bean's engine
 * and writes the descriptor entries.
 */
public abstract class MethodDetailPanel extends DetailPanel
{
  /**
   * The empty first entry means no container transaction: commitInterface then removes the
   * method's entry and adds none.
   */
  static final String[] TRANS_ATTRIBUTES =
    { "", "NotSupported", "Supports", "Required", "RequiresNew", "Mandatory", "Never" };
  /**
   * The method-intf values written into and matched against descriptor entries; index 0 is remote,
   * 1 local and 2 web service throughout the load and commit code.
   */
  private static final String[] INTERFACES = { "Remote", "Local", "ServiceEndpoint" };

  protected EjbEngine _ejbEngine;
  /**
   * The method as loaded, or as returned by the engine after a commit; its name and parameters
   * identify the existing descriptor entries, so it must keep the old signature until
   * commitDescriptorProps has run.
   */
  protected EjbMethodInfo _ejbMethodInfo;
  protected int _ejbVersionId;
  protected boolean _isEjb2x;
  protected boolean _isMessageDriven;

  protected JTextField tfName;
  protected JTextField tfParams;
  protected JTextField tfThrown;
  protected JComboBox cmType;
  protected JButton bnType;
  protected JLabel lbStatus;
  protected JLabel lblSpec;
  protected JTabbedPane tpDescriptorProps;
  protected JPanel paRemoteDescriptorProps;
  protected JPanel paLocalDescriptorProps;
  protected JPanel paWebServiceDescriptorProps;
  protected JComboBox cmbRemoteTransAttr;
  protected JComboBox cmbLocalTransAttr;
  protected JComboBox cmbWebServiceTransAttr;
  protected JLabel lblRemoteMethodPermissions;
  protected JLabel lblLocalMethodPermissions;
  protected JLabel lblWebServiceMethodPermissions;
  protected JCheckBox chkRemoteExcludeList;
  protected JCheckBox chkLocalExcludeList;
  protected JCheckBox chkWebServiceExcludeList;

  private int _row;

  protected MethodDetailPanel(boolean isForDialog, String helpTopic, EjbEngine ejbEngine)
  {
    super(isForDialog, helpTopic);
    _ejbEngine = ejbEngine;
    if (ejbEngine != null)
    {
      // With no engine these fields stay 0 and false, so includeLocalProps, includeWebServiceProps
      // and includeExcludeProp are all false.
      _ejbVersionId = ejbEngine.getEjbVersionId();
      _isEjb2x = _ejbVersionId == 2 || _ejbVersionId == 3;
      _isMessageDriven = ejbEngine.getEjbType() == 4;
    }
    // init calls overridable methods such as addInterfaceControls and the include methods during
    // construction, before subclass field initializers run.
    init(isForDialog);
  }

  MethodDetailPanel(boolean isForDialog, String helpTopic, MethodPanel maintainer)
  {
    // maintainer must not be null, since its engine is read here.
    this(isForDialog, helpTopic, maintainer.getEjbEngine());
  }

  private void init(boolean isForDialog)
  {
    tfName = getWatchedTextField();
    addRow(EJBArb.getString(742), tfName);
    tfParams = new JTextField(30);
    addRow("Parameters:", tfParams);
    tfThrown = new JTextField(30);
    addRow("Exceptions:", tfThrown);
    addReturnTypeControl(isForDialog);
    addInterfaceControls();
    lblSpec = new JLabel(" ");
    addFullRow(lblSpec);
    lbStatus = new JLabel(" ");
    addFullRow(lbStatus);
    _components.remove(lbStatus);
    addDescriptorControls();
    // Typing in the name, parameters or exceptions refreshes the signature at once; the return
    // type combo has its own listener.
    DocumentListener specListener = new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        updateSpec();
      }

      public void removeUpdate(DocumentEvent e)
      {
        updateSpec();
      }

      public void changedUpdate(DocumentEvent e)
      {
        updateSpec();
      }
    };
    tfName.getDocument().addDocumentListener(specListener);
    tfParams.getDocument().addDocumentListener(specListener);
    tfThrown.getDocument().addDocumentListener(specListener);
  }

  /** Adds the return type: an editable list of types and a class browser. */
  protected void addReturnTypeControl(boolean isForDialog)
  {
    cmType = new JComboBox(new String[] { "void", "boolean", "int", "long", "double",
                                          "java.lang.String", "java.util.Collection" });
    cmType.setEditable(true);
    bnType = new JButton();
    ResourceUtils.resButton(bnType, EJBArb.getString(744));
    bnType.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Needs an engine for its project; a null result means nothing was chosen, and the current
        // type is kept.
        String type = ClassPackageBrowserV2.browseClassOrPackage(MethodDetailPanel.this,
                                                                 _ejbEngine.getProject(), 2);
        if (type != null)
          setReturnType(type);
      }
    });
    cmType.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        updateSpec();
      }
    });
    JPanel typePanel = new JPanel(new java.awt.BorderLayout(4, 0));
    typePanel.add(cmType, java.awt.BorderLayout.CENTER);
    typePanel.add(bnType, java.awt.BorderLayout.EAST);
    addRow(EJBArb.getString(743), typePanel);
    addEnableableComponent(cmType);
    addEnableableComponent(bnType);
  }

  /** Adds the check boxes of the interfaces the method is exposed in. */
  protected void addInterfaceControls()
  {
  }

  /** Whether the method implements a method of a component interface (the component page's). */
  protected boolean isComponentInterfaceMethod()
  {
    return false;
  }

  /** The interfaces a new method is exposed in. */
  protected abstract int getDefaultClassMask();

  /** The interfaces the page exposes the method in (1: the bean class). */
  protected abstract int getClassMask();

  protected abstract void setClassMask(int classMask);

  protected boolean includeLocalProps()
  {
    // Local settings need an engine with a local view, a version id above 1, and _isMessageDriven
    // false.
    return !_isMessageDriven && _ejbVersionId > 1 && _ejbEngine != null && _ejbEngine.isLocal();
  }

  protected boolean includeRemoteProps()
  {
    return !_isMessageDriven && _ejbEngine != null && _ejbEngine.isRemote();
  }

  protected boolean includeWebServiceProps()
  {
    // Web service settings are offered only for version id 3.
    return !_isMessageDriven && _ejbVersionId == 3 && _ejbEngine != null && _ejbEngine.isWebService();
  }

  protected boolean includeContainerTransactionProp()
  {
    return true;
  }

  protected boolean includeMethodPermissionProp()
  {
    return true;
  }

  protected boolean includeExcludeProp()
  {
    return _ejbVersionId > 1;
  }

  /** Adds a check box across the page. */
  protected JCheckBox addCheckBox(String text)
  {
    JCheckBox checkBox = new JCheckBox();
    ResourceUtils.resButton(checkBox, text);
    addFullRow(checkBox);
    return checkBox;
  }

  protected String getReturnType()
  {
    // Reads the combo's editor rather than the selection, so a type typed but not yet confirmed is
    // used; with no combo the type is empty.
    Object type = cmType != null ? cmType.getEditor().getItem() : null;
    return type != null ? type.toString().trim() : "";
  }

  protected void setReturnType(String returnType)
  {
    if (cmType != null)
      cmType.setSelectedItem(returnType);
  }

  /** The return type as the interface declares it. */
  protected String getSpecMethodType()
  {
    return getReturnType();
  }

  /** The name as the interface declares it. */
  protected String getSpecMethodName()
  {
    return tfName.getText().trim();
  }

  /** The exceptions as the interface declares them. */
  protected Set getSpecMethodThrown()
  {
    return parseThrown(tfThrown.getText());
  }

  /** Shows the signature as the interface declares it. */
  protected void updateSpec()
  {
    // Listeners can fire while init is still building the page, before these exist.
    if (lblSpec == null || tfName == null)
      return;
    StringBuffer spec = new StringBuffer();
    // Example: name findByName, parameters "String name", type java.util.Collection and
    // FinderException give "java.util.Collection findByName(String name) throws FinderException".
    spec.append(getSpecMethodType()).append(' ').append(getSpecMethodName()).append('(')
        .append(tfParams.getText().trim()).append(')');
    // Before the first load _ejbMethodInfo is null, so only the typed exceptions are shown,
    // without a subclass's additions.
    Set thrown = _ejbMethodInfo != null ? getSpecMethodThrown() : parseThrown(tfThrown.getText());
    if (thrown != null && !thrown.isEmpty())
    {
      spec.append(" throws ");
      for (Iterator it = thrown.iterator(); it.hasNext(); )
      {
        spec.append(it.next());
        if (it.hasNext())
          spec.append(", ");
      }
    }
    lblSpec.setText(spec.toString());
  }

  /** Enables the descriptor settings of the interfaces the method is exposed in. */
  protected void enableDescriptorProps(boolean remote, boolean local, boolean webService)
  {
    enableTab(paRemoteDescriptorProps, remote);
    enableTab(paLocalDescriptorProps, local);
    enableTab(paWebServiceDescriptorProps, webService);
  }

  /** The same, and shows the settings of the interface just chosen (2 remote, 8 local, 32 web service). */
  protected void enableDescriptorProps(boolean remote, boolean local, boolean webService, int selection)
  {
    enableDescriptorProps(remote, local, webService);
    // Any other selection value only enables the tabs, without switching the tab shown.
    JPanel selected = selection == 2 ? paRemoteDescriptorProps
                    : selection == 8 ? paLocalDescriptorProps
                    : selection == 32 ? paWebServiceDescriptorProps : null;
    if (tpDescriptorProps != null && selected != null && tpDescriptorProps.indexOfComponent(selected) >= 0)
      tpDescriptorProps.setSelectedComponent(selected);
  }

  public void load(Object data)
  {
    // A null data starts a new method from an empty EjbMethodInfo; the name then shows as "" and
    // the type as "void".
    _ejbMethodInfo = data != null ? (EjbMethodInfo) data : new EjbMethodInfo();
    tfName.setText(_ejbMethodInfo.name != null ? _ejbMethodInfo.name : "");
    tfParams.setText(paramsText(_ejbMethodInfo.parameters));
    tfThrown.setText(thrownText(_ejbMethodInfo.thrown));
    setReturnType(_ejbMethodInfo.type != null ? _ejbMethodInfo.type : "void");
    // New methods get the subclass's default interfaces, and existing ones keep their own mask.
    setClassMask(data != null ? _ejbMethodInfo.getClassMask() : getDefaultClassMask());
    // The descriptor is read through _ejbMethodInfo, which is why it is set first.
    loadDescriptorProps();
    updateSpec();
  }

  /**
   * Adds the method (data null) or changes the method data describes, through the bean's engine,
   * and writes its descriptor entries; returns the method as the engine keeps it.
   */
  public Object commit(Object data) throws TraversalException
  {
    // Works on a copy so that _ejbMethodInfo keeps the old signature, through which
    // commitDescriptorProps finds the old entries.
    EjbMethodInfo mi = new EjbMethodInfo(_ejbMethodInfo);
    mi.name = tfName.getText().trim();
    mi.type = getReturnType();
    // Parameters are rebuilt from the text, not merged: "String name, int" gives the pairs
    // [String, name] and [int, p1].
    mi.parameters = null;
    for (Iterator it = parseParams(tfParams.getText()).iterator(); it.hasNext(); )
    {
      String[] p = (String[]) it.next();
      mi.addParameter(p[0], p[1]);
    }
    Set thrown = parseThrown(tfThrown.getText());
    // An empty exception text is stored as null rather than as an empty set.
    mi.thrown = thrown.isEmpty() ? null : thrown;
    mi.setClassMask(getClassMask());
    // The method type is carried over from the loaded method; the page does not edit it.
    mi.setEjbMethodType(_ejbMethodInfo.getEjbMethodType());
    EjbMethodInfo result;
    try
    {
      result = data == null ? _ejbEngine.addEjbMethod(mi)
                            : _ejbEngine.updateEjbMethod((EjbMethodInfo) data, mi);
    }
    catch (EngineException e)
    {
      throw new TraversalException(e.getMessage(), getDialogTitle());
    }
    // If the engine returns nothing, the edited copy is used for the descriptor entries.
    if (result == null)
      result = mi;
    commitDescriptorProps(result);
    // Only now does the page hold the new signature, so the next commit matches entries by it.
    _ejbMethodInfo = result;
    return result;
  }

  protected boolean shouldEnableOK()
  {
    return ModelUtil.hasLength(tfName.getText());
  }

  protected Component getInitialFocus()
  {
    return tfName;
  }

  // ---------- the descriptor's entries of the method ----------

  private void addDescriptorControls()
  {
    // With no engine or no kind of entry to edit, no tabs are built and tpDescriptorProps stays
    // null; the per-interface controls are then null too, and the load and commit code skips them.
    if (_ejbEngine == null || !(includeContainerTransactionProp() || includeMethodPermissionProp()
                                || includeExcludeProp()))
      return;
    tpDescriptorProps = new JTabbedPane();
    if (includeRemoteProps())
    {
      paRemoteDescriptorProps = new JPanel(new java.awt.GridBagLayout());
      cmbRemoteTransAttr = newTransAttrCombo(paRemoteDescriptorProps);
      lblRemoteMethodPermissions = newPermissionsLabel(paRemoteDescriptorProps);
      chkRemoteExcludeList = newExcludeCheckBox(paRemoteDescriptorProps);
      tpDescriptorProps.addTab(INTERFACES[0], paRemoteDescriptorProps);
    }
    if (includeLocalProps())
    {
      paLocalDescriptorProps = new JPanel(new java.awt.GridBagLayout());
      cmbLocalTransAttr = newTransAttrCombo(paLocalDescriptorProps);
      lblLocalMethodPermissions = newPermissionsLabel(paLocalDescriptorProps);
      chkLocalExcludeList = newExcludeCheckBox(paLocalDescriptorProps);
      tpDescriptorProps.addTab(INTERFACES[1], paLocalDescriptorProps);
    }
    if (includeWebServiceProps())
    {
      paWebServiceDescriptorProps = new JPanel(new java.awt.GridBagLayout());
      cmbWebServiceTransAttr = newTransAttrCombo(paWebServiceDescriptorProps);
      lblWebServiceMethodPermissions = newPermissionsLabel(paWebServiceDescriptorProps);
      chkWebServiceExcludeList = newExcludeCheckBox(paWebServiceDescriptorProps);
      tpDescriptorProps.addTab(INTERFACES[2], paWebServiceDescriptorProps);
    }
    // A pane with no tabs is dropped, so no empty row is shown.
    if (tpDescriptorProps.getTabCount() > 0)
      addFullRow(tpDescriptorProps);
    else
      tpDescriptorProps = null;
  }

  private JComboBox newTransAttrCombo(JPanel panel)
  {
    // A null control is skipped by loadInterface and commitInterface; the same holds for the two
    // factories below.
    if (!includeContainerTransactionProp())
      return null;
    JComboBox combo = new JComboBox(TRANS_ATTRIBUTES);
    panel.add(new JLabel("Transaction attribute:"), cell(0, 0, 0));
    panel.add(combo, cell(1, 0, 1));
    return combo;
  }

  private JLabel newPermissionsLabel(JPanel panel)
  {
    if (!includeMethodPermissionProp())
      return null;
    JLabel label = new JLabel(" ");
    panel.add(new JLabel("Method permissions:"), cell(0, 1, 0));
    panel.add(label, cell(1, 1, 1));
    return label;
  }

  private JCheckBox newExcludeCheckBox(JPanel panel)
  {
    if (!includeExcludeProp())
      return null;
    JCheckBox checkBox = new JCheckBox("Exclude list");
    panel.add(checkBox, cell(0, 2, 1));
    return checkBox;
  }

  private static GridBagConstraints cell(int x, int y, double weightx)
  {
    // A column-0 cell with weight spans both columns, as the exclude box does: cell(0, 2, 1) has
    // width 2, while the label cell(0, 0, 0) has width 1.
    return new GridBagConstraints(x, y, x == 0 && weightx > 0 ? 2 : 1, 1, weightx, 0,
                                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                  new Insets(2, 2, 2, 2), 0, 0);
  }

  private void enableTab(JPanel panel, boolean enabled)
  {
    if (tpDescriptorProps == null || panel == null)
      return;
    // The tab and each of its controls are switched together, because commitInterface reads the
    // controls' enabled state to decide whether the interface is written.
    int index = tpDescriptorProps.indexOfComponent(panel);
    if (index >= 0)
      tpDescriptorProps.setEnabledAt(index, enabled);
    for (Component c : panel.getComponents())
      c.setEnabled(enabled);
  }

  private void loadDescriptorProps()
  {
    // Read without creating, so merely viewing a method never adds an assembly descriptor.
    AssemblyDescriptor ad = getAssemblyDescriptor(false);
    loadInterface(ad, INTERFACES[0], cmbRemoteTransAttr, lblRemoteMethodPermissions, chkRemoteExcludeList);
    loadInterface(ad, INTERFACES[1], cmbLocalTransAttr, lblLocalMethodPermissions, chkLocalExcludeList);
    loadInterface(ad, INTERFACES[2], cmbWebServiceTransAttr, lblWebServiceMethodPermissions,
                  chkWebServiceExcludeList);
  }

  private void loadInterface(AssemblyDescriptor ad, String intf, JComboBox transAttr,
                             JLabel permissions, JCheckBox exclude)
  {
    if (transAttr != null)
    {
      ContainerTransaction ct = ad != null ? findTransaction(ad, intf, _ejbMethodInfo) : null;
      // No matching transaction, or one without an attribute, selects the empty entry.
      transAttr.setSelectedItem(ct != null && ct.getTransAttribute() != null ? ct.getTransAttribute() : "");
    }
    if (permissions != null)
    {
      StringBuffer roles = new StringBuffer();
      if (ad != null)
        for (Iterator it = ad.getMethodPermissions().iterator(); it.hasNext(); )
        {
          MethodPermission mp = (MethodPermission) it.next();
          // Only permissions that list this method under this interface count. Their roles are
          // joined with commas, with "unchecked" for an unchecked permission; roles admin and
          // clerk give "admin, clerk".
          if (findMethod(mp.getMethods(), intf, _ejbMethodInfo) == null)
            continue;
          if (mp.isUnchecked())
            roles.append(roles.length() > 0 ? ", " : "").append("unchecked");
          for (Iterator r = mp.getRoleNames().iterator(); r.hasNext(); )
            roles.append(roles.length() > 0 ? ", " : "").append(r.next());
        }
      permissions.setText(roles.length() > 0 ? roles.toString() : " ");
    }
    if (exclude != null)
    {
      ExcludeList list = ad != null ? ad.getExcludeList() : null;
      exclude.setSelected(list != null && findMethod(list.getMethods(), intf, _ejbMethodInfo) != null);
    }
  }

  /** Writes the entries into ejb-jar.xml's document (its node is saved with the others). */
  private void commitDescriptorProps(EjbMethodInfo mi) throws TraversalException
  {
    // Each interface is committed in its own statement, so all three always run; the node is saved
    // once if any of them wrote.
    boolean changed = commitInterface(INTERFACES[0], cmbRemoteTransAttr, chkRemoteExcludeList, mi);
    changed |= commitInterface(INTERFACES[1], cmbLocalTransAttr, chkLocalExcludeList, mi);
    changed |= commitInterface(INTERFACES[2], cmbWebServiceTransAttr, chkWebServiceExcludeList, mi);
    if (changed && _ejbEngine.getEjbJarNode() != null)
    {
      try
      {
        EjbUtils.commitDescriptorNode(_ejbEngine.getEjbJarNode(), false, false);
      }
      catch (Exception e)
      {
        throw new TraversalException(e.getMessage(), getDialogTitle());
      }
    }
  }

  /** False when the interface's settings are off (the method is not exposed in it). */
  private boolean commitInterface(String intf, JComboBox transAttr, JCheckBox exclude, EjbMethodInfo mi)
  {
    // A disabled interface, one the method is not exposed in, is left as it is in the descriptor,
    // together with any entries it has.
    boolean enabled = (transAttr != null && transAttr.isEnabled()) || (exclude != null && exclude.isEnabled());
    if (!enabled)
      return false;
    String attr = transAttr != null ? (String) transAttr.getSelectedItem() : "";
    boolean excluded = exclude != null && exclude.isSelected();
    // The assembly descriptor is created only when something is to be added; clearing settings
    // where none exists does nothing.
    AssemblyDescriptor ad = getAssemblyDescriptor(ModelUtil.hasLength(attr) || excluded);
    if (ad == null)
      return false;
    if (transAttr != null)
    {
      // the method's own entry: drop it from the transaction holding its old signature, then file
      // it under the chosen attribute
      ContainerTransaction old = findTransaction(ad, intf, _ejbMethodInfo);
      if (old != null)
      {
        // The entry is taken from the first transaction holding the old signature even when the
        // attribute is unchanged, so the entry filed below always carries the new signature; a
        // transaction left empty is removed.
        old.getMethods().remove(findMethod(old.getMethods(), intf, _ejbMethodInfo));
        if (old.getMethods().isEmpty())
          ad.getContainerTransactions().remove(old);
      }
      if (ModelUtil.hasLength(attr))
      {
        // Each method gets its own one-method transaction; it is not merged into an existing
        // transaction with the same attribute.
        ContainerTransaction ct = ad.createContainerTransaction();
        ct.setTransAttribute(attr);
        ct.getMethods().add(newMethod(ct.createMethod(), intf, mi));
        ad.getContainerTransactions().add(ct);
      }
    }
    if (exclude != null)
    {
      ExcludeList list = ad.getExcludeList();
      Method old = list != null ? findMethod(list.getMethods(), intf, _ejbMethodInfo) : null;
      if (old != null)
        list.getMethods().remove(old);
      if (excluded)
      {
        // Makes the exclude list again if it was missing or was emptied earlier.
        list = ad.getOrCreateExcludeList();
        list.getMethods().add(newMethod(list.createMethod(), intf, mi));
      }
      else if (list != null && list.getMethods().isEmpty())
        ad.setExcludeList(null);
    }
    return true;
  }

  private AssemblyDescriptor getAssemblyDescriptor(boolean create)
  {
    EjbJar ejbJar = _ejbEngine != null ? _ejbEngine.getEjbJar() : null;
    if (ejbJar == null)
      return null;
    return create ? ejbJar.getOrCreateAssemblyDescriptor() : ejbJar.getAssemblyDescriptor();
  }

  private ContainerTransaction findTransaction(AssemblyDescriptor ad, String intf, EjbMethodInfo mi)
  {
    for (Iterator it = ad.getContainerTransactions().iterator(); it.hasNext(); )
    {
      ContainerTransaction ct = (ContainerTransaction) it.next();
      if (findMethod(ct.getMethods(), intf, mi) != null)
        return ct;
    }
    return null;
  }

  /** The entry of the method (this bean, the interface, its name and parameter types) in methods. */
  private Method findMethod(ElementList methods, String intf, EjbMethodInfo mi)
  {
    // A method without a name, such as a new one not yet committed, matches nothing.
    if (methods == null || mi == null || mi.name == null)
      return null;
    for (Iterator it = methods.iterator(); it.hasNext(); )
    {
      Method m = (Method) it.next();
      // Parameter types are compared in order as qualified names; an entry without method-params
      // matches only a method without parameters.
      if (_ejbEngine.getEjbName().equals(m.getEjbName()) && intf.equals(m.getMethodIntf())
          && mi.name.equals(m.getMethodName()) && paramTypes(mi).equals(
             m.getMethodParams() != null ? m.getMethodParams().getMethodParams() : java.util.Collections.EMPTY_LIST))
        return m;
    }
    return null;
  }

  private Method newMethod(Method m, String intf, EjbMethodInfo mi)
  {
    m.setEjbName(_ejbEngine.getEjbName());
    m.setMethodIntf(intf);
    m.setMethodName(mi.name);
    List types = paramTypes(mi);
    // No method-params element is written for a method without parameters, which findMethod
    // matches as an empty list.
    if (!types.isEmpty())
      m.getOrCreateMethodParams().getMethodParams().addAll(types);
    return m;
  }

  /** The parameter types as a descriptor gives them: qualified as the bean class resolves them ("java.lang.String[]"). */
  private List paramTypes(EjbMethodInfo mi)
  {
    List types = new java.util.ArrayList();
    oracle.javatools.parser.java.v2.model.SourceFile bean = _ejbEngine.getBeanEngine() != null
      ? _ejbEngine.getBeanEngine().getSourceFile() : null;
    if (mi.parameters != null)
      for (Iterator it = mi.parameters.iterator(); it.hasNext(); )
      {
        String type = ((String) ((List) it.next()).get(0)).trim();
        // Array brackets are split off before the element type is expanded and then added back
        // with their spaces removed, so "String [ ]" ends in "[]".
        int dims = type.indexOf('[');
        String element = dims < 0 ? type : type.substring(0, dims).trim();
        types.add(oracle.jdeveloper.engine.EngineUtils.expandType(bean, element)
                  + (dims < 0 ? "" : type.substring(dims).replace(" ", "")));
      }
    return types;
  }

  // ---------- text of parameters and exceptions ----------

  /** "String name, int count" as [type, name] pairs. */
  static List parseParams(String text)
  {
    List params = new java.util.ArrayList();
    for (StringTokenizer st = new StringTokenizer(text, ","); st.hasMoreTokens(); )
    {
      String param = st.nextToken().trim();
      if (param.length() == 0)
        continue;
      // The last space splits type from name; a parameter given only as a type is named "p" plus
      // its position, e.g. "p0".
      int space = param.lastIndexOf(' ');
      params.add(space < 0 ? new String[] { param, "p" + params.size() }
                           : new String[] { param.substring(0, space).trim(), param.substring(space + 1) });
    }
    return params;
  }

  static Set parseThrown(String text)
  {
    Set thrown = new TreeSet();
    // Commas and spaces both separate names; duplicates collapse and the set is sorted, so
    // "RemoteException, FinderException" reloads as "FinderException, RemoteException".
    for (StringTokenizer st = new StringTokenizer(text, ", "); st.hasMoreTokens(); )
      thrown.add(st.nextToken());
    return thrown;
  }

  private static String paramsText(List params)
  {
    StringBuffer text = new StringBuffer();
    if (params != null)
      for (Iterator it = params.iterator(); it.hasNext(); )
      {
        List p = (List) it.next();
        text.append(p.get(0));
        // A parameter whose name is null writes only its type.
        if (p.get(1) != null)
          text.append(' ').append(p.get(1));
        if (it.hasNext())
          text.append(", ");
      }
    return text.toString();
  }

  private static String thrownText(Set thrown)
  {
    StringBuffer text = new StringBuffer();
    if (thrown != null)
      for (Iterator it = thrown.iterator(); it.hasNext(); )
      {
        text.append(it.next());
        if (it.hasNext())
          text.append(", ");
      }
    return text.toString();
  }

  // ---------- layout ----------

  private void addRow(String label, Component field)
  {
    JLabel l = new JLabel();
    if (label != null)
      ResourceUtils.resLabel(l, field, label);
    // _row advances only after the field, so each label shares its field's row.
    add(l, new GridBagConstraints(0, _row, 1, 1, 0, 0, GridBagConstraints.WEST,
                                  GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    add(field, new GridBagConstraints(1, _row++, 1, 1, 1, 0, GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
  }

  private void addFullRow(Component c)
  {
    // Full rows span both columns and take the next row.
    add(c, new GridBagConstraints(0, _row++, 2, 1, 1, 0, GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
  }
}
