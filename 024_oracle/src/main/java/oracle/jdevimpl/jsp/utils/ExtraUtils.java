package oracle.jdevimpl.jsp.utils;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Edits the source file of the context node and its class of the same name, generating accessor
 * and component value methods inside source transactions.
 */
class ExtraUtils
{
  private Context _context;
  private Project _project;
  private SourceFile _jf;
  private SourceClass _cls;

  private JavaManager _manager;

  /**
   * Order matters: the file is looked up from the context, and the class from the file.
   */
  public ExtraUtils(Context context)
  {
    setContext(context);
    setJavaFile();
    setJavaClass();
  }

  /**
   * Sets the Context for this run.
   */
  public void setContext(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }

  /**
   * Gets the source code for the selected Java file.
   */
  public void setJavaFile()
  {
    _project = getContext().getProject();
    _manager = JavaManager.getJavaManager(_project);
    URL nodeURL = getContext().getNode().getURL();
    _jf = _manager.getSourceFile(nodeURL);
  }

  public SourceFile getJavaFile()
  {
    return _jf;
  }

  /**
   * Set the reference for the class.
   */
  public void setJavaClass()
  {
    URL nodeURL = getContext().getNode().getURL();
    // The class name is the file name up to its first dot, e.g. "Panel.java" gives "Panel". A name
    // without a dot makes substring throw.
    String className = URLFileSystem.getFileName(nodeURL);
    int dot = className.indexOf(".");
    String clsName = className.substring(0, dot);
    // Null when the file has no class of that name; generateBoth checks for this.
    _cls = getJavaFile().getSourceClass(clsName);
  }

  /**
   * Return the reference to the class.
   */
  public SourceClass getJavaClass()
  {
    return _cls;
  }

  /**
   * Generate component "getters" such as getNameValue() by appending
   * the Value keyword to the field name.  The new method will have
   * a return type of the resolved type.  For example, if a field
   * is a javax.swing.JTextField, the method generated will be of
   * type String.
   */
  public void getValuesFromFields()
  {
    SourceTransaction trans = getJavaFile().beginTransaction();
    
    try
    {
      // Type names are compared fully qualified, so a subclass of a listed Swing component gets no
      // method. Any exception aborts the transaction and its stack trace is printed.
      Iterator fieldIter = getJavaClass().getDeclaredFields().iterator();
    
      while(fieldIter.hasNext())
      {
        JavaField  field = (JavaField)fieldIter.next();
        String attrType =field.getResolvedType().getName();
        if (attrType.equals("javax.swing.JTextField"))
        {
          String attributeName = field.getName();
          addComponentMethods(getJavaClass(), "String", attributeName, attributeName + ".getText()");
        }
        else if (attrType.equals("javax.swing.JComboBox"))
        {
          String attributeName = field.getName();
          addComponentMethods(getJavaClass(), "Object", attributeName, attributeName + ".getSelectedItem()");
        }
        else if (attrType.equals("javax.swing.JCheckBox"))
        {
          String attributeName = field.getName();
          addComponentMethods(getJavaClass(), "boolean", attributeName, attributeName + ".isSelected()");
        }
      }
      // Commit the transaction
      _manager.commitTransaction(trans, new TransactionDescriptor(""));
    }
    catch( Exception e )
    {
      trans.abort();
      e.printStackTrace();
    }
  }
  
  /**
   * Opens no transaction, so the caller must already hold one on the file. Fields of other types
   * are ignored.
   */
  public void generateValueFieldsFor(JavaField field)
  {
    
    String attrType = field.getResolvedType().getName();
    if (attrType.equals("javax.swing.JTextField"))
    {
      String attributeName = field.getName();
      addComponentMethods(getJavaClass(), "String", attributeName, attributeName + ".getText()");
    }
    else if (attrType.equals("javax.swing.JComboBox"))
    {
      String attributeName = field.getName();
      addComponentMethods(getJavaClass(), "Object", attributeName, attributeName + ".getSelectedItem()");
    }
    else if (attrType.equals("javax.swing.JCheckBox"))
    {
      String attributeName = field.getName();
      addComponentMethods(getJavaClass(), "boolean", attributeName, attributeName + ".isSelected()");
    }
    else if (attrType.equals("javax.swing.JPasswordField"))
    {
      String attributeName = field.getName();
      addComponentMethods(getJavaClass(), "String", attributeName, "new String(" + attributeName + ".getPassword())");
    }

  }  
  
