/*
 * Lists an entity deployment's finder methods and edits them one at a time. MasterPanel shows the
 * list returned by Oc4jEjbJarEditor.getFinderMethods, naming each entry through getDisplayName.
 * The nested Details panel serves both as the create dialog and as the detail page. Details copies
 * the finder's method (EJB name, method name, home or remote interface) and its partial and query
 * strings into fields on entry. On exit it checks that both names are present before writing
 * anything back, and creates the method element if there is none.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.ejb.Method;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.FinderMethod;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * An entity bean's finder methods in the orion-ejb-jar.xml editor, each listed by its method's
 * name: the method (bean, name, home or remote interface), whether its query is partial (a
 * where clause) and the query.
 */
public class Oc4jFinderMethodPanel extends MasterPanel
{
  public Oc4jFinderMethodPanel()
  {
    super(EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_LIST_LABEL), "f1_dd_oejb_findermethods_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    setElementList(Oc4jEjbJarEditor.getFinderMethods(tc));
  }

  protected String getElementListItemKey()
  {
    return Oc4jEjbJarEditor.FINDER_METHOD_KEY;
  }

  protected String getDisplayName(Object data)
  {
    // A finder with no method, or whose method has no name, shows a fixed placeholder text instead
    // of null.
    Method method = ((FinderMethod) data).getMethod();
    return method != null && method.getMethodName() != null ? method.getMethodName()
      : EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_NO_METHOD_DISPLAY_NAME);
  }

  protected DetailPanel newCreatePanel()
  {
    // true builds Details as a dialog for creating a finder; newDetailPanel passes false to embed
    // it as the detail page.
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  private static class Details extends DetailPanel
  {
    private final JTextField ejbNameField = addWatchedTextField(EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_EJB_NAME_LABEL));
    private final JTextField methodNameField = addWatchedTextField(EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_METHOD_NAME_LABEL));
    /**
     * Must be declared before homeButton and remoteButton, whose initializers add to it; declared
     * after them, it would still be null when they run.
     */
    private final JPanel interfaces = new JPanel();
    private final JRadioButton homeButton = addRadioButton(interfaces, EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_HOME_INTERFACE_LABEL));
    private final JRadioButton remoteButton = addRadioButton(interfaces, EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_REMOTE_INTERFACE_LABEL));
    private final JTextField partialField;
    private final JTextField queryField;

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_dd_oejb_findermethod_create_html");
      addLabeledButtonGroup(interfaces, EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_METHOD_INTERFACE_LABEL),
                            new JRadioButton[] { homeButton, remoteButton });
      partialField = addLabeledTextField(EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_PARTIAL_LABEL));
      queryField = addLabeledTextField(EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_QUERY_LABEL));
      addFill();
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      FinderMethod finder = (FinderMethod) data;
      Method method = finder.getMethod();
      EntityDeployment entity = Oc4jEjbJarEditor.getEntityDeployment(tc);
      // The EJB name falls back to the enclosing entity's name when the method names none, e.g. a
      // new finder under entity Emp shows Emp. With no entity either, the field is cleared.
      ejbNameField.setText(method != null && method.getEjbName() != null ? method.getEjbName()
                           : entity != null ? entity.getName() : null);
      methodNameField.setText(method != null ? method.getMethodName() : null);
      // Any interface other than exactly "Remote", including none, selects Home, so exactly one of
      // the two buttons is on.
      remoteButton.setSelected(method != null && "Remote".equals(method.getMethodIntf()));
      homeButton.setSelected(!remoteButton.isSelected());
      partialField.setText(finder.getPartial());
      queryField.setText(finder.getQuery());
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      ArrayList errors = new ArrayList();
      if (!ModelUtil.hasLength(ejbNameField.getText()))
        errors.add(EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_NO_EJB_NAME_ERROR));
      if (!ModelUtil.hasLength(methodNameField.getText()))
        errors.add(EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_NO_METHOD_NAME_ERROR));
      // Throws when either name is blank, listing both messages if both are missing; nothing below
      // runs, so the finder is left untouched.
      maybeThrowTraversalException(errors, EjbArb.getString(EjbArb.OC4J_FINDER_METHOD_VALIDATION_TITLE));
      FinderMethod finder = (FinderMethod) data;
      // The method element is created only after validation has passed, so an invalid edit never
      // adds one.
      Method method = finder.getOrCreateMethod();
      // Names are stored trimmed, e.g. " findAll " becomes "findAll".
      method.setEjbName(ejbNameField.getText().trim());
      // Writes "Home" whenever Remote is not selected, matching how onEntryImpl sets the buttons.
      method.setMethodIntf(remoteButton.isSelected() ? "Remote" : "Home");
      method.setMethodName(methodNameField.getText().trim());
      finder.setPartial(getText(partialField));
      finder.setQuery(getText(queryField));
    }

    protected String getDialogTitle()
    {
      return EjbArb.getString(EjbArb.OC4J_CREATE_FINDER_METHOD_TITLE);
    }
  }
}
