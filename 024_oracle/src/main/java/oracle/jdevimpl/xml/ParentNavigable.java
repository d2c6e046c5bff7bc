/*
 * Builds a navigation tree node whose children come from data in the context's current scope.
 * createTreeNode(NavigableContext) records that scope as the data scope, walks getChildIterator,
 * and asks the subclass for one child node per object. The static helpers let the subclass put a
 * data object under a key in a fresh anonymous scope, build the tree of a Navigable inside it, and
 * pop the scope again. Class objects for the prompt panel and String are looked up by name once
 * and cached in static fields.
 */
package oracle.jdevimpl.xml;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;

/**
 * Provides functionality to generate a treeNode for a Navigable whose immediate children
 * are calculated on the basis of values "under" the data scope.  <b>Do not override</b>
 * createTreeNode(NavigableContext), but instead implement the abstracts.
 */
public abstract class ParentNavigable extends Navigable {

  protected ParentNavigable(String pLabel, Class pViewClass) {
    super(pLabel, pViewClass);
  }

  protected ParentNavigable(String pLabel, String pPrompt) {
    // The view class is PromptPanel, built with a single String constructor argument, the prompt
    // text.
    super(pLabel, promptPanelClass(), stringParameterTypes(), new Object[] {pPrompt}, null);
  }

  private static Class promptPanelClass() {
    Class c = promptPanelClass;
    if (c == null) c = promptPanelClass = classForName("oracle.jdevimpl.xml.PromptPanel");
    return c;
  }

  private static Class[] stringParameterTypes() {
    Class[] cs = new Class[1];
    Class c = stringClass;
    if (c == null) c = stringClass = classForName("java.lang.String");
    cs[0] = c;
    return cs;
  }
  
  
  public DefaultMutableTreeNode createTreeNode(NavigableContext pNavigableContext) {
    // One child node per object from getChildIterator.
    
    DefaultMutableTreeNode thisNode = new DefaultMutableTreeNode(this);
    
    Namespace ns = pNavigableContext.getScope();
    setDataScope(ns);
  
    // Children appear in the order the iterator yields them; emptyIterator gives a node with no
    // children.
    for (Iterator iter = getChildIterator(ns); iter.hasNext(); ) {
      Object dataObj = iter.next();
      thisNode.add(createTreeNode(pNavigableContext, dataObj));
    }
    
    return thisNode;
  }

  protected Iterator emptyIterator() {
    return Collections.EMPTY_LIST.iterator();
  }

  
  // Helpers for building child tree nodes.

  protected static DefaultMutableTreeNode createTreeNode(NavigableContext pNavigableContext, Object data, String dataKey, 
      String treeNodeLabel, Class viewClass, Navigable[] childNavigables) 
  {
    return createTreeNode(pNavigableContext, data, dataKey,
        new Navigable(treeNodeLabel, viewClass, childNavigables));
  }
  protected static DefaultMutableTreeNode createTreeNode(NavigableContext pNavigableContext, Object data, 
      String dataKey, String treeNodeLabel, Class viewClass, Navigable[] childNavigables, String helpID) 
  {
    Navigable nav = new Navigable(treeNodeLabel, viewClass, childNavigables);
    nav.setHelpID(helpID);
    return createTreeNode(pNavigableContext, data, dataKey, nav);
  }
  protected static DefaultMutableTreeNode createTreeNode(NavigableContext pNavigableContext, Object data, 
      String dataKey, Navigable nav) 
  {
    DefaultMutableTreeNode treeNode = null;
    // Null data yields a null node and pushes no scope.
    if (data != null) {
      Namespace scope = new Namespace();
      scope.findAndReplace(dataKey, data);
      pNavigableContext.pushAnonymousScope(scope, nav);
      // The finally pops the scope even if building the subtree throws, so each push is matched
      // and later siblings see the parent scope.
      try {
        treeNode = nav.createTreeNode(pNavigableContext);
      } finally {
        pNavigableContext.popScope();
      }
    }
    return treeNode;
  }


  // Implemented by derived classes
  
  protected abstract Iterator getChildIterator(Namespace ns);
  protected abstract DefaultMutableTreeNode createTreeNode(NavigableContext navigableContext, Object dataObj);

  
  private static Class promptPanelClass;
  private static Class stringClass;
  
  
  static Class classForName(String pClassName) {
    try 
      { return Class.forName(pClassName); }
    catch (ClassNotFoundException e) 
      { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