  /**
   * Convert this class to a JavaBean
   */
  public void convertToJavaBean()
  {
    SourceTransaction trans = getJavaFile().beginTransaction();
    try
    {
      Iterator fieldIter = getJavaClass().getDeclaredFields().iterator();
      while(fieldIter.hasNext())
      {
        JavaField  field = (JavaField)fieldIter.next();
        String attrType =field.getResolvedType().getName();
        String attributeName = field.getName();
        // The property name drops a leading underscore and capitalizes the next letter, so
        // "_count" and "count" both give "Count". A field named just "_" makes substring(1,2)
        // throw, which aborts the transaction.
        if (attributeName.startsWith("_"))
        {
          String firstLetter = attributeName.substring(1,2);
          firstLetter = firstLetter.toUpperCase();
          String rest = attributeName.substring(2);
          String attr = firstLetter + rest;
          addAttribute(getJavaClass(), attributeName, attr, attrType);
        }
        else
        {
          String firstLetter = String.valueOf(attributeName.charAt(0)).toUpperCase();
          String rest = attributeName.substring(1);
          String attr = firstLetter + rest;
          addAttribute(getJavaClass(), attributeName, attr, attrType);
        }
      }
      
    // Commit the transaction
    _manager.commitTransaction(trans, new TransactionDescriptor(""));
    }
    catch( Exception e )
    {
      trans.abort();
      e.printStackTrace();
    }
  }

  /**
   * Returns a parameter name: the given name with its first letter lowered, e.g. "Count" gives
   * "count". If that is not a valid identifier, its first letter alone is tried, then the first
   * letter of the type name. For example, "1st" with type "int" gives "i".
   */
  private String validateName(String attributeName, String typeName) {
    String identifier = attributeName;
    if (identifier.length() > 1) {
        String firstLetter = String.valueOf(identifier.charAt(0)).toLowerCase();
        identifier = firstLetter + attributeName.substring(1);
    } else
        identifier = attributeName.toLowerCase();

    if (JotNames.isValidIdentifier(identifier))
        return identifier;
    else if (identifier.length() > 1) {
        String s = identifier.substring(0,1);
        if (JotNames.isValidIdentifier(s))
            return s;
    }

    //default name
    return typeName.substring(0, 1);
  }

  private void _addMethod(SourceClass cls, String methodName, String fldName, JavaType fieldType)
  {
    String fieldQualifiedName = fieldType.getQualifiedName();
    String[] params = new String[1];
    params[0] = fieldQualifiedName;

    // No method is added if one of this name, taking a single parameter of the field's type,
    // already exists.
    if (SourceUtils.getMethod(cls, methodName, params) == null) {
        //methodName does not exist. Therefore, need to insert it
        SourceFactory factory = cls.getOwningSourceFile().getFactory();
        SourceMethod meth;

        // Any name not starting with "set" produces a getter that returns the field.
        if (methodName.startsWith("set")) {
            // "setCount" gives the parameter name "count".
            String paramName = validateName(methodName.substring(3), fieldType.getName());
            // "this." keeps the assignment on the field even when the parameter has the same name,
            // e.g. "this.count = count;".
            String bodyText = "this." + fldName + " = " + paramName + ";";

            //statement needs to be added to a block first
            SourceBlock blk = factory.createBlock();
            //statement to be put in body of "set" method, added to the block
            factory.createStatementFromText(bodyText).addSelf(blk);

            // type id 9 is void
            meth = factory.createMethod(factory.createType((byte)9), methodName,
                       factory.createFormalParameterList(
                          factory.createLocalVariable(
                             factory.createType(fieldType.getQualifiedName()),
                             paramName)
                          ), null, blk);
            meth.setModifiers(Modifier.PUBLIC);
            cls.getDeclaredMethods().add(meth);
        }
        else {
            SourceBlock blk = factory.createBlock();

            factory.createReturnStatement(factory.createExpressionFromText(fldName)).addSelf(blk);

            //public method - "get"
            meth = factory.createMethod(factory.createType(fieldType.getQualifiedName()), methodName,
                       null, null, blk);

            meth.setModifiers(Modifier.PUBLIC);
            cls.getDeclaredMethods().add(meth);
        }
    }
  }

