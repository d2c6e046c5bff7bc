/*
 * Creates a missing class or interface in a new source file of the project. query runs first: it
 * settles the package, either from a dotted name or by asking the user in a dialog seeded with the
 * referencing file's package. It then builds the file URL under the project's first source root,
 * shows an error and stops if that file exists, and stores the package and URL as context
 * attributes. apply reads them back, runs a CreateTypeCommand through the command processor,
 * imports the new type into the referencing file, and selects the new type's name. A nested
 * listener keeps the dialog's OK button enabled only while the package text is valid.
 */
package oracle.jdevimpl.audit.java;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controls.AbstractPicker;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.controls.PackagePicker;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.util.Strings;

/** Transform for creating types.
 */
public class CreateTypeTransform extends Transform
{
  /** Creates a create reference type transform.
   * @param type
   */
  public CreateTypeTransform(ReferenceTypeType type)
  {
    // The transform id is "create-" joined with the kind's string value.
    super(new JavaTransformAdapter(), "create-" + type,
      Localizer.instance(getAssistAnalyzerBundleClass()));
    this.type = type;
  }

  // lazily resolves the bundle class
  private static Class getAssistAnalyzerBundleClass() {
    // Resolved once and kept in a static field for later calls.
    Class c = assistAnalyzerBundle;
    if (c == null) {
      c = loadClass(
        "oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
      assistAnalyzerBundle = c;
    }
    return c;
  }

  /** Gets the name of the type to create.
   * @param context
   * @return name
   */
  public String getName(JavaTransformContext context)
  {
    // The name may be simple or qualified; query treats its last dot as the split between package
    // and simple name.
    return (String)context.getParameter("name");
  }

  /** Gets the super types of the type to create.
   * @param context
   * @return names
   */
  private String[] getSuperTypes(JavaTransformContext context)
  {
    return (String[])context.getParameter("superTypes");
  }

  /** Gets the constructor types of the type to create.
   * @param context
   * @return names
   */
  private String[] getConstructorTypes(JavaTransformContext context)
  {
    return (String[])context.getParameter("constructorTypes");
  }

  /** Gets user input.
   * @param context
   * @param construct
   * @return <code>true</code>, if query succeeded
   */
  public boolean query(JavaTransformContext context, SourceElement construct)
  {
    LOG.trace("querying {0}", this);

    // get program object
    ResourceBundle bundle = localizer().getBundle();
    SourceFile referencingFile = construct.getOwningSourceFile();
    String referencingPackage = referencingFile.getPackageName();

    // get type name attributes
    String packageName;
    String newName = getName(context);
    int dot = newName.lastIndexOf('.');
    // Without a dot, the user chooses the package; cancelling that dialog makes query return
    // false, so nothing is created.
    if (dot < 0)
    {
      packageName =
        getPackageName(context.getProject(), referencingPackage, getName(context));
      if (packageName == null)
        return false;
    }
    else
    {
      packageName = newName.substring(0, dot);
      newName = newName.substring(dot + 1);
    }
    URL root = getSourceRoot(context.getProject(), packageName);
    // Package "a.b" and name "Foo" give the relative path "a/b/Foo.java"; an empty package gives
    // "Foo.java" directly under the root.
    String newPath = (packageName.length() > 0
      ? packageName.replace('.', '/') + '/' : "") + newName + ".java";
    URL newUrl = URLFactory.newURL(root, newPath);

    // check if file already exists
    if (URLFileSystem.exists(newUrl))
    {
      // An existing file is not overwritten: the user sees an error naming the file and its
      // directory, with a class or interface title, and the query fails.
      MessageDialog dialog = new MessageDialog(MessageDialog.ERROR);
      if (type == ReferenceTypeType.CLASS)
        dialog.setTitle(bundle.getString("create-class-failed.title"));
      else
        dialog.setTitle(bundle.getString("create-interface-failed.title"));
      String message = bundle.getString("create-type-failed.message");
      String fileName = URLFileSystem.getFileName(newUrl);
      String directoryName =
        URLFileSystem.getPlatformPathName(URLFileSystem.getParent(newUrl));
      dialog.setContent(
        Strings.toString(message, new Object[] {fileName, directoryName}));
      dialog.setCommands(bundle.getString("create-type-failed.ok.label"));
      dialog.show();
      return false;
    }

    // save result
    context.setAttribute(PACKAGE_NAME_ATTRIBUTE, packageName);
    // These attributes are the only hand-off to apply, which reads them under the same keys, so
    // query must succeed before apply runs.
    context.setAttribute(URL_ATTRIBUTE, newUrl);
    return true;
  }

  /** Applies the transform.
   * @param context
   * @param construct
   * @throws Exception
   */
  public void
    apply(JavaTransformContext context, SourceElement construct)
      throws Exception
  {
    // get modifiers
    String packageName = (String)context.getAttribute(PACKAGE_NAME_ATTRIBUTE);
    URL url = (URL)context.getAttribute(URL_ATTRIBUTE);
    // Every created type is public; an interface also carries the INTERFACE flag, which
    // CreateTypeCommand checks to choose the interface kind.
    int modifiers = Modifier.PUBLIC;
    if (type == ReferenceTypeType.INTERFACE)
      modifiers |= Modifier.INTERFACE;

    // create type command
    String typeName = packageName;
    // With package "a.b", the name taken from the URL is appended after "a.b."; an empty package
    // leaves just that name.
    if (typeName.length() > 0)
      typeName += '.';
    typeName += URLFileSystem.getName(url);
    // No imports or body are passed, so the command generates the type from the super types and
    // constructor parameter types.
    Command createCommand = new CreateTypeCommand(
      url, typeName, modifiers,
      null, getSuperTypes(context), getConstructorTypes(context),
      context.getProject(), context.getWorkspace());
    // The command runs first, so the file exists before the import is added to the referencing
    // file and before the new file's model is opened below.
    CommandProcessor.getInstance().invoke(createCommand);
    context.ensureImport(typeName);

    // get results
    ModelFactory factory = context.getModelAdapter().getFactory();
    ModelAdapter model =
      factory.getModelAdapter(url, context.getProject(), context.getWorkspace());
    // The new file's model is held under a read lock that the finally block releases even if
    // selecting fails; the selection moves to the name of the file's primary class.
    model.beginRead(false);
    try
    {
      SourceFile file = (SourceFile)model.getRoot();
      context.setSelection(
        model, file.getSourcePrimaryClass().getNameElement(), true, false);
    }
    finally
    {
      model.endRead(false);
    }
  }

  // reference type attributes
  private ReferenceTypeType type;

  /** Determines package name.
   * @param project
   * @param suggestedPackage
   * @param className
   * @return package name
   */
  private String
    getPackageName(Project project, String suggestedPackage, String className)
  {
    // create dialog box
    JPanel content = new JPanel(new BorderLayout(5, 0));
    // The label, picker and browse button sit at the start, centre and end of a border layout; the
    // button forwards its action to the picker.
    JLabel packageLabel = new JLabel("Package:");
    packageLabel.setDisplayedMnemonic('P');
    PackagePicker packageField = new PackagePicker(project);
    // The prototype text only sets the picker's preferred width.
    packageField.setPrototypeDisplayValue(
      "this is one very long package name but I've seen worse");
    packageField.setPackage(suggestedPackage);
    packageLabel.setLabelFor(packageField);
    JButton packageButton = new JButton("...");
    packageButton.addActionListener(packageField);
    content.add(packageLabel, "Before");
    content.add(packageField, "Center");
    content.add(packageButton, "After");

    // add buttons, get dialog listener
    DialogFactory dialog = new DialogFactory();
    dialog.setContent(content);
    if (type == ReferenceTypeType.CLASS)
    {
      dialog.setTitle("Create Class");
      dialog.setDescription("Create Class '" + className + "'");
    }
    else
    {
      dialog.setTitle("Create Interface");
      dialog.setDescription("Create Interface '" + className + "'");
    }
    dialog.addCancelButton(null);
    JButton ok = dialog.addOkButton(null);
    // One listener watches both list selections and typing in the picker's editor, so the OK
    // button follows every change.
    DialogListener listener = new DialogListener(packageField, ok);
    packageField.addItemListener(listener);
    Component editor = packageField.getEditor().getEditorComponent();
    if (editor instanceof JTextComponent)
      ((JTextComponent)editor).getDocument().addDocumentListener(listener);
    dialog.setDefaultButton(ok);
    // Called once by hand so the OK button state matches the suggested package before the dialog
    // appears.
    listener.itemStateChanged(null);

    // show it and return the result
    String packageName = null;
    JButton choice = dialog.show();
    // Only the OK button yields a package; cancelling or closing returns null, which query treats
    // as an abort.
    if (choice == ok)
      packageName = packageField.getPackage();
    return packageName;
  }

  /** Listens changes when prompting for package.
   */
  private class DialogListener
    implements DocumentListener, ItemListener
  {
    /** Creates a dialog listener.
     * @param field
     * @param button
     */
    public DialogListener(PackagePicker field, JButton button)
    {
      this.field = field;
      this.button = button;
    }

    /** Handles selection changes.
     * @param event
     */
    public void itemStateChanged(ItemEvent event)
    {
      // The selected item is an Object, so valueOf(Object) makes a null selection "null" rather than
      // throwing.
      String text = String.valueOf(field.getSelectedItem());
      LOG.trace("item changed to {0}", text);
      update(text);
    }

    public void changedUpdate(DocumentEvent e)
    {
      String text;
      try
      {
        Document document = e.getDocument();
        // Reads the whole document text. The range 0 to length is always within bounds, so
        // BadLocationException is reported as an unexpected error.
        text = document.getText(0, document.getLength());
      }
      catch (BadLocationException e1)
      {
        throw new UnexpectedExceptionError(e1);
      }
      LOG.trace("text changed to {0}", text);
      update(text);
    }

    public void insertUpdate(DocumentEvent e)
    {
      // Insertions and removals are handled like any other change, by revalidating the full text.
      changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e)
    {
      changedUpdate(e);
    }

    private void update(String value)
    {
      // The picker's own validator decides validity; when the value is invalid, the disabled OK
      // button's tooltip shows the validator's message for that value.
      AbstractPicker.PickerResultValidator validator = field.getValidator();
      if (validator.isResultValid(value))
      {
        LOG.trace("valid");
        button.setEnabled(true);
        button.setToolTipText(null);
      }
      else
      {
        LOG.trace("invalid");
        button.setEnabled(false);
        button.setToolTipText(validator.getInvalidValueMsg(value));
      }
    }

    private PackagePicker field;
    private JButton button;
  }

  /** Gets the source root for a package.
   * @param project
   * @param packageName
   * @return source root url
   */
  protected URL getSourceRoot(Project project, String packageName)
  {
    // Uses the first entry of the project source path whatever the package; returns null when the
    // project has no source roots.
    URL[] roots = PathsConfiguration.getInstance(project).getProjectSourcePath().getEntries();
    if (roots.length == 0)
      return null;
    return roots[0];
  }

  // property values
  protected static final String PACKAGE_NAME_ATTRIBUTE = "package-name";
  /**
   * Keys shared by query and apply for passing results through the transform context.
   */
  protected static final String URL_ATTRIBUTE = "url";

  // logging service
  private static final Log LOG = new Log("transformer");

  private static Class assistAnalyzerBundle;
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
