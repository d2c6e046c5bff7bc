/*
 * Specializes MethodDetailPanel for finder methods. Depending on which views the engine offers, it
 * adds home and local home check boxes and maps them to class mask bits 4 and 0x10. It adds
 * FinderException to the signature shown, plus RemoteException when the home box is checked. It
 * requires the name to start with "find". Toggling either box refreshes the signature and enables
 * the matching descriptor tab.
 */
package oracle.jdevimpl.ejb.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JCheckBox;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.resource.EJBArb;

/**
 * The page of an entity bean's finder method ("findBy..."): declared in the home and local home
 * interfaces (its class mask), returning the component interface or a collection of them, and
 * throwing FinderException.
 */
public class FindMethodDetailPanel extends MethodDetailPanel implements ActionListener
{
  /**
   * These get their values from addInterfaceControls during the base constructor, so they must
   * keep having no initializer: an "= null" would run afterwards and discard the boxes.
   */
  protected JCheckBox chLocalHome;
  protected JCheckBox chHome;

  public FindMethodDetailPanel(EjbEngine ejbEngine, boolean isForDialog)
  {
    super(isForDialog, "f1_ejb_editor_findmethoddetails_html", ejbEngine);
  }

  FindMethodDetailPanel(boolean isForDialog, MethodPanel maintainer)
  {
    super(isForDialog, "f1_ejb_editor_findmethoddetails_html", maintainer);
  }

  protected void addInterfaceControls()
  {
    if (includeRemoteProps())
    {
      chHome = addCheckBox(EJBArb.getString(734));
      chHome.addActionListener(this);
    }
    if (includeLocalProps())
    {
      chLocalHome = addCheckBox(EJBArb.getString(735));
      chLocalHome.addActionListener(this);
    }
  }

  protected int getDefaultClassMask()
  {
    // A new finder is exposed in every home the page offers; with both boxes the mask is 4 | 0x10
    // = 0x14.
    int classMask = 0;
    if (chHome != null)
      classMask |= 4;
    if (chLocalHome != null)
      classMask |= 0x10;
    return classMask;
  }

  protected int getClassMask()
  {
    int classMask = 0;
    if (chHome != null && chHome.isSelected())
      classMask |= 4;
    if (chLocalHome != null && chLocalHome.isSelected())
      classMask |= 0x10;
    return classMask;
  }

  protected void setClassMask(int classMask)
  {
    if (chHome != null)
      chHome.setSelected((classMask & 4) > 0);
    if (chLocalHome != null)
      chLocalHome.setSelected((classMask & 0x10) > 0);
  }

  protected Set getSpecMethodThrown()
  {
    Set thrown = super.getSpecMethodThrown();
    thrown.add("FinderException");
    // The set is a TreeSet, so the exceptions are shown sorted.
    if (chHome != null && chHome.isSelected())
      thrown.add("RemoteException");
    return thrown;
  }

  public void load(Object data)
  {
    super.load(data);
    // A new finder starts as "findBy" returning java.util.Collection.
    if (data == null)
    {
      tfName.setText("findBy");
      setReturnType("java.util.Collection");
    }
    enableDescriptorProps(chHome != null && chHome.isSelected(),
                          chLocalHome != null && chLocalHome.isSelected(), false);
  }

  public Object commit(Object data) throws TraversalException
  {
    // For example, "findByName" passes and "getByName" is rejected before the engine is called.
    if (!tfName.getText().startsWith("find"))
      throw new TraversalException(EJBArb.format(717, tfName.getText(), "find"));
    return super.commit(data);
  }

  protected String getDialogTitle()
  {
    return "Finder Method";
  }

  public void actionPerformed(ActionEvent e)
  {
    updateSpec();
    // The last argument picks the tab: 2 (remote) when the home box fired, otherwise 8 (local);
    // the web service tab stays disabled for finders.
    enableDescriptorProps(chHome != null && chHome.isSelected(),
                          chLocalHome != null && chLocalHome.isSelected(), false,
                          e.getSource() == chHome ? 2 : 8);
  }
}
