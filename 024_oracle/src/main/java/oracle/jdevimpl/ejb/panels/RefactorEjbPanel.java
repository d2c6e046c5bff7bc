/*
 * Runs a dialog that renames an EJB and, optionally, its bean class and interface classes.
 * showDialog copies the chosen bean into a new Ejb of the same kind and stores the copy in a
 * Namespace under a fixed key. It then launches this panel: onEntry reads the copy and adds one
 * row for each class name the bean has, the FieldListener keeps the derived class names and the OK
 * button in step with typing, and onExit writes the edited values back into the copy. On OK, the
 * module container's refactorEjb receives both the original bean and the edited copy.
 */
package oracle.jdevimpl.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.exception.ChangeVetoException;
import oracle.ide.model.Element;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.DialogCallbacks;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;
import oracle.jdeveloper.xml.j2ee.ejb.Session;

/**
 * Panel for launching EJB Refactoring
 *
 */
public final class RefactorEjbPanel extends DefaultTraversablePanel
{
  /** Reference to Project Ejb element in namespace */
  private static final String REFACTOR_EJB = "refactor-ejb";

  /** Automatic suffixes for class names */
  private static final String REFACTOR_EJB_DLG_BEAN = "Bean";
  /**
   * The remote interface takes the bare root name, so an ejb name of Order gives Order for remote
   * but OrderHome for home.
   */
  private static final String REFACTOR_EJB_DLG_REMOTE = "";
  private static final String REFACTOR_EJB_DLG_HOME = "Home";
  private static final String REFACTOR_EJB_DLG_LOCAL = ("Local");
  private static final String REFACTOR_EJB_DLG_LOCALHOME = ("LocalHome");
  private static final String REFACTOR_EJB_DLG_PK = "PK";
  private static final String REFACTOR_EJB_DLG_WEBSERVICE = ("WebService");

  // Instance variables
  private Insets insets;
  private JTextField tfEjbName;
  /**
   * Held so that the listener can tell edits to the name field apart from edits to the class
   * fields.
   */
  private Document doEjbName;
  private JCheckBox chClasses;
  private JTextField tfEjbClass;
  /**
   * Every field from here down to tfWebService stays null unless onEntry finds a nonempty matching
   * name on the bean, so every reader checks for null first.
   */
  private JTextField tfRemote;
  private JTextField tfHome;
  private JTextField tfLocal;
  private JTextField tfLocalHome;
  private JTextField tfPrimKeyClass;
  private JTextField tfWebService;
  private boolean _initialized;
  private FieldListener listener;
  /**
   * Stays null until onEntry runs, and updateOKButton does nothing until it is set.
   */
  private DialogCallbacks _dialogCallbacks;

  // Variables to see if field has been modified
  boolean _ejbClassModified;
  boolean _homeInterfaceModified;
  boolean _remoteInterfaceModified;
  boolean _localHomeInterfaceModified;
  boolean _localInterfaceModified;
  boolean _primKeyClassModified;
  boolean _webServiceModified;

  /**
   * Initializes the fixed fields and the listener
   */
  void init()
  {
    // Built before the constructor lays anything out, because addField and the checkbox
    // registration need the insets, the name field and the shared listener.
    insets = new Insets(5, 5, 5, 5);
    tfEjbName = new JTextField();
    doEjbName = tfEjbName.getDocument();
    chClasses = new JCheckBox();
    tfEjbClass = new JTextField();
    listener = new FieldListener();
  }

