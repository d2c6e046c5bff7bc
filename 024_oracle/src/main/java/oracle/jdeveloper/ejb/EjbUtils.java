package oracle.jdeveloper.ejb;

import java.awt.Component;
import java.beans.Introspector;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.GuidGen;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.DynamicPropertySet;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdevimpl.xml.DescriptorNode;

public class EjbUtils 
  extends EngineUtils
  implements EjbConstants
{
  /**
   * Word separators used only for all-uppercase, database-style column names.
   */
  private static final String SEPARATION_CHARS = "_$";

  public EjbUtils()
  {
  }
  
  /**
   * Any failure, including a missing source file or primary class, results in null.
   */
  public static String getAnnotatedEjbClassType(JavaSourceNode javaSrcNode, Project project)
  {
    try
    {
      JavaManager jm = oracle.jdeveloper.java.JavaManager.getJavaManager(project);
      SourceClass srcClass = (SourceClass)jm.getSourceFile(javaSrcNode.getURL()).getPrimaryClass().getSourceElement();

      return getAnnotatedEjbClassType(srcClass);
    }
    catch (NullPointerException ex) { }
    catch (Exception ex)            { }

    return null;
  }

  public static String getAnnotatedEjbClassType(SourceClass srcClass)
  {
    try
    {
      // The first recognised annotation in declaration order wins, and unresolved annotations are
      // skipped.
      for (Iterator iter = srcClass.getSourceAnnotations().iterator(); iter.hasNext();)
      {
        SourceAnnotation sa = (SourceAnnotation)iter.next();
        JavaAnnotation ja = (JavaAnnotation)sa.getCompiledObject();
        JavaType annoType = (ja != null) ? ja.getResolvedType() : null;

        if (annoType != null)
        {
          String name = annoType.getQualifiedName();

          if ("javax.persistence.Entity".equals(name)    ||
              "javax.ejb.Stateful".equals(name)          ||
              "javax.ejb.Stateless".equals(name)         ||
              "javax.ejb.MessageDriven".equals(name))
          {
            return name;
          }
        }
      }
    }
    catch (Exception ex)            { }

    return null;
  }

  /**
   * Determines the type of EJB 3.0 class the JavaSourceNode holds.
   * @return an integer encoding the EJB 3.0 annotated class type:
   * 0 none, 1 entity, 2 stateless session, 3 stateful session, 4 message driven
   */
  public static int getEjb30Type(JavaSourceNode javaSrcNode, Project project)
  {
    // The codes are 0 none, 1 entity, 2 stateless, 3 stateful and 4 message driven.
    String annoType = getAnnotatedEjbClassType(javaSrcNode, project);

    if (annoType == null)
      return 0;

    if ("javax.persistence.Entity".equals(annoType))
      return 1;
    if ("javax.ejb.Stateless".equals(annoType))
      return 2;
    if ("javax.ejb.Stateful".equals(annoType))
      return 3;
    if ("javax.ejb.MessageDriven".equals(annoType))
      return 4;

    return 0;
  }

  /**
   * Assign a custom JavaSourceNode icon for EJB 3.0 @-annotated classes.
   */
  public static void assignEjbIcon(JavaSourceNode javaSourceNode, int ejb30Type)
  {
    // For 0 or any unknown code, the current icon is left unchanged.
    switch (ejb30Type)
    {
      case 1: // entity
        javaSourceNode.setIcon(EJBArb.getIcon(167));
        break;

      case 2: // stateless session
      case 3: // stateful session
        javaSourceNode.setIcon(EJBArb.getIcon(169));
        break;

      case 4: // message driven
        javaSourceNode.setIcon(EJBArb.getIcon(168));
        break;
    }
  }

  public static void addEjbLibrariesToProject(final Project project)
  {
    // All four libraries are added inside one batch of project changes.
    project.applyBatchChanges(
      new Runnable()
      {
        public void run()
        {
          JProjectLibraries libs = JProjectLibraries.getInstance(project);
          libs.addLibrary("Oracle9 iAS");
          libs.addLibrary("J2EE");
          libs.addLibrary("Oracle XML Parser v2");
          libs.addLibrary("EJB 3.0");
        }
      }
    );
  }

  /**
   * Returns false if unable to guarantee the path includes a valid directory.
   * @param path The path that must be guaranteed.
   * @returns False if unable to guarantee the path.
   */
  public static boolean GuaranteePath(String path)
  {
    boolean
      success = true;

    File
      file = new File(path);

    // Only the parent directories are created. The path itself is not, and an existing file
    // returns true.
    if (file.exists() == false)
    {
      String
        parent = file.getParent();

      if (parent != null)
      {
        File
          parentDir = new File(parent);

        if (!parentDir.mkdirs() && !parentDir.isDirectory())
        {
          success = false;
        }
      }
    }
    else if (file.isDirectory())
    {
      //Path exists, but is a Directory
      String msg = EJBArb.format(492, path);
      System.out.println(msg);
      success = false;
    }

    return success;
  }

  /**
   * Displays a message box of the type you choose.
   * @param msg The message to display within the message box.
   * @param optionType The option(s) you want to provide to the user.
   * JOptionPane.DEFAULT_OPTION (-1) resolves to a plain message dialog.
   * @param messageType The type of message to display.
   * Can be one of the following:
   * <UL><LI>JOptionPane.ERROR_MESSAGE</LI>
   * <LI>JOptionPane.QUESTION_MESSAGE</LI>
   * <LI>JOptionPane.INFORMATION_MESSAGE</LI>
   * </UL>
   * @return The return value indicates the user's option selection. In a plain dialog,
   * 0 is always returned. The return can be one of the following values:
   * <UL><LI>JOptionPane.YES_OPTION</LI>
   * <LI>JOptionPane.NO_OPTION</LI>
   * <LI>JOptionPane.CANCEL_OPTION</LI>
   * <LI>JOptionPane.OK_OPTION</LI>
   * <LI>JOptionPane.CLOSED_OPTION</LI>
   * </UL>
   */
  public static int messageBox(String msg, int optionType, int messageType)
  {
    //Use Main Application as parent component.
    return messageBox(
      Ide.getMainWindow(),
      msg,
      null,
      optionType,
      messageType);
  }

  /**
   * Displays a message box of the type you choose with the specified title.
   * @param msg The message to display within the message box.
   * @param title The title of the message box.
   * @param optionType The option(s) you want to provide to the user.
   * JOptionPane.DEFAULT_OPTION (-1) resolves to a plain message dialog.
   * @param messageType The type of message to display.
   * Can be one of the following:
   * <UL><LI>JOptionPane.ERROR_MESSAGE</LI>
   * <LI>JOptionPane.QUESTION_MESSAGE</LI>
   * <LI>JOptionPane.INFORMATION_MESSAGE</LI>
   * </UL>
   * @return The return value indicates the user's option selection. In a plain dialog,
   * 0 is always returned. The return can be one of the following values:
   * <UL><LI>JOptionPane.YES_OPTION</LI>
   * <LI>JOptionPane.NO_OPTION</LI>
   * <LI>JOptionPane.CANCEL_OPTION</LI>
   * <LI>JOptionPane.OK_OPTION</LI>
   * <LI>JOptionPane.CLOSED_OPTION</LI>
   * </UL>
   */
  public static int messageBox(
    String msg,
    String title,
    int optionType,
    int messageType)
  {
    //Use Main Application as parent component.
    return messageBox(
      Ide.getMainWindow(),
      msg,
      title,
      optionType,
      messageType);
  }


  /**
   * Displays a message box of the type you choose.
   * @param parentComponent The component that you want to dialog to display in.
   * @param msg The message to display within the message box.
   * @param optionType The option(s) you want to provide to the user.
   * Can be one of the following:
   * <UL><LI>JOptionPane.OK_CANCEL_OPTION</LI>
   * <LI>JOptionPane.YES_NO_OPTION</LI>
   * <LI>JOptionPane.YES_NO_CANCEL_OPTION</LI>
   * </UL>
   * JOptionPane.DEFAULT_OPTION (-1) resolves to a plain message dialog.
   * @param messageType The type of message to display.
   * The return value indicates the user's option selection. In a plain dialog,
   * the value JOptionPane.OK_OPTION is always returned.
   * @return returns one of the following:
   * <UL><LI>JOptionPane.YES_OPTION</LI>
   * <LI>JOptionPane.NO_OPTION</LI>
   * <LI>JOptionPane.CANCEL_OPTION</LI>
   * <LI>JOptionPane.OK_OPTION</LI>
   * <LI>JOptionPane.CLOSED_OPTION</LI>
   * </UL>
   */
  public static int messageBox(
    final Component parentComponent,
    final String msg,
    final int optionType,
    final int messageType)
  {
    return messageBox(
      parentComponent,
      msg,
      null,
      optionType,
      messageType);
  }

  /**
   * Displays a message box of the type you choose.
   * @param parentComponent The component that you want to dialog to display in.
   * @param msg The message to display within the message box.
   * @param title The title of the message box.
   * @param optionType The option(s) you want to provide to the user.
   * Can be one of the following:
   * <UL><LI>JOptionPane.OK_CANCEL_OPTION</LI>
   * <LI>JOptionPane.YES_NO_OPTION</LI>
   * <LI>JOptionPane.YES_NO_CANCEL_OPTION</LI>
   * </UL>
   * JOptionPane.DEFAULT_OPTION (-1) resolves to a plain message dialog.
   * @param messageType The type of message to display.
   * The return value indicates the user's option selection. In a plain dialog,
   * the value JOptionPane.OK_OPTION is always returned.
   * @return returns one of the following:
   * <UL><LI>JOptionPane.YES_OPTION</LI>
   * <LI>JOptionPane.NO_OPTION</LI>
   * <LI>JOptionPane.CANCEL_OPTION</LI>
   * <LI>JOptionPane.OK_OPTION</LI>
   * <LI>JOptionPane.CLOSED_OPTION</LI>
   * </UL>
   */
  public static int messageBox(
    final Component parentComponent,
    final String msg,
    String title,
    final int optionType,
    final int messageType)
  {
    JMultiLineLabel
      textArea = new JMultiLineLabel(msg);

    if (title == null)
    {
      // A null title falls back to the default resource title. The message is wrapped in a
      // JMultiLineLabel so that long text can span several lines.
      title = EJBArb.getString(491);
    }

    int result = JOptionPane.OK_OPTION;

    // Only DEFAULT_OPTION gives a plain message, which returns OK_OPTION (0); YES_NO_OPTION is 0
    // in Swing and asks the user like the other option types.
    if (optionType == JOptionPane.DEFAULT_OPTION)
    {
      JOptionPane.showMessageDialog(
        parentComponent,
        textArea,
        title,
        messageType);
    }
    else
    {
      result = JOptionPane.showConfirmDialog(
        parentComponent,
        textArea,
        title,
        optionType,
        messageType);
    }

    return result;
  }

  public static Ejb getEjb(EjbJar ejbJar, String ejbName)
  {
    // ejbName must not be null. Returns the first bean with that name, or null when there is no
    // enterprise-beans section or no match.
    EnterpriseBeans eBeans = ejbJar.getEnterpriseBeans();

    if (eBeans != null)
    {
      for (Iterator iter = eBeans.getEjbs().iterator(); iter.hasNext();)
      {
        Ejb ejb = (Ejb)iter.next();

        if (ejbName.equals(ejb.getEjbName()))
        {
          return ejb;
        }
      }
    }

    return null;
  }

  public static Entity getEntity(EjbJar ejbJar, String ejbName)
  {
    Ejb ejb = getEjb(ejbJar, ejbName);

    // Returns null both when the name is absent and when the bean is of another kind.
    return (ejb instanceof Entity) ? (Entity)ejb : null;
  }

  public static Session getSession(EjbJar ejbJar, String ejbName)
  {
    Ejb ejb = getEjb(ejbJar, ejbName);

    return (ejb instanceof Session) ? (Session)ejb : null;
  }

  /**
   * Unlike homeToBeanMethodName, this does not trim, and names that are neither create nor find
   * come back unchanged.
   */
  public static String getBeanMethodName(String iMethodName)
  {
         if (iMethodName.startsWith("create")) return "ejbCreate" + iMethodName.substring(6);
    else if (iMethodName.startsWith("find"))   return "ejbFind"   + iMethodName.substring(4);
    else                                                         return iMethodName;
  }

  public static String homeToBeanMethodType(EjbMethodInfo emi)
  {
    return emi.type;
  }

  public static String beanToHomeMethodType(int classMask, EjbEngine ejbEngine, EjbMethodInfo emi)
  {
    if (!ModelUtil.hasLength(emi.type))
      return "";

    // This overwrites emi.type with its expanded form, so the caller's object is changed even when
    // the original type is returned.
    emi.type = expandType(null, emi.type);

    // Entity bean methods whose type is not the primary key class keep their type.
    if (ejbEngine.getEjbType() == 2                                          &&
        !emi.type.equals(ejbEngine.getEntityEngine().getPrimKeyClass()))
    {
      return emi.type;
    }

    // The bits match isLocalHome (0x10) and isHome (4). When both are set, a resource string is
    // returned instead of either interface name.
    boolean
      local   = (classMask & 0x10) > 0,
      remote  = (classMask & 4) > 0;

    if (local && remote)       return EJBArb.getString(497);
    else if (local)            return ejbEngine.getLocal();
    else if (remote)           return ejbEngine.getRemote();
    else                       return emi.type;
  }

  /**
   * The name must not be null. Prefixes are matched literally, so "findByName" becomes
   * "ejbFindByName" and any other name becomes a home method, e.g. "total" becomes "ejbHomeTotal".
   */
  public static String homeToBeanMethodName(String name)
  {
    name = name.trim();

    if      (name.startsWith("create")) return "ejbCreate" + name.substring(6);
    else if (name.startsWith("find"))   return "ejbFind"   + name.substring(4);
    else                                                     return "ejbHome"   +
                                                                    EngineUtils.capitalize(name);
  }

  /**
   * Reverses homeToBeanMethodName. A null name is returned as null, and a whitespace-only name
   * becomes "". Introspector.decapitalize keeps a leading acronym, so "ejbHomeURLCount" becomes
   * "URLCount".
   */
  public static String beanToHomeMethodName(String name)
  {
    if (name != null)
      name = name.trim();

    if (!ModelUtil.hasLength(name))
      return name;

    if      (name.startsWith("ejbCreate")) return "create" + name.substring(9);
    else if (name.startsWith("ejbFind"))   return "find"   + name.substring(7);
    else if (name.startsWith("ejbHome"))   return Introspector.decapitalize(name.substring(7));
    else                                                     return name;
  }

  /**
   * Lowers only the first character, and only for names longer than one character. For example,
   * "Name" becomes "name", "URL" becomes "uRL", and "X" stays "X".
   */
  public static void decapitalize(FieldInfo fi)
  {
    if (fi.name.length() > 1)
    {
      char
        c = fi.name.charAt(0);

      if (c != Character.toLowerCase(c))
      {
        fi.name = Character.toLowerCase(c) + fi.name.substring(1);
      }
    }
  }

  public static Set homeToBeanMethodThrown(EjbMethodInfo emi)
  {
    // A null or empty set is returned as the same instance, not a copy, so null stays null.
    // Otherwise a new sorted copy without the EJB and RMI exceptions is returned.
    if (emi.thrown == null || emi.thrown.size() == 0)
    {
      //Nothing to filter; the original set is returned.
      return emi.thrown;
    }

    Set
      thrown = (emi.thrown != null) ? new TreeSet(emi.thrown) : new TreeSet();

    //Remove derivatives:
    thrown.remove("java.rmi.RemoteException");
    thrown.remove("RemoteException");
    thrown.remove("javax.ejb.CreateException");
    thrown.remove("CreateException");
    thrown.remove("javax.ejb.FinderException");
    thrown.remove("FinderException");
    thrown.remove("javax.ejb.RemoveException");
    thrown.remove("RemoveException");

    return thrown;
  }

  public static Set beanToHomeMethodThrown(int classMask, EjbMethodInfo cmi)
  {
    // Always returns a new sorted set, and a null input gives an empty set. Both the short and the
    // qualified names are removed first, so every exception below is added exactly once, in its
    // qualified form.
    Set
      thrown = (cmi.thrown != null) ? new TreeSet(cmi.thrown) : new TreeSet();

    // Remove derivatives:
    thrown.remove("RemoteException");
    thrown.remove("java.rmi.RemoteException");
    thrown.remove("CreateException");
    thrown.remove("javax.ejb.CreateException");
    thrown.remove("FinderException");
    thrown.remove("javax.ejb.FinderException");
    thrown.remove("RemoveException");
    thrown.remove("javax.ejb.RemoveException");

    // Bit 4 is the home-interface bit, see isHome.
    if ((classMask & 4) > 0)
    {
      thrown.add("java.rmi.RemoteException");
    }

    if (ModelUtil.hasLength(cmi.name))
    {
      // The create check runs before find. Only the home-style "remove" prefix adds
      // RemoveException; "ejbRemove" does not.
      if (cmi.name.startsWith("create") || cmi.name.startsWith("ejbCreate"))
      {
        thrown.add("javax.ejb.CreateException");
      }
      else if (cmi.name.startsWith("find") || cmi.name.startsWith("ejbFind"))
      {
        thrown.add("javax.ejb.FinderException");
      }
      else if (cmi.name.startsWith("remove"))
      {
        thrown.add("javax.ejb.RemoveException");
      }
    }

    return thrown;
  }

  /**
   * Only the file part of the URL is resolved, so the "#Type.Name" ref is ignored here. Returns
   * null when the node is neither a descriptor nor a project, or when it cannot be created.
   */
  public static EjbJarNode getEjbJarNodeFromEjbUrl(URL ejbUrl)
  {
    try
    {
      Node node = NodeFactory.findOrCreate(
        URLFactory.newFileURL(ejbUrl.getFile()));

      if (node instanceof EjbJarNode)
      {
        return (EjbJarNode)node;
      }
      else if (node instanceof Project)
      {
        EjbJarNode ejbJarNode = EjbAppManager.findEjbJarNode((Project)node);

        if (ejbJarNode != null)
        {
          // Moves a container node already registered under ejbUrl onto the descriptor's path and
          // attaches it to the project's module container.
          EjbContainer ejbContainer =
            (EjbContainer)NodeFactory.find(ejbUrl);

          if (ejbContainer != null)
          {
            ejbContainer.setURL(
              URLFactory.replacePathPart(ejbUrl, ejbJarNode.getURL().getPath()));

            ejbContainer.setEjbModuleContainer(
              EjbAppManager.findOrCreateEjbModuleContainer((Project)node));
          }
        }

        return ejbJarNode;
      }
    }
    catch (IllegalAccessException ex) { }
    catch (InstantiationException ex) { }

    return null;
  }

  public static String getEjbNameFromEjbUrl(URL ejbUrl)
  {
    if (ejbUrl != null)
    {
      //Grab the 'child' portion of the URL.
      String ref = ejbUrl.getRef();

      // Splits at the first '.', so "Entity.a.b" gives "a.b". A ref with no '.' is returned whole.
      if (ref != null)
      {
        //The 'ref' identifies the EJB via the form: Type.EjbName.
        //Example: ref = "Session.MyEjb".
        return ref.substring(ref.indexOf(".") + 1);
      }
    }

    return null;
  }

  /**
   * ejbUrl must not be null here. The codes are 1 session, 2 entity, 4 message driven and -1 for
   * anything else. They differ from the codes returned by getEjb30Type.
   */
  public static int getEjbTypeFromEjbUrl(URL ejbUrl)
  {
    //Grab the 'child' portion of the URL.
    String
      ref = ejbUrl.getRef();

    if (ref != null)
    {
      if      (ref.startsWith("Session")) return 1;
      else if (ref.startsWith("Entity"))  return 2;
      else if (ref.startsWith("MessageDriven")) return 4;
    }

    return -1;
  }

  public static String newEjbId()
  {
    // Each call produces a new GUID string.
    return GuidGen.toString( GuidGen.uuidCreate() );
  }

  public static String getEjbNameFromTable(String schemaDotTable)
  {
    return translateDbObjToJava(schemaDotTable);
  }

  /**
   * Turns a column name into a Java field name. A name counts as database style only if it is
   * unchanged by toUpperCase(), so "EMP_NAME" becomes "empName", while an all-lowercase "emp_name"
   * takes the mixed-case path and keeps its underscore. Digits-only names also count as uppercase.
   */
  public static String getFieldNameFromColumn(String columnName)
  {
    /*
     * Turns a column name into a valid java field name.
     *
     * RULES:
     *  1 java reserved words get a trailing underscore.
     *  2 all uppercase names are assumed to be db-style names: they are lowercased
     *    and '_'/'$' separators are turned into camel case.
     *  3 a leading character that cannot start a java identifier is prefixed with 'x'.
     */

    boolean
      isMixedCase = !columnName.equals(columnName.toUpperCase());

    String
      cmpFieldName = isMixedCase ? columnName : columnName.toLowerCase();

    // Reserved words only get the trailing underscore and skip the rest of the rules. For example,
    // "CLASS" becomes "class_".
    if (IdeUtil.isJavaReservedWord(cmpFieldName))
    {
      cmpFieldName += '_';
    }
    else
    {
      char[] column = cmpFieldName.toCharArray();

      if (isMixedCase)
      {
        column[0] = Character.toLowerCase(column[0]);
      }

      StringBuffer
        strBuf = new StringBuffer();

      boolean
        nextCharUppercase = false;

      for (int i = 0; i < column.length; i++)
      {
        // Only the first character gets the 'x' prefix, and that character is copied unchanged.
        // For example, "1COL" becomes "x1col".
        if (i == 0 && !Character.isJavaIdentifierStart(column[0]))
        {
          strBuf.append('x');
          strBuf.append(column[0]);
        }
        else if (!isMixedCase && (SEPARATION_CHARS.indexOf(column[i]) >= 0))
        {
          // A run of separators keeps one underscore per extra separator. For example, "A__B"
          // becomes "a_B".
          if (nextCharUppercase)
          {
            strBuf.append('_');
          }

          // A separator in the last position is kept as a single underscore and ends the loop. For
          // example, "NAME_" becomes "name_".
          if (i == (column.length - 1))
          {
            strBuf.append( '_' );
            break;
          }

          nextCharUppercase = true;
        }
        else if (!Character.isJavaIdentifierPart(column[i]))
        {
          strBuf.append( '_' );
        }
        else if (nextCharUppercase)
        {
          strBuf.append( Character.toUpperCase( column[i] ) );
          nextCharUppercase = false;
        }
        else
        {
          strBuf.append( column[i] );
        }
      }

      cmpFieldName = strBuf.toString();
    }

    return cmpFieldName;
  }

  /**
   * Drops everything up to the last '.', then builds a capitalised camel-case name. For example,
   * "SCOTT.EMP_NAME" becomes "EmpName". A name with no '.' is used whole, because lastIndexOf
   * gives -1 and the substring starts at 0.
   */
  private static String translateDbObjToJava(String dbObjName)
  {
    /*
    Search for string between the last occurance of "." and the end of the
    parameter string.   Typically for a table name an owner will be given and
    this is not significative in the JavaClass name.
    */
    dbObjName = dbObjName.substring(dbObjName.lastIndexOf(".") + 1);

    StringBuffer
      dbObjNameBuf = new StringBuffer( dbObjName );

    StringBuffer
      javaNameBuf = new StringBuffer();

    int
      len = dbObjNameBuf.length();

    boolean
      uppercase = true;

    for(int i=0; i<len; i++)
    {
      char
        c = dbObjNameBuf.charAt(i);

      // The digit is kept and 'uppercase' stays true, so "1ABC" becomes "_1Abc".
      if (i==0 && "0123456789".indexOf(c) >= 0)
      {
        /*
        If the first character is a number, prepend an underscore because
        java names cannot start with a numeric character
        */
        javaNameBuf.append('_');
        javaNameBuf.append(c);
      }
      else if ((c == '_') ||           // underscore
               (c == '$') ||           // dollar sign
               (!Character.isJavaIdentifierPart(c)))// non Java Char ( # @ etc)
      {
        // Separators and any non-identifier character such as '#' are dropped, and the next kept
        // character is capitalised. For example, "A#B" becomes "AB".
        uppercase = true;
      }
      else if (uppercase)
      {
        javaNameBuf.append(Character.toUpperCase(c));
        uppercase = false;
      }
      else
      {
        javaNameBuf.append(Character.toLowerCase(c));
      }
    }

    return javaNameBuf.toString();
  }

  /**
   * Only the listed characters are rejected. "EJB" is rejected only in that exact case, while
   * reserved words are rejected in any case.
   */
  public static boolean isValidEjbName(String ejbName)
  {
    return
      ModelUtil.hasLength(ejbName)  &&
      !ejbName.equals("EJB")        &&
      ejbName.indexOf('+') < 0      &&
      ejbName.indexOf('=') < 0      &&
      ejbName.indexOf('!') < 0      &&
      ejbName.indexOf('@') < 0      &&
      ejbName.indexOf('#') < 0      &&
      ejbName.indexOf('$') < 0      &&
      ejbName.indexOf('%') < 0      &&
      ejbName.indexOf('^') < 0      &&
      ejbName.indexOf('&') < 0      &&
      ejbName.indexOf('*') < 0      &&
      ejbName.indexOf('|') < 0      &&
      !isEjbQlReservedWord(ejbName);
  }

  public static boolean isEjbQlReservedWord(String ejbName)
  {
    //Reserved words are compared in uppercase.
    ejbName = ejbName.toUpperCase();

    return
    (
      ejbName.equals("SELECT")        ||
      ejbName.equals("FROM")          ||
      ejbName.equals("WHERE")         ||
      ejbName.equals("DISTINCT")      ||
      ejbName.equals("NULL")          ||
      ejbName.equals("TRUE")          ||
      ejbName.equals("FALSE")         ||
      ejbName.equals("NOT")           ||
      ejbName.equals("AND")           ||
      ejbName.equals("OR")            ||
      ejbName.equals("BETWEEN")       ||
      ejbName.equals("LIKE")          ||
      ejbName.equals("IN")            ||
      ejbName.equals("AS")            ||
      ejbName.equals("UNKNOWN")       ||
      ejbName.equals("EMPTY")         ||
      ejbName.equals("MEMBER")        ||
      ejbName.equals("OF")            ||
      ejbName.equals("IS")
    );
  }

  /**
   * Each element is copied through its copy constructor, so the arrays share no elements.
   */
  public static EjbMethodInfo[] cloneEjbMethodInfos(EjbMethodInfo[] emis)
  {
    EjbMethodInfo[]
      nemis = new EjbMethodInfo[emis.length];

    for (int i = emis.length - 1; i >= 0; i--)
    {
      nemis[i] = new EjbMethodInfo(emis[i]);
    }

    return nemis;
  }

  public static EjbFieldInfo[] cloneEjbFieldInfos(EjbFieldInfo[] efis)
  {
    EjbFieldInfo[]
      nefis = new EjbFieldInfo[efis.length];

    for (int i = efis.length -1; i >= 0; i--)
    {
      nefis[i] = new EjbFieldInfo(efis[i]);
    }

    return nefis;
  }

  // Version ids: 1 = EJB 1.1, 2 = EJB 2.0, 3 = EJB 2.1, 4 = EJB 3.0
  public static int getEjbVersionId(String ejbVersion)
  {
    if      (isEjb11(ejbVersion)) return 1;
    else if (isEjb20(ejbVersion)) return 2;
    else if (isEjb21(ejbVersion)) return 3;
    else if (isEjb30(ejbVersion)) return 4;
    else                          return -1;
  }

  /**
   * The inverse of getEjbVersionId. Unknown ids give null.
   */
  public static String getEjbVersion(int ejbVersionId)
  {
    switch (ejbVersionId)
    {
      case 1:
        return "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd";
      case 2:
        return "http://java.sun.com/dtd/ejb-jar_2_0.dtd";
      case 3:
        return "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd";
      case 4:
        return "http://java.sun.com/xml/ns/j2ee/ejb-jar_3_0.xsd";
    }

    return null;
  }

  public static String getEjbVersionNumFromId(int ejbVersionId)
  {
    switch (ejbVersionId)
    {
      case 1:
        return "1.1";
      case 2:
        return "2.0";
      case 3:
        return "2.1";
      case 4:
        return "3.0";
    }

    // Unknown ids give this literal text, not null.
    return "NOT SPECIFIED";
  }

  public static int getEjbVersionIdFromNum(String ejbVersionNum)
  {
    // Only the exact strings "1.1", "2.0", "2.1" and "3.0" are accepted, so "3" gives -1.
    if (ModelUtil.hasLength(ejbVersionNum))
    {
           if ("3.0".equals(ejbVersionNum)) return 4;
      else if ("2.1".equals(ejbVersionNum)) return 3;
      else if ("2.0".equals(ejbVersionNum)) return 2;
      else if ("1.1".equals(ejbVersionNum)) return 1;
    }

    return -1;
  }

  public static boolean isEjb11(String ejbVersion)
  {
    return "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd".equals(ejbVersion);
  }

  /**
   * Covers 2.0 and 2.1 only.
   */
  public static boolean isEjb2x(String ejbVersion)
  {
    return "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd".equals(ejbVersion) ||
           "http://java.sun.com/dtd/ejb-jar_2_0.dtd".equals(ejbVersion);
  }

  public static boolean isEjb20(String ejbVersion)
  {
    return "http://java.sun.com/dtd/ejb-jar_2_0.dtd".equals(ejbVersion);
  }

  public static boolean isEjb21(String ejbVersion)
  {
    return "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd".equals(ejbVersion);
  }

  public static boolean isEjb30(String ejbVersion)
  {
    return "http://java.sun.com/xml/ns/j2ee/ejb-jar_3_0.xsd".equals(ejbVersion);
  }

  /**
   * Class-mask bits are 2 remote, 4 home, 8 local and 0x10 local home. A mask may hold several
   * bits at once.
   */
  public static boolean isRemote(int classMask)
  {
    return (classMask & 2) > 0;
  }

  public static boolean isLocal(int classMask)
  {
    return (classMask & 8) > 0;
  }

  public static boolean isHome(int classMask)
  {
    return (classMask & 4) > 0;
  }

  public static boolean isLocalHome(int classMask)
  {
    return (classMask & 0x10) > 0;
  }

  /**
   * Returns TRUE if passed type is a well-known (basic) pk-class.
   */
  public static boolean isBasicPkClass(String pkClass)
  {
    // This is a plain prefix test, so any class name starting with these packages counts,
    // including subpackages.
    return pkClass != null &&
           (pkClass.startsWith("java.lang") ||
            pkClass.startsWith("java.math"));
  }

  /**
   * Return localized version of EJB version string.
   */
  public static String renderEjbVersion(String ejbVersion)
  {
         // Only 1.1, 2.0 and 2.1 have localized text. Any other value, including the 3.0
         // identifier, is returned unchanged.
         if ("http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd".equals(ejbVersion)) return EJBArb.getString(493);
    else if ("http://java.sun.com/dtd/ejb-jar_2_0.dtd".equals(ejbVersion)) return EJBArb.getString(494);
    else if ("http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd".equals(ejbVersion)) return EJBArb.getString(495);
    else                                              return ejbVersion;
  }

  /**
   * Commits changes in the descriptor node document and optionally saves them to the
   * back-end file.
   * @param descriptorNode The DescriptorNode that stores the document that has to be
   * committed.
   * @param forceAWTThread A boolean value that specifies if the commit and save
   * operations have to occur in the AWT thread.
   * @param save Whether the node is also saved after the commit.
   */
  public static void commitDescriptorNode(final DescriptorNode descriptorNode,
                                          boolean forceAWTThread,
                                          final boolean save)
    throws Exception
  {
    // invokeAndWait blocks until the commit has run on the event thread. On that path an
    // IOException is rethrown after the wait, as it propagates on the direct path. Interruption or a failure
    // inside the runnable surfaces through invokeAndWait's own exceptions.
    if (forceAWTThread && !SwingUtilities.isEventDispatchThread())
    {
      final IOException[] failure = new IOException[1];

      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          try
          {
            descriptorNode.commit();

            if (save)
            {
              descriptorNode.save();
            }
          }
          catch (IOException ex) { failure[0] = ex; }
        }
      });

      if (failure[0] != null)
      {
        throw failure[0];
      }
    }
    else
    {
      // The commit must come before the save, so that the saved file holds the committed document.
      descriptorNode.commit();

      if (save)
      {
        descriptorNode.save();
      }
    }
  }

  /**
   * Opens a JavaSourceNode in the most appropriate editor.
   * @param javaSourceNode The node to open.
   */
  public static void openJavaSourceNodeInCodeEditor(JavaSourceNode javaSourceNode)
  {
    // Create a context to open the source code of this node.
    Context
      newContext = Context.newIdeContext(javaSourceNode);

    // Open the source code in the default editor.
    EditorManager
      editorManager = EditorManager.getEditorManager();

    editorManager.openDefaultEditorInFrame(newContext);
  }

  /**
   * Generate tentative name of new class
   * @param project The project we want to add this class to
   * @param pack package prefix
   * @param base base name for class
   * @param extra suffix string
   * @param unique whether a numeric suffix is appended until the class name is unused
   *
   * @return classname to use
   */
  public static String generateDefaultName(Project project, String pack, String base, String extra, boolean unique)
  {
    StringBuffer
      strBuf = new StringBuffer();

           strBuf.append(pack);
    // An empty package adds no leading dot.
    if (strBuf.length() > 0)
        strBuf.append('.');
    strBuf.append(EngineUtils.getShortName(base));
    strBuf.append(extra);

    if(unique == false)
        return strBuf.toString();

    String
      baseName = strBuf.toString();

    JavaManager
      javaManager = JavaManager.getJavaManager(project);

    String
      name = baseName;

    // Tries the base name, then the base name with 1, 2 and so on appended. For example,
    // "com.x.DeptBean", then "com.x.DeptBean1". It stops at the first name the project has no
    // source class for.
    for (int index = 1; javaManager.getSourceClass(name) != null;  ++index)
    {
      name = baseName + index;
    }

    return name;
  }

  /**
   * Get a property value from an oracle.j2ee settings child.
   * @param key The child key.
   * @param subKey The key of the property we want to get; this is maintained
   * in the child's DynamicPropertySet.
   * @param defaultValue The if the property does not exist then this value is returned.
   * @return The property value corresponding to subKey; if the property was not set,
   * the defaultValue is returned.
   */
  public static Object getJ2eeSetting(String key, String subKey, Object defaultValue)
  {
    IdeSettings
      settings = Ide.getSettings();

    // Get the child settings data (stored in a DynamicPropertySet).
    DynamicPropertySet
      propertySet = (DynamicPropertySet)settings.getData(key);

    if (propertySet != null)
    {
      Object
        prevValue = propertySet.getProperty(subKey);

      // A stored null counts as unset and yields defaultValue. Data stored under the key must be a
      // DynamicPropertySet, or the cast fails.
      if (prevValue != null)
      {
        return prevValue;
      }
    }

    return defaultValue;
  }

  /**
   * Set a property value corresponding to the passed key.
   * @param key The key of the j2ee setting where the child data is stored.
   * @param subKey The key of the property whose value we want to set.
   * @param value The object value that we want to set to the given property.
   */
  public static void setJ2eeSetting(String key, String subKey, Object value)
  {
    IdeSettings
      settings = Ide.getSettings();

    // Get the child settings data (stored in a DynamicPropertySet).
    DynamicPropertySet
      propertySet = (DynamicPropertySet)settings.getData(key);

    // The property set is created on first write and registered under the "oracle.j2ee" client
    // setting. The cast requires the implementation to be Copyable.
    if (propertySet == null)
    {
      propertySet = new DynamicPropertySetImpl();
      ClientSetting.findOrCreate("oracle.j2ee").putData(key, (Copyable)propertySet);
    }

    propertySet.setProperty(subKey, value);
  }

}