  /**
   *    This method adds attribute and if required, the corresponding methods
   */
  public void addAttribute(SourceClass cls, String fldName, String attrName, String attrObj){

    // The parameter is named after the field without its leading underscore. For example, field
    // "_count" with attribute "Count" gives setCount(count) with body "this._count = count;".
    String withoutUnderscore = fldName;

    if (fldName.startsWith("_"))
    {
      withoutUnderscore = fldName.substring(1);
    }

    // Setup for create variables

    String firstLetter = attrName.substring(0,1).toUpperCase();
    String methodName = firstLetter +attrName.substring(1);

    Collection methods = null;

    //Generate the field's "setters"
    methods = cls.getMethods("set"+methodName);
    // Existence is checked by name only, so any method of that name, whatever its parameters,
    // blocks generation.
    if (methods.size() == 0)
    {
      // Create add the set method
      SourceFactory factory = cls.getOwningSourceFile().getFactory();
      String bodyText = "this." + fldName + " = " + withoutUnderscore + ";";
      SourceBlock blk = factory.createBlock();
      factory.createStatementFromText(bodyText).addSelf(blk);
      //public method - "set", type id 9 is void
      SourceMethod meth = factory.createMethod(factory.createType(
                 (byte) 9), "set" + methodName,
                                   factory.createFormalParameterList(
                                      factory.createLocalVariable(
                                           factory.createType(attrObj), withoutUnderscore)),
                                   null, blk);
      meth.setModifiers(Modifier.PUBLIC);
      cls.getDeclaredMethods().add(meth);
    }

    //Generate the field's "getters"
    methods = cls.getMethods("get"+methodName);
    if (methods.size() == 0)
    {
      // Create add the get method
      SourceFactory factory = cls.getOwningSourceFile().getFactory();
      SourceBlock blk = factory.createBlock();
      factory.createReturnStatement(factory.createExpressionFromText(fldName)).addSelf(blk);

      //public method - "get"
      SourceMethod meth = factory.createMethod(factory.createType(attrObj), "get"+methodName,
                                   null,
                                   null, blk);

      meth.setModifiers(Modifier.PUBLIC);
      cls.getDeclaredMethods().add(meth);
    }
  }

 /**
  * Generate component "getters" such as getNameValue() by appending
  * the Value keyword to the field name.  The new method will have
  * a return type of the resolved type.  For example, if a field
  * is a javax.swing.JTextField, the method generated will be of
  * type String.
  *
  * @param cls - the class to add the method to
  * @param returnType - the return type of the generated method
  * @param fldName - the field name
  * @param returnStr - the expression returned by the generated method
  */
  public void addComponentMethods(SourceClass cls, String returnType, String fldName, String returnStr){

    String withoutUnderscore = fldName;

    if (fldName.startsWith("_"))
    {
      withoutUnderscore = fldName.substring(1);
    }

    // Setup for create variables
    String firstLetter = withoutUnderscore.substring(0,1).toUpperCase();
    // "_name" and "name" both give "Name", so the generated method is getNameValue.
    String methodName = firstLetter + withoutUnderscore.substring(1);

    Collection methods = null;

    //Generate the field's "getters"
    methods = cls.getMethods("get"+methodName + "Value");
    // Any existing method of this name, whatever its parameters, stops generation.
    if (methods.size() == 0)
    {
      // Create add the get method
      SourceFactory factory = cls.getOwningSourceFile().getFactory();
      SourceBlock blk = factory.createBlock();
      factory.createReturnStatement(factory.createExpressionFromText(returnStr)).addSelf(blk);

      //public method - "get"
      SourceMethod meth = factory.createMethod(factory.createType(returnType), "get"+methodName + "Value",
                                   null,
                                   null, blk);

      meth.setModifiers(Modifier.PUBLIC);
      cls.getDeclaredMethods().add(meth);
    }
  }

  /**
   * Adds a class description comment with an author tag to the source file.
   */
  public void addComments()
  {

    //get source file
    SourceFile jf = getJavaFile();

    // Adds a class doc comment with an author tag taken from the user.name system property.
    SourceTransaction trans = jf.beginTransaction();
    try
    {
      SourceFactory factory = jf.getFactory();

      String className = getJavaClass().getName();

      int dot = className.lastIndexOf(".");
      // Keeps only the simple name, e.g. "a.b.Panel" gives "Panel". Because the test is dot > 0,
      // names without a package are left untouched.
      if (dot > 0)
        className = className.substring(dot+1);

      //adding author tag

      SourceDocBlockTag blockTag = factory.createDocBlockTag(factory.createDocTagName("author"),
                                                             factory.createDocDescription(
                                                              factory.createDocTextFragment(System.getProperty("user.name"))));

      String classDesc = "The <CODE>" + className + "</CODE> class description.";

      SourceDocComment comment = factory.createDocComment(
                                                  factory.createDocDescription(
                                                    factory.createDocTextFragment(
                                                      classDesc)));
      //add commment info
      blockTag.addSelf(comment);
      //add comment to file
      comment.addSelf(jf);

      // Commit the transaction
      _manager.commitTransaction(trans, new TransactionDescriptor(""));
    }
    catch( Exception e )
    {
      trans.abort();
    }
  }
  
  /**
   * Alphabetize the import statements
   */

  class IComp implements Comparator {

    /**
     * Orders imports by name with String.compareTo, so "java.util.List" sorts before
     * "javax.swing.JButton" because '.' precedes 'x'.
     */
    public int compare(Object o1, Object o2) {
        SourceImport first = (SourceImport)o1;
        SourceImport second = (SourceImport)o2;

        return (first.getName().compareTo(second.getName()));
    }
    
    /**
     * Two comparators are equal only when they are the same instance.
     */
    public boolean equals(Object obj) {
        return (obj==this);
    }

  }

