/*
 * Represents one deployable module in the configuration tree, with a label supplied by the caller
 * and a parent node that is null at the top. The constructor pairs the module's standard
 * descriptor root with its configuration bean root from the shared DeploymentConfiguration.
 * checkForFile does the same for a named extra descriptor file and adds the result as a child
 * node.
 */
package oracle.jdevimpl.deploy.jsr88;

import java.io.FileNotFoundException;

import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.model.DeployableObject;
import javax.enterprise.deploy.model.exceptions.DDBeanCreateException;
import javax.enterprise.deploy.spi.DConfigBeanRoot;
import javax.enterprise.deploy.spi.DeploymentConfiguration;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.swing.tree.TreeNode;

/**
 * A deployable object (the root of a descriptor).
 */
public class ModuleNode extends ConfigNode
{
  /**
   * Constructor.
   */
  public ModuleNode(DeployableObject mod, DeploymentConfiguration config, String label, TreeNode parent)
    throws ConfigurationException
  {
    super(parent);
    
    setLabel(label);
    _config = config;
    _module = mod;
    
    DDBeanRoot           root = mod.getDDBeanRoot();
    
    // Init runs only when both the descriptor root and its configuration root exist; otherwise the
    // node carries just its label.
    if (root != null) {
      DConfigBeanRoot      configRoot = config.getDConfigBeanRoot(root);
      
      if (configRoot != null)
        init(root, configRoot);
    }
  }
  
  private void checkForFile(String fName) throws ConfigurationException
  {
    // A missing file or an unparsable descriptor is ignored and adds no child; only
    // ConfigurationException propagates.
    try {
      DDBeanRoot           root = _module.getDDBeanRoot(fName);
    
      if (root != null) {
        DConfigBeanRoot      configRoot = _config.getDConfigBeanRoot(root);
      
        if (configRoot != null) {
          addChild(new ConfigNode(root, configRoot, this));
        }
      }
    } catch (FileNotFoundException ex) {
      // no problem
    } catch (DDBeanCreateException ex) {
    }
  }
  
  /**
   * These are kept so that checkForFile can look up further descriptors after construction.
   */
  private DeploymentConfiguration  _config;
  private DeployableObject         _module;
}