  RefactorEjbPanel()
  {
    init();

    setLayout(new GridBagLayout());
    // Rows 0 to 3 hold the description, the name, the checkbox and the bean class. onEntry fills
    // optional rows from 4 down, and an empty label at row 15 with full vertical weight pushes the
    // content to the top.
    JWrappedLabel lbDescription = new JWrappedLabel(EJBArb.getString(914));
    add(lbDescription, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
    addField(1, EJBArb.getString(915), tfEjbName);
    add(chClasses, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
    addField(3, EJBArb.getString(916), tfEjbClass);
    add(new JLabel(), new GridBagConstraints(0, 15, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
    ResourceUtils.resButton(chClasses, EJBArb.getString(917));
    chClasses.addActionListener(listener);
    setHelpID("f1_ejb_refactordlg_html");
  }

  /**
   * Setting the texts below fires the document listener, but the checkbox is still unselected and
   * there are no callbacks yet, so no class names are rewritten and the OK button is untouched.
   */
  public void onEntry(TraversableContext dataContext)
  {
    Ejb ejb = findEjb(dataContext);
    tfEjbName.setText(ejb.getEjbName());
    tfEjbClass.setText(ejb.getEjbClass());
    // The next free row is just below the bean class. For example, a session bean with only remote
    // and home names gets rows 4 and 5.
    int y = 4;
    String className = EjbJarHelper.getRemote(ejb);
    if (className != null && className.length() > 0)
    {
      addField(y++, EJBArb.getString(918), tfRemote = new JTextField(className));
    }

    className = EjbJarHelper.getHome(ejb);
    if (className != null && className.length() > 0)
    {
      addField(y++, EJBArb.getString(919), tfHome = new JTextField(className));
    }

    className = EjbJarHelper.getLocal(ejb);
    if (className != null && className.length() > 0)
    {
      addField(y++, EJBArb.getString(920), tfLocal = new JTextField(className));
    }

    className = EjbJarHelper.getLocalHome(ejb);
    if (className != null && className.length() > 0)
    {
      addField(y++, EJBArb.getString(921), tfLocalHome = new JTextField(className));
    }

    // A primary key row appears only for entity beans whose key class is not basic according to
    // EjbUtils.isBasicPkClass. A web service row appears only for session beans.
    if (ejb instanceof Entity)
    {
      className = ((Entity)ejb).getPrimKeyClass();
      if (className != null && className.length() > 0)
      {
        if (!EjbUtils.isBasicPkClass(className))
          addField(y++, EJBArb.getString(923), tfPrimKeyClass = new JTextField(className));
      }
    }
    else if (ejb instanceof Session)
    {
      className = EjbJarHelper.getWebService(ejb);
      if (className != null && className.length() > 0)
      {
        addField(y++, EJBArb.getString(922), tfWebService = new JTextField(className));
      }
    }

    // Without a refactoring manager, the checkbox is cleared and disabled and the class fields are
    // greyed out, so only the ejb name stays editable.
    RefactoringManager refactoringManager = RefactoringManager.getRefactoringManager();
    if (refactoringManager != null)
    {
      chClasses.setSelected(true);
    }
    else
    {
      chClasses.setSelected(false);
      chClasses.setEnabled(false);
      enableClassFields(false);
    }
    _dialogCallbacks = dataContext.getDialogCallbacks();
    _initialized = true;
  }

  // Add a label and textfield for ejb class names (bean class, home name, remote name, pk name, etc.)
  private void addField(int y, String labelText, JTextField field)
  {
    // The label sits in column 0 with no weight and the field in column 1 takes all the horizontal
    // weight. The document listener drives the OK button and the name-based updates, and the key
    // listener marks the field as hand-edited.
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, labelText);
    add(label, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
    add(field, new GridBagConstraints(1, y, 1, 1, 1.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
    field.getDocument().addDocumentListener(listener);
    field.addKeyListener(listener);
  }

  // On exit of dialog, assign ejb and class names to Ejb element
  public void onExit(TraversableContext dataContext) throws TraversalException
  {
    Ejb ejb = findEjb(dataContext);

    // An invalid name throws TraversalException, which keeps the dialog on this page. A name that
    // passes is still put through createValidClassName before it is stored.
    String ejbNameTf = tfEjbName.getText().trim();
    if (!EjbUtils.isValidEjbName(ejbNameTf))
    {
      throw new TraversalException(
        EJBArb.format(925, ejbNameTf));
    }

    String ejbName = createValidClassName(ejbNameTf);
    ejb.setEjbName(ejbName);

    // Class names are written only when class renaming is on. The Entity and Session casts match
    // the only bean kinds for which onEntry creates the primary key and web service fields.
    if (chClasses.isSelected())
    {
      ejb.setEjbClass(tfEjbClass.getText().trim());
      if (tfRemote != null)
        ((RemotableEjb)ejb).setRemote(tfRemote.getText().trim());
      if (tfHome != null)
        ((RemotableEjb)ejb).setHome(tfHome.getText().trim());
      if (tfLocal != null)
        ((RemotableEjb)ejb).setLocal(tfLocal.getText().trim());
      if (tfLocalHome != null)
        ((RemotableEjb)ejb).setLocalHome(tfLocalHome.getText().trim());
      if (tfPrimKeyClass != null)
        ((Entity)ejb).setPrimKeyClass(tfPrimKeyClass.getText().trim());
      if (tfWebService != null)
        ((Session)ejb).setServiceEndpoint(tfWebService.getText().trim());
    }
  }

  // Verify that the given field is not blank, and enable the OK button
  protected void updateOKButton()
  {
    if (_dialogCallbacks != null)
    {
      // OK is enabled when the trimmed name is nonblank and, if class renaming is on, the bean
      // class and every class field present are also nonblank. For example, with renaming on and
      // an empty home field, OK stays disabled.
      _dialogCallbacks.enableOKButton(ModelUtil.hasLength(tfEjbName.getText().trim())
        && (!chClasses.isSelected() ||
          (ModelUtil.hasLength(tfEjbClass.getText().trim())
          && (tfRemote == null || ModelUtil.hasLength(tfRemote.getText().trim()))
          && (tfLocal == null || ModelUtil.hasLength(tfLocal.getText().trim()))
          && (tfHome == null || ModelUtil.hasLength(tfHome.getText().trim()))
          && (tfLocalHome == null || ModelUtil.hasLength(tfLocalHome.getText().trim()))
          && (tfPrimKeyClass == null || ModelUtil.hasLength(tfPrimKeyClass.getText().trim()))
          && (tfWebService == null || ModelUtil.hasLength(tfWebService.getText().trim())))));
    }
  }

  // Update the class names based on the entity name field
  protected void updateClassNames()
  {
    String ejbName;
    try
    {
      // Dots are turned into underscores before validation, so a.b becomes the root a_b. If the
      // text cannot be read, every class name is left as it was.
      ejbName = doEjbName.getText(0, doEjbName.getLength()).replace('.', '_');
    }
    catch (BadLocationException e)
    {
      return;
    }

    String validClassName = createValidClassName(ejbName);

    // Each field keeps its package and takes the new root plus its suffix. For example, with the
    // name Order, com.x.OldHome becomes com.x.OrderHome. Fields that are absent or hand-edited are
    // skipped.
    updateClassName(_ejbClassModified, tfEjbClass, validClassName, REFACTOR_EJB_DLG_BEAN);
    updateClassName(_remoteInterfaceModified, tfRemote, validClassName, REFACTOR_EJB_DLG_REMOTE);
    updateClassName(_homeInterfaceModified, tfHome, validClassName, REFACTOR_EJB_DLG_HOME);
    updateClassName(_localInterfaceModified, tfLocal, validClassName, REFACTOR_EJB_DLG_LOCAL);
    updateClassName(_localHomeInterfaceModified, tfLocalHome, validClassName, REFACTOR_EJB_DLG_LOCALHOME);
    updateClassName(_primKeyClassModified, tfPrimKeyClass, validClassName, REFACTOR_EJB_DLG_PK);
    updateClassName(_webServiceModified, tfWebService, validClassName, REFACTOR_EJB_DLG_WEBSERVICE);
  }

  // Make a valid Java class name from the ejb name
  protected String createValidClassName(String ejbName)
  {
    char[] chars = ejbName.toCharArray();

    // Characters are changed only when the whole string is not a Java identifier. Index 0 must be
    // a valid identifier start and every later index a valid identifier part, so 2go-now becomes
    // _go_now. An empty name gives an empty result.
    if (!IdeUtil.isJavaIdentifier(ejbName))
    {
      // Replace invalid characters (and an invalid leading character) with '_'
      for (int i = chars.length - 1; i >= 0; i--)
      {
        if (i == 0 && !Character.isJavaIdentifierStart(chars[i]))
          chars[i] = '_';
        else
        {
          if (!Character.isJavaIdentifierPart(chars[i]))
            chars[i] = '_';
        }
      }
    }
    return new String(chars);
  }

  // This creates the class name based upon whether the field has been modified or not:
  // the package of the current name is kept, followed by the root name and the suffix
  private void updateClassName(boolean modified, JTextField field, String root, String suffix)
  {
    // don't automatically update this if the field has been modified
    if (!modified && field != null)
    {
      StringBuffer strBuf = new StringBuffer();
      String fullName     = field.getText();
      // With no dot there is no package, and the result is just root plus suffix.
      int    index        = fullName.lastIndexOf(".");

      if (index >= 0)
      {
        strBuf.append(   // include package and dot
          fullName.substring(0, index + 1));
      }

      strBuf.append(root);
      strBuf.append(suffix);
      field.setText(strBuf.toString());
    }
  }

  // Enable Java class fields
  protected void enableClassFields(boolean enable)
  {
    // Fields that onEntry never created are skipped by enableClassField.
    enableClassField(tfEjbClass, enable);
    enableClassField(tfRemote, enable);
    enableClassField(tfHome, enable);
    enableClassField(tfLocal, enable);
    enableClassField(tfLocalHome, enable);
    enableClassField(tfPrimKeyClass, enable);
    enableClassField(tfWebService, enable);
  }

  // Enable a Java class field
  private void enableClassField(JTextField field, boolean enable)
  {
    if (field != null)
      field.setEnabled(enable);
  }

  // Set various flags to indicate if a field value has been changed:  if it has,
  // we can't automatically change the value when the bean field changes...
  private void setFieldModified(KeyEvent e)
  {
    // Key events from the name field, or from any field not listed, match no branch and set no
    // flag.
    Object src = e.getSource();
    if (src.equals(tfEjbClass))
      _ejbClassModified = true;
    else if (src.equals(tfRemote))
      _remoteInterfaceModified = true;
    else if (src.equals(tfHome))
      _homeInterfaceModified = true;
    else if (src.equals(tfLocal))
      _localInterfaceModified = true;
    else if (src.equals(tfLocalHome))
      _localHomeInterfaceModified = true;
    else if (src.equals(tfPrimKeyClass))
      _primKeyClassModified = true;
    else if (src.equals(tfWebService))
      _webServiceModified = true;
  }

  /**
   * Executes the panel
   *
   * @param context Context for which to rename
   */
  public static void showDialog(Context context)
  {
    Element element;
    // Anything other than an EjbContainer element, including a null context, makes this method
    // return without showing a dialog.
    if (context != null &&
        (element = context.getElement()) instanceof EjbContainer)
    {
      EjbContainer ejbContainer = (EjbContainer)element;
      EjbEngine ejbEngine = ejbContainer.getEjbEngine();

      String oldName = ejbEngine.getEjbName();

      String title = EJBArb.getString(924);

      RefactorEjbPanel refactorEjbPanel = new RefactorEjbPanel();

      Namespace data = new Namespace();
      EnterpriseBeans entBeans = EjbJarHelper.findOrCreateEnterpriseBeans(ejbEngine.getEjbJar());
      Ejb ejb = EjbJarHelper.findEjb(entBeans, oldName);
      Ejb tempEjb;

      // ejb types: 1 = session, 2 = entity, 4 = message driven
      switch(ejb.type())
      {
        case 1:
          tempEjb = entBeans.createSession();
          break;

        case 2:
          tempEjb = entBeans.createEntity();
          break;

        default:
          // Covers message-driven beans (type 4) and any other type value.
          tempEjb = entBeans.createMessageDriven();
      }

      // Copy over ejb content
      tempEjb.setEjbName(ejb.getEjbName());
      // The dialog edits this copy, and refactorEjb later receives both the untouched original and
      // the edited copy.
      tempEjb.setEjbClass(ejb.getEjbClass());

      // Message-driven beans skip this block, so only their name and bean class are copied.
      if (ejb.type() != 4)
      {
        RemotableEjb rejb = (RemotableEjb)ejb;
        RemotableEjb rTempEjb = (RemotableEjb)tempEjb;
        rTempEjb.setRemote(rejb.getRemote());
        rTempEjb.setHome(rejb.getHome());
        rTempEjb.setLocal(rejb.getLocal());
        rTempEjb.setLocalHome(rejb.getLocalHome());
        if (ejb.type() == 2)
        {
          ((Entity)rTempEjb).setPrimKeyClass(((Entity)rejb).getPrimKeyClass());
        }
        else if (ejb.type() == 1)
        {
          ((Session)rTempEjb).setServiceEndpoint(((Session)rejb).getServiceEndpoint());
        }
      }

      putEjb(tempEjb, data);

      TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), title, refactorEjbPanel, data);
      boolean isOkResponse = launcher.showDialog();
      if (isOkResponse)
      {
        // The copy is read back from the namespace, where onExit has already written the user's
        // values into it.
        tempEjb = findEjb(data);
        EjbModuleContainer ejbModuleContainer = ejbContainer.getEjbModuleContainer();
        try
        {
          ejbModuleContainer.refactorEjb(ejb, tempEjb);
        }
        catch (ChangeVetoException ex)
        {
           // A vetoed change is reported to the user in an exception dialog and is not rethrown.
           ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
        }
      }
    }
  }


  /**
   * Registers an Ejb to be refactored
   *
   * @param ejb Ejb to be refactored
   * @param data operation data
   */
  public static void putEjb(Ejb ejb, Namespace data)
  {
    // putEjb and findEjb share the REFACTOR_EJB key, which is how showDialog passes the copy to
    // onEntry and onExit and reads it back.
    data.put(REFACTOR_EJB, ejb);
  }

  /**
   * Finds an Ejb to be refactored
   *
   * @return ejb Ejb to be refactored
   * @param data operation data
   */
  public static Ejb findEjb(Namespace data)
  {
    return (Ejb)data.get(REFACTOR_EJB);
  }

  /** Field listener for class name updates and OK button enabling */
  private class FieldListener extends KeyAdapter implements ActionListener, DocumentListener
  {
    /**
     * All three document callbacks do the same thing: a change to the name re-derives the class
     * names only when class renaming is on, and every change rechecks the OK button.
     */
    public void insertUpdate(DocumentEvent e)
    {
      if (e.getDocument().equals(doEjbName) && chClasses.isSelected())
      { updateClassNames(); }

      updateOKButton();
    }

    public void removeUpdate(DocumentEvent e)
    {
      if (e.getDocument().equals(doEjbName) && chClasses.isSelected())
      { updateClassNames(); }

      updateOKButton();
    }

    public void changedUpdate(DocumentEvent e)
    {
      if (e.getDocument().equals(doEjbName) && chClasses.isSelected())
      { updateClassNames(); }

      updateOKButton();
    }

    public void actionPerformed(ActionEvent e)
    {
      // Toggling the checkbox turns the class fields on or off, then rechecks OK against the new
      // state.
      if (e.getSource().equals(chClasses))
        enableClassFields(chClasses.isSelected());
      updateOKButton();
    }

    public void keyTyped(KeyEvent e)
    {
      setFieldModified(e);
    }

    public void keyPressed(KeyEvent e)
    {
      // The Delete key is also caught when it is pressed, so deleting text counts as a hand edit
      // as well.
      if (e.getKeyCode() == KeyEvent.VK_DELETE)
        setFieldModified(e);
    }
  }
}
