/*
 * Provides a page-properties tab for JSP pages that use JSF, where the user turns automatic
 * component binding on or off and picks the managed bean it targets. supported() decides whether
 * the tab applies by scanning the page under a read lock for any node in a Faces namespace. getGui
 * builds the panel once and records the page's starting auto-binding state, validate checks the
 * bean the panel names, and commitChanges compares the panel against the recorded state. It then
 * wraps each needed change in a CommandProcessor transaction, and setAutoBinding and
 * removeAutoBinding update the page marker and the bean's entry in an editable faces config.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.pageproperties;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.List;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContribution;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileSupportAddin;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

public class AutoBindingPagePropertiesContribution extends PagePropertiesContribution
{
  /**
   * Created lazily by getGui; validate and commitChanges read it without a null check, so getGui
   * must have run before either is called.
   */
  private AutoBindingPanel m_AutoBindingPanel;
  
  /**
   * Snapshot of the page's auto-binding state taken when the panel is built; commitChanges diffs
   * the panel against these fields, and the bean name stays null when binding was off.
   */
  private boolean m_WasAutoBindingOn;
  private String  m_WasManagedBeanName;
  
  private final Context       m_Context;
  
  private final JDevXmlContext m_JDevXmlContext;
  
  
  public AutoBindingPagePropertiesContribution(Context context)
  {
    m_Context       = context;
    // Resolved once so supported-page work, marker updates and project lookups all share the same
    // XML context.
    m_JDevXmlContext = JDevXmlContext.getXmlContext(context);
  }
  
  /**
   * True only for a JSP source node whose model uses a WebAppMetadataResolver and contains at
   * least one node whose namespace URI that resolver treats as Faces; any other node or resolver
   * yields false.
   */
  public static boolean supported(Context context)
  {
    Node node = context.getNode();
    
    if (node instanceof JspSourceNode)
    {
      JDevXmlContext jdevxc = JDevXmlContext.getXmlContext(context);
      
      XmlModel xmlModel = jdevxc.getModel();
      
      // The read lock covers the whole traversal, and the finally block releases it even on the
      // early return from inside the loop.
      xmlModel.acquireReadLock();
      
      try
      {
        TreeTraversal traversal = xmlModel.getTreeTraversal();
        
        XmlMetadataResolver mdResolver = xmlModel.getXmlMetadataResolver();
        
        if (mdResolver instanceof WebAppMetadataResolver)
        {
          WebAppMetadataResolver wamdResolver = (WebAppMetadataResolver)mdResolver;
          
          org.w3c.dom.Node n = xmlModel.getDocument().getDocumentElement();
          
          // Walks nodes in traversal order starting at the document element and stops at the first
          // Faces namespace found.
          while (n != null)
          {
            String uri = n.getNamespaceURI();
            
            if (wamdResolver.isFacesNamespace(uri))
            {
              return true;
            }
            
            n = traversal.getNextNode(n);
          }
        }
      }
      finally
      {
        xmlModel.releaseReadLock();
      }
    }
    
    return false;
  }
  
  public Component getGui()
  {
    if (m_AutoBindingPanel == null)
    {
      m_AutoBindingPanel = new AutoBindingPanel();
      
      m_AutoBindingPanel.setContext(m_Context, false);
      
      
      // One-slot array used as an out-parameter so the lookup can hand back the managed bean name
      // alongside the returned class name.
      String[] managedBeanClassNameHolder = new String[1];
      
      String fullyQualifiedBackingBeanClassName
        = BackingFileUtils.findAutoBindingBackingSourceClassPreferEditableRegion(m_JDevXmlContext, managedBeanClassNameHolder);
      
      final String managedBeanName = managedBeanClassNameHolder[0];
      
      // A non-null backing class means the page is already auto-bound; otherwise the snapshot
      // fields stay false and null and the panel keeps its defaults.
      if (fullyQualifiedBackingBeanClassName != null)
      {
        m_WasAutoBindingOn = true;
        m_WasManagedBeanName = managedBeanName;
        m_AutoBindingPanel.setAutoBindingOn(true);
        m_AutoBindingPanel.setManagedBeanName(m_WasManagedBeanName);
      }
    }
    
    return m_AutoBindingPanel;
  }
  
  public String getGuiTitle(boolean tabFormat)
  {
    return JsfArb.getString(JsfArb.AUTO_COMPONENT_BINDING_TABLE_TITLE);
  }
  
  public float getGuiTabWeight()
  {
    return 0.0f;
  }
  
  public String getHelpID()
  {
    return "f1_jsfpagepropautocomponentbinding_html";
  }
  
  /**
   * Checks only when the panel has auto binding on: the named bean must exist in the project's
   * merged faces config, and its declared class must resolve through JavaManager, or an Exception
   * with a localized message naming the bean (and class) is thrown.
   */
  public void validate()
    throws Exception
  {
    if (m_AutoBindingPanel.getAutoBindingOn())
    {
      String newManagedBeanName = m_AutoBindingPanel.getManagedBeanName();
      
      FacesConfig facesConfig = FacesConfigNode.getMergedFacesConfig(m_Context.getProject());
      
      ManagedBean managedBean = FacesConfigUtils.getManagedBeanByName(facesConfig, newManagedBeanName);
      
      if (managedBean == null)
      {
        String message = MessageFormat.format(JsfArb.getString(JsfArb.AUTO_COMPONENT_BINDING_MISSING_MANAGED_BEAN_ERROR), newManagedBeanName);
        throw new Exception(message);
      }
      else
      {
        String mangedBeanClassName = managedBean.getManagedBeanClass();

        JavaManager jman = JavaManager.getJavaManager(m_Context.getProject());

        JavaClass managedBeanJavaClass = jman.getClass(mangedBeanClassName);
        
        if (managedBeanJavaClass == null)
        {
          String message = MessageFormat.format(JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_MANAGED_BEAN_CLASS_NOT_FOUND), mangedBeanClassName, managedBean.getManagedBeanName());
          throw new Exception(message);
        }
      }
    }
  }
  
  /**
   * Cases: off to off and on to on with the same name do nothing; on to on with a new name removes
   * then re-sets; on to off removes; off to on sets.
   */
  public void commitChanges()
  {
    CommandProcessor cp = CommandProcessor.getInstance();

    // Did auto binding change

    boolean autoBindingIsOn = m_AutoBindingPanel.getAutoBindingOn();
    
    if (autoBindingIsOn == m_WasAutoBindingOn)
    {
      // No

      if (m_WasAutoBindingOn)
      {
        // Auto-binding was on.  Check whether
        // the managed bean name has changed.

        String newManagedBeanName = m_AutoBindingPanel.getManagedBeanName();

        if (!newManagedBeanName.equals(m_WasManagedBeanName))
        {
          // Yes.  Change the auto-binding to the new managed bean

          cp.beginTrans(JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_SWITCH_AUTO_BINDING_BEAN_TRANS_LABEL));

          // endTrans is reached only if every step succeeds; if one throws, commit stays false and
          // the finally block aborts the transaction.
          boolean commit = false;

          try
          {
            // Removal runs first so the old bean's marker and binding are cleared before the new
            // bean is recorded.
            removeAutoBinding();

            setAutoBinding(newManagedBeanName);

            cp.endTrans();

            commit = true;
          }
          finally
          {
            if (!commit)
            {
              cp.abortTrans();
            }
          }
        }
      }
      
    }
    else
    {
      // Yes

      if (m_WasAutoBindingOn)
      {
        // Auto binding was turned off

        cp.beginTrans(JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_TURN_AUTO_BINDING_OFF_TRANS_LABEL));

        boolean commit = false;

        try
        {
          removeAutoBinding();
          cp.endTrans();
          commit = true;
        }
        finally
        {
          if (!commit)
          {
            cp.abortTrans();
          }
        }
      }
      else
      {
        // Auto binding on.

        String newManagedBeanName = m_AutoBindingPanel.getManagedBeanName();
        
        cp.beginTrans(JsfArb.getString(JsfArb.AUTO_BINDING_PANEL_TURN_AUTO_BINDING_ON_TRANS_LABEL));

        boolean commit = false;

        try
        {
          setAutoBinding(newManagedBeanName);
          cp.endTrans();
          commit = true;
        }
        finally
        {
          if (!commit)
          {
            cp.abortTrans();
          }
        }
      }
    }
  }
  
  /**
   * Writes the bean name marker into the page, binds the bean to this JSP node when an editable
   * faces config declares it, and then synchronises the backing file.
   */
  private void setAutoBinding(String newManagedBeanName)
  {
    BackingFileUtils.setAutoBindingBackingBeanName(m_JDevXmlContext, newManagedBeanName);
    
    JspSourceNode jspNode = (JspSourceNode)m_JDevXmlContext.getIdeDocument();
    
    ManagedBean[] managedBeanHolder = new ManagedBean[1];
    
    FacesConfig editableFacesConfig = findManagedBeansEditableFacesConfig(newManagedBeanName, managedBeanHolder);
    
    if (editableFacesConfig != null)
    {
      boolean commit = false;

      // The faces config gets its own transaction, rolled back if the binding call throws, so a
      // failed binding leaves that config unchanged.
      editableFacesConfig.startTransaction("Set auto binding marker.");
      
      try
      {
        // Slot 0 is filled whenever findManagedBeansEditableFacesConfig returns a config, so it is
        // non-null here.
        BackingFileUtils.bindManagedBeanToJspSourceNode(managedBeanHolder[0], m_JDevXmlContext.getProject(), jspNode);
        
        editableFacesConfig.commitTransaction();
        
        commit = true;
      }
      finally
      {
        if (!commit)
        {
          editableFacesConfig.rollbackTransaction();
        }
      }
    }
    
    // Runs even when no editable faces config declared the bean.
    BackingFileSupportAddin.synchBackingFile(jspNode, m_JDevXmlContext.getProject());
  }
  
  private void removeAutoBinding()
  {
    // Returns the name the page was bound to; null means no marker existed, so there is no bean
    // entry to clear.
    final String beanName = BackingFileUtils.removeAutoBindingBackingBeanName(m_JDevXmlContext);
    
    if (beanName != null)
    {
      ManagedBean[] managedBeanHolder = new ManagedBean[1];

      FacesConfig editableFacesConfig = findManagedBeansEditableFacesConfig(beanName, managedBeanHolder);

      if (editableFacesConfig != null)
      {
        boolean commit = false;

        editableFacesConfig.startTransaction("Clear auto binding marker.");

        try
        {
          BackingFileUtils.clearManagedBeanBound(managedBeanHolder[0]);

          editableFacesConfig.commitTransaction();

          commit = true;
        }
        finally
        {
          if (!commit)
          {
            editableFacesConfig.rollbackTransaction();
          }
        }
      }
    }
  }

  /**
   * Scans the project's editable faces configs in list order and returns the first that declares
   * the bean, placing that bean in slot 0; returns null and leaves the holder untouched when none
   * does.
   */
  private FacesConfig findManagedBeansEditableFacesConfig(String managedBeanName, ManagedBean[] managedBeanHolder)
  {
    FacesConfig editableFacesConfigPrime = null;

    Project project = m_JDevXmlContext.getProject();

    List editableFacesConfigs = FacesConfigNode.getEditableFacesConfigs(project);

    for (Object editableFacesConfigObj : editableFacesConfigs)
    {
      FacesConfig facesConfig = (FacesConfig)editableFacesConfigObj;

      ManagedBean managedBean = FacesConfigUtils.getManagedBeanByName(facesConfig, managedBeanName);

      if (managedBean != null)
      {
        editableFacesConfigPrime = facesConfig;
        managedBeanHolder[0] = managedBean;
        break;
      }
    }
    return editableFacesConfigPrime;
  }
}