  public void alphabetize()
  {
    //get source code
    SourceFile jf = getJavaFile();
    SourceTransaction trans = jf.beginTransaction();
    try
    {
      // Sorts the file's live import list in place inside the transaction, so the reordering is
      // part of the committed edit.
      Collections.sort(jf.getSourceImports(), new IComp());
      // Commit the transaction
      _manager.commitTransaction(trans, new TransactionDescriptor("Sorting imports"));
    }
    catch( Exception e )
    {
      trans.abort();
    }
  }

  /*
    Check that the class can be updated, then generate the accessors chosen in the field dialog
  */
  public void generateBoth(String selectedField) {
    
    // When the class is missing or is an interface, an error dialog is shown and no transaction is
    // opened.
    SourceClass cls = getJavaClass();
    if (cls == null) {
      MessageDialog.error(Ide.getMainWindow(),
                          WizardsArb.getString(416),
                          WizardsArb.getString(417),
                          null); 
      return;
    }
    
    if (cls.isInterface()) {
      MessageDialog.error(Ide.getMainWindow(),
                          WizardsArb.getString(418),
                          WizardsArb.getString(419),
                          null);
      return;
    }

    
    // Every declared field is offered to the dialog. selectedField, possibly null, picks the
    // preselected one.
    ArrayList vec = new ArrayList();
    Iterator fieldIter = cls.getDeclaredFields().iterator();
    while(fieldIter.hasNext())
    {
      JavaField  field = (JavaField)fieldIter.next();
      vec.add(field);
    }

    // An open transaction on the file is reused and committed here. A new one is begun only when
    // none exists.
    SourceTransaction trans = getJavaFile().getTransaction();
    if( trans == null ){
        trans = getJavaFile().beginTransaction();
    }

    try
    {
      FieldDialog dlg = new FieldDialog();
      Iterator iter =
          dlg.invoke(vec, getJavaClass(), selectedField,
                     WizardsArb.getString(420),
                     getJavaClass().getName());
      while (iter.hasNext())
      {
        CheckNode node = (CheckNode)iter.next();
        JavaField field = node.getField();
        JavaType fieldType =field.getResolvedType();
        String returnType = fieldType.getName();
        String attributeName = field.getName();

        String methodName = node.getUserObject().toString();
        // Dialog entries read like "getCount()", and the text before the first "(" is the method
        // name. An entry without "(" makes substring throw, which aborts the transaction.
        int index = methodName.indexOf("(");
        methodName = methodName.substring(0,index);
        
        // Method is created here
        _addMethod(getJavaClass(), methodName, attributeName, fieldType);
      }

      // Commit the transaction
      _manager.commitTransaction(trans, new TransactionDescriptor(WizardsArb.getString(420)));

    }
    catch( Exception e )
    {
      // All methods chosen in the dialog share one transaction, so any failure keeps none of them.
      trans.abort();
      e.printStackTrace();
    }
  }
  
  /**
   * Generate component "getters" such as getNameValue() by appending
   * the Value keyword to the field name.  The new method will have
   * a return type of the resolved type.  For example, if a field
   * is a javax.swing.JTextField, the method generated will be of
   * type String.
   */
  public void getComponentValue()
  {
    
    ArrayList vec = new ArrayList();
    Iterator fieldIter = getJavaClass().getDeclaredFields().iterator();
    
    while(fieldIter.hasNext())
    {
      JavaField  field = (JavaField)fieldIter.next();
      String attributeName = field.getName();
      if (getValueExists(attributeName) == false)
      {
        vec.add(field);
      }
    }
    
    SourceTransaction trans = _jf.beginTransaction();
    
    try
    {
      FieldDialog dlg = new FieldDialog();
      Iterator iter = dlg.invoke(vec, getJavaClass(), null, "Generate Methods to Retrieve Component Values", 
                                 getJavaClass().getName());
    
      while (iter.hasNext())
      {
        CheckNode node = (CheckNode)iter.next();
        JavaField  field = node.getField();
        generateValueFieldsFor(field);
      }
    // Commit the transaction
    _manager.commitTransaction(trans, new TransactionDescriptor(""));
    }
    catch( Exception e )
    {
      trans.abort();
      e.printStackTrace();
    }
  }
  
  /**
   * Looks for the value getter of the field, named from the capitalized field name without its
   * leading underscore, e.g. "_name" looks for "getNameValue".
   */
  public boolean getValueExists(String fldName)
  {
    if (fldName.startsWith("_"))
    {
      fldName = fldName.substring(1);
    }
    
    String firstLetter = fldName.substring(0,1).toUpperCase();
    String methodName = "get" + firstLetter + fldName.substring(1) + "Value";

    Collection methods = getJavaClass().getMethods(methodName);
    if (methods.size() == 0)
       return false;
    else
      return true;
  }
   
}
