/*
 * Edits the module-level fields of the EJB descriptor: display name, client JAR, small and large
 * icons, and description. onEntry loads each field from the EjbJar. It disables the form when
 * there is no EjbJar or the node is read-only. onExit writes all five fields back whenever an
 * EjbJar exists and then lets the superclass finish its exit.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The General page of the EJB descriptor editors: the module's display name, EJB client JAR,
 * small and large icons and description. An emptied field takes its element out of ejb-jar.xml.
 */
public class EjbJarPanel extends TwoColumnPanel
{
  /**
   * The addLabeled helpers add each row as the field is initialised, so the declaration order is
   * the on-screen row order.
   */
  private final JTextField tfDisplayName = addLabeledTextField(EjbArb.getString(EjbArb.EJBJAR_DISPLAY_NAME_FIELD));
  private final JTextField tfClientJar = addLabeledTextField(EjbArb.getString(EjbArb.EJBJAR_CLIENT_JAR_FIELD));
  private final JTextField tfSmallIcon = addLabeledTextField(EjbArb.getString(EjbArb.EJBJAR_SMALL_ICON_FIELD));
  private final JTextField tfLargeIcon = addLabeledTextField(EjbArb.getString(EjbArb.EJBJAR_LARGE_ICON_FIELD));
  private final JTextArea taDescription = addLabeledTextArea(EjbArb.getString(EjbArb.EJBJAR_DESCRIPTION_FIELD));

  public EjbJarPanel()
  {
    super(true);
    setHelpID("f1_ejbddgeneral_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    EjbJar ejbJar = EjbJarEditor.getEjbJar(tc);
    EjbJarNode node = EjbJarEditor.getEjbJarNode(tc);
    // Fields are editable only when there is an EjbJar and the node is either absent or writable;
    // a null node counts as writable.
    enableComponents(ejbJar != null && (node == null || !node.isReadOnly()));
    // With no EjbJar the fields keep whatever text they already had.
    if (ejbJar == null)
      return;
    tfDisplayName.setText(ejbJar.getDisplayName());
    tfClientJar.setText(ejbJar.getEjbClientJar());
    tfSmallIcon.setText(ejbJar.getSmallIcon());
    tfLargeIcon.setText(ejbJar.getLargeIcon());
    taDescription.setText(ejbJar.getDescription());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    EjbJar ejbJar = EjbJarEditor.getEjbJar(tc);
    if (ejbJar != null)
    {
      // Every field is written back whether or not it changed.
      ejbJar.setDisplayName(getText(tfDisplayName));
      ejbJar.setEjbClientJar(getText(tfClientJar));
      ejbJar.setSmallIcon(getText(tfSmallIcon));
      ejbJar.setLargeIcon(getText(tfLargeIcon));
      ejbJar.setDescription(getText(taDescription));
    }
    // The superclass's onExit runs even when there is no EjbJar.
    super.onExit(tc);
  }
}
