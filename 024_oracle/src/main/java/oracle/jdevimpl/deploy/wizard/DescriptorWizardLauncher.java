/*
 * Runs the descriptor wizard pages and, once the user finishes, finds or creates the chosen XML
 * descriptor in the project. Pages and the invoker exchange values through the launcher's
 * key/value store using the key constants below. After finishing, runWizard resolves the version,
 * then calls one of two static findOrCreateIn signatures by reflection depending on the node
 * class. It then initializes the document root inside a named model transaction, saves and flushes
 * the node, and opens its default editor. Any Exception along the way ends in an exception dialog
 * instead of propagating.
 */
package oracle.jdevimpl.deploy.wizard;

import java.lang.reflect.Method;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.util.XmlModelUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.wizard.GenericWizardLauncher;
import oracle.jdevimpl.xml.DeclarativeXMLSourceNode;
import oracle.jdevimpl.xml.XmlDocumentInfo;
import oracle.jdevimpl.xml.XmlVersionInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class DescriptorWizardLauncher
  extends GenericWizardLauncher
{
  /**
   * Shared store keys: DESCRIPTOR_LIST_KEY is filled by DescriptorWizardInvoker, while
   * DESCRIPTOR_KEY, VERSION_KEY and VERSION_LIST_KEY are read by runWizard at finish.
   */
  public static final String DESCRIPTOR_LIST_KEY = "DescriptorListKey";
  public static final String DESCRIPTOR_KEY      = "DescriptorKey";
  public static final String VERSION_LIST_KEY    = "VersionListKey";
  public static final String VERSION_KEY         = "VersionKey";

  public DescriptorWizardLauncher(Context context)
  {
    super(context);
  }

  public DescriptorWizardLauncher(Context context,
                                  String  titleString)
  {
    super(context,
          titleString);
  }

  public void runWizard()
  {
    try
    {
      boolean readyToFinish = this.runGenericWizard();
      // When runGenericWizard returns false, no node is created and no editor is opened.
      if (readyToFinish)
      {
        // A missing context or project throws a NullPointerException, which the outer catch turns
        // into a dialog.
        Context        context  = (Context)this.get("Context");
        Project        project  = context.getProject();
        XMLSourceNode xmlNode  = null;
        
        XmlDocumentInfo xmlDocuInfo =
          (XmlDocumentInfo)this.get(DESCRIPTOR_KEY);
        
        XmlVersionInfo  xmlVerInfo =
          (XmlVersionInfo)this.get(VERSION_KEY);
        
        // With no explicit version chosen, the first entry of the version list is used; a null or
        // empty list throws and reaches the dialog.
        if (xmlVerInfo == null)
        {
          List xmlVerInfoList = (List)this.get(VERSION_LIST_KEY);
          xmlVerInfo = (XmlVersionInfo)xmlVerInfoList.get(0);
        }
        
        try 
        {
        // Lets try to see if we have a declarative source node.
        Class sourceNodeClass = xmlVerInfo.getNodeClass();
        // Class lookups are cached in static fields so repeated runs skip Class.forName.
        Class declClass = declarativeXMLSourceNodeClass;
        
        if (declClass == null)
        {
          declClass = 
            loadClass("oracle.jdevimpl.xml.DeclarativeXMLSourceNode");

          declarativeXMLSourceNodeClass = declClass;
          
        }
        
        // True when the node class is DeclarativeXMLSourceNode or one of its supertypes, which
        // selects the (XmlVersionInfo, Project, boolean) signature.
        if (sourceNodeClass.isAssignableFrom(declClass)) 
        { 
          // Look for findOrCreateIn(XmlVersionInfo, Project, boolean)
          Method m = sourceNodeClass.getDeclaredMethod("findOrCreateIn",
                                    new Class[] { 
                                      xmlVersionInfoClass == null ? 
                                      xmlVersionInfoClass = 
                                      loadClass("oracle.jdevimpl.xml.XmlVersionInfo") : 
                                      xmlVersionInfoClass , 
                                      projectClass == null ? projectClass = loadClass("oracle.ide.model.Project") : projectClass , 
                                      Boolean.TYPE }
                                      
                                      );
          if (m != null)
          {
            // Passing the Class object as receiver only works for a static findOrCreateIn, whose
            // receiver argument is ignored.
            xmlNode = (XMLSourceNode)m.invoke(sourceNodeClass,
                                        new Object[]{xmlVerInfo, project, 
                                        Boolean.FALSE});  
          }  
        }   
        else 
        {
          // Other node classes are looked up by version string, using the (Project, String,
          // boolean, boolean) signature called with TRUE then FALSE.
          String docVersion = xmlVerInfo.getDescriptorVersion();
          Method m = sourceNodeClass.getDeclaredMethod("findOrCreateIn",
                                    new Class[]{projectClass == null ? projectClass = loadClass("oracle.ide.model.Project") : projectClass , 
                                                stringClass  == null ? stringClass  = loadClass("java.lang.String"   ) : stringClass , 
                                                Boolean.TYPE,
                                                Boolean.TYPE});
        if (m != null)
          {
          xmlNode = (XMLSourceNode)m.invoke(sourceNodeClass,
                                      new Object[]{project, docVersion, Boolean.TRUE, Boolean.FALSE});
          }
        }
        } 
        catch (Exception e) 
        {
          // A missing or failing findOrCreateIn is passed on to the dialog below
          throw e;
        }
        
        // xmlNode comes from whichever findOrCreateIn branch ran above.
        XmlModel xmlMod = xmlNode.getModel(project);
        
        String txnName = 
          "Initializing XML Document";
        // The root-element initialization runs as one named transaction on the model, and run
        // reports whether it took place.
        boolean didTxn = 
          new FixedNameTransactionTask(txnName){
          protected void performTask(AbstractModel model) throws XmlCommitException{
          Document xmlDoc = xmlMod.getDocument();
          Element rootElem = xmlDoc.getDocumentElement();
          XmlModelUtils.initializeAndInvokeCreatorIfNeededOrSpecified(
          xmlMod, xmlMod.getNodeXmlKey(rootElem), 
          DomPositionFactory.inside(xmlDoc), rootElem);
          }
          }.run(xmlMod);
        // The node is saved only after a successful transaction.
        if (didTxn)
        {
          xmlNode.save();
        }
        // Pending commands for the node are flushed before its editor is opened by URL built from
        // the project and version.
        CommandProcessor.getInstance().flush(xmlNode);
          EditorUtil.openExplicitDefaultEditorInFrame(DeclarativeXMLSourceNode.getURL(project, xmlVerInfo));
      }
    }
    catch (Exception exception)
    {
      // This catches reflection failures too, but not Errors such as the NoClassDefFoundError
      // thrown by loadClass.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), exception);
    }
  }
  
  /**
   * Static caches that are filled lazily on first use and then shared by every launcher instance.
   */
  private static Class declarativeXMLSourceNodeClass;
  private static Class xmlVersionInfoClass;
  private static Class projectClass;
  private static Class stringClass;
  
  /**
   * Converts a missing class into NoClassDefFoundError so callers need no checked-exception
   * handling.
   */
  static Class loadClass(String name) 
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(
        e.getMessage()); 
    }
  }
}
