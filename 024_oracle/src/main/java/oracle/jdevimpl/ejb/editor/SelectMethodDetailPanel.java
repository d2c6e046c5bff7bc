/*
 * Defines the method page for an entity bean's select method. The class mask is fixed at 1 and the
 * local, remote and web service properties are switched off, so the page offers only the bean
 * class and none of the interfaces. A blank page starts as an "ejbSelect" method returning a
 * Collection. FinderException is added to the required throws clause, and the page refuses any
 * name without the "ejbSelect" prefix.
 */
package oracle.jdevimpl.ejb.editor;

import java.util.Set;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.resource.EJBArb;

/**
 * The page of an entity bean's select method ("ejbSelect..."): an abstract method of the bean
 * class only (class mask 1, no interface and no descriptor entries of an interface), throwing
 * FinderException.
 */
public class SelectMethodDetailPanel extends MethodDetailPanel
{
  public SelectMethodDetailPanel(EjbEngine ejbEngine, boolean isForDialog)
  {
    super(isForDialog, "f1_ejb_editor_selectmethoddetails_html", ejbEngine);
  }

  SelectMethodDetailPanel(boolean isForDialog, MethodPanel maintainer)
  {
    super(isForDialog, "f1_ejb_editor_selectmethoddetails_html", maintainer);
  }

  protected int getDefaultClassMask()
  {
    return 1;
  }

  protected int getClassMask()
  {
    return 1;
  }

  /**
   * The mask is left unchanged on purpose, so getClassMask keeps answering 1 whatever the base
   * page tries to set.
   */
  protected void setClassMask(int classMask)
  {
  }

  protected boolean includeLocalProps()
  {
    return false;
  }

  protected boolean includeRemoteProps()
  {
    return false;
  }

  protected boolean includeWebServiceProps()
  {
    return false;
  }

  protected Set getSpecMethodThrown()
  {
    Set thrown = super.getSpecMethodThrown();
    // The throws set is built on the base page's set, so these methods keep its exceptions and
    // FinderException is added alongside them.
    thrown.add("FinderException");
    return thrown;
  }

  public void load(Object data)
  {
    super.load(data);
    // Null data means a new method, so only then are the prefix and return type filled in. An
    // existing method keeps what the base load gave it.
    if (data == null)
    {
      tfName.setText("ejbSelect");
      setReturnType("java.util.Collection");
    }
  }

  public Object commit(Object data) throws TraversalException
  {
    // The prefix check runs before the base commit, so a misnamed method is never written.
    if (!tfName.getText().startsWith("ejbSelect"))
      throw new TraversalException(EJBArb.format(717, tfName.getText(), "ejbSelect"));
    return super.commit(data);
  }

  protected String getDialogTitle()
  {
    return "Select Method";
  }
}
