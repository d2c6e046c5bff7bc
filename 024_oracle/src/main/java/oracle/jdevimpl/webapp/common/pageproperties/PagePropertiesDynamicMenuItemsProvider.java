/*
 * Supplies the Page Properties menu item to web editors and runs the dialog that the item opens.
 * One shared instance is created statically, and the static block builds the IDE action and
 * registers that instance as the action's controller, so choosing the item reaches handleEvent.
 * invokePageProperties collects a contribution for the current context from each contributor of
 * the page-properties addin and sorts them by tab weight. It shows their GUIs either alone under a
 * title label or as tabs, validates every contribution when the dialog closes, and commits all of
 * them if the dialog is accepted. Failures while creating, showing or committing a contribution
 * are ignored so the rest still work, but a validation failure blocks closing.
 */
package oracle.jdevimpl.webapp.common.pageproperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.JTabbedPane2;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.IdeUtil;
import oracle.jdevimpl.webapp.common.DynamicMenuListenerManager;
import oracle.jdevimpl.webapp.common.VisualArb;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.editor.WebAppEditor;

class PagePropertiesDynamicMenuItemsProvider implements Controller, DynamicMenuListenerManager.DynamicMenuItemsProvider
{
  /**
   * Returns the single instance created in the static field.
   */
  static PagePropertiesDynamicMenuItemsProvider getPagePropertiesDynamicMenuItemsProvider()
  {
    return m_PagePropertiesDynamicMenuItemsProvider;
  }

  // --------------------- DynamicMenuItemsProvider Interface ---------------------
  
  // gatherDynamicActions
  //
  public Collection gatherDynamicActions(WebAppEditor editor, Context context)
  {
    // The menu item is created once and reused on every later call.
    if (m_PageProptiesMenuItem == null)
    {
      m_PageProptiesMenuItem =
        Ide.getMenubar().createMenuItem(m_PagePropertiesAction, Float.MAX_VALUE);
    }

    // The editor and context arguments are not used; every call gets this same one-element list.
    return Collections.singletonList(m_PageProptiesMenuItem);
  }
  
  // --------------------- Controller Interface --------------------
  
  // handleEvent
  //
  public boolean handleEvent(IdeAction action, Context context)
  {
    // Reports every event as handled after the dialog has finished.
    invokePageProperties(context);

    return true;
  }
  
  // update
  //
  public boolean update(IdeAction action, Context context)
  {
    return false;
  }

  // class private

  private PagePropertiesDynamicMenuItemsProvider()
  {
    super();
  }

  private void invokePageProperties(Context context)
  {
    // Declared final so the help provider and the veto listener below can read it after this
    // method has built it.
    final ArrayList contributions = new java.util.ArrayList();

    AddinManager addinManager = AddinManager.getAddinManager();

    // The addin class is loaded by name on first use and cached in a static field. The result is
    // cast to PagePropertiesAddin.
    PagePropertiesAddin pageProperties = 
      (PagePropertiesAddin) 
      addinManager.getAddin(pagePropertiesAddinClass != null ? pagePropertiesAddinClass 
                                                          : (pagePropertiesAddinClass = 
	                                                       classForName("oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesAddin"))
                           );
    
    PagePropertiesContributor[] contributors = pageProperties.getPagePropertiesContributor();

    for (int i = 0; i < contributors.length; ++i)
    {
      PagePropertiesContributor contributor = contributors[i];

      try
      {
        // Contributors that return null or throw are skipped, so the list holds only usable
        // contributions.
        PagePropertiesContribution contribution =
          contributor.createContextContribution(context);

        if (contribution != null)
        {
          contributions.add(contribution);
        }
      }
      catch (Exception ex)
      {
      }
    }

    // Orders the contributions by ascending gui tab weight
    final Comparator guiWeightComparator = new Comparator()
      {
        public int compare(Object obj1, Object obj2)
        {
          // The sign of the float difference gives the order, so weights less than 1 apart are
          // still ordered. Only equal weights keep their original order in the stable sort.
          float res =
            (((PagePropertiesContribution) obj1).getGuiTabWeight() -
             ((PagePropertiesContribution) obj2).getGuiTabWeight());
  
            return Float.compare(res, 0.0f);
        }
      };
    
    Collections.sort(contributions, guiWeightComparator);

    final int numContributions = contributions.size();

    int numGuiComponents = 0;

    // The layout depends on how many GUIs exist, so they are counted before any is placed. getGui
    // is called again in later loops, and the help lookup compares its result by identity.
    for (int i = 0; i < numContributions; ++i)
    {
      PagePropertiesContribution contribution =
        (PagePropertiesContribution) contributions.get(i);

      try
      {
        Component component = contribution.getGui();
        if (component != null) ++numGuiComponents;
      }
      catch (Exception ex)
      {
      }
    }

    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new BorderLayout());
    final JTabbedPane2 tabbedPane;

    // Tabs are used only for two or more GUIs. With none the content panel stays empty, and with
    // one the GUI is shown alone.
    if (numGuiComponents > 1)
    {
      tabbedPane = new JTabbedPane2();
      contentPanel.add(tabbedPane,
                       BorderLayout.CENTER);
    }
    else
    {
      tabbedPane = null;
    }

    for (int i = 0; i < numContributions; ++i)
    {
      PagePropertiesContribution contribution =
        (PagePropertiesContribution) contributions.get(i);

      try
      {
        Component component = contribution.getGui();

        if (component != null)
        {
          // A single GUI sits under a label from getGuiTitle(false). Its weights of 1.0 with BOTH
          // fill give it all extra space.
          if (numGuiComponents == 1)
          {
            JPanel panel = new JPanel();
            panel.setLayout(new java.awt.GridBagLayout());
            
            JLabel label = new JLabel();
            label.setText(contribution.getGuiTitle(false));
            
            GridBagConstraints gbc = new GridBagConstraints(0,
                                                            0, 
                                                            1,
                                                            1,
                                                            0.0,
                                                            0.0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.HORIZONTAL,
                                                            new Insets(0, 5, 5, 5),
                                                            0,
                                                            0);
            
            panel.add(label, gbc);

            gbc = new GridBagConstraints(0,
                                         1, 
                                         1,
                                         1,
                                         1.0,
                                         1.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.BOTH,
                                         new Insets(5, 5, 0, 5),
                                         0,
                                         0);
            
            panel.add(component, gbc);            

            contentPanel.add(panel, BorderLayout.CENTER);            
          }
          else if (tabbedPane != null)
          {
            // Tab titles come from getGuiTitle(true), unlike the single-GUI label.
            tabbedPane.add(contribution.getGuiTitle(true),
                           component);
          }
        }
      }
      catch (Exception ex)
      {
      }
    }

    // The title is the menu text with its mnemonic marker stripped.
    final JEWTDialog dialog =
      new JEWTDialog(IdeUtil.getMainWindow(),
                     StringUtils.stripMnemonic(VisualArb.getString(VisualArb.PAGE_PROPERTIES_MENU_ITEM)),
                     7);

    try
    {
      //
      // Make 'pretty' golden ratio
      //
      Dimension dim = contentPanel.getPreferredSize();
      // Widens the panel to at least 1.62 times its height. A preferred size of 300x400 becomes
      // 648x400, while 800x400 keeps its width.
      int width = (int)((float)dim.height * 1.62d);

      if (width > dim.width)
      {
        dim.width = width;
      }
      contentPanel.setPreferredSize(dim);

      dialog.setContent(contentPanel);

      // The help ID is chosen when help is asked for. With tabs it comes from the contribution
      // whose GUI is the selected tab, otherwise from the first contribution that has a GUI. The
      // default provider then shows the help, and unavailable help is ignored.
      HelpProvider helpProvider = new HelpProvider()
        {
          public void showHelp(Component component)
          {
            if (tabbedPane != null)
            {
              Component selectedComponent = tabbedPane.getSelectedComponent();
  
              for (int i = 0; i < numContributions; ++i)
              {
                PagePropertiesContribution contribution =
                  (PagePropertiesContribution) contributions.get(i);
  
                try
                {
                  if (selectedComponent ==
                      contribution.getGui())
                  {
                    HelpUtils.setHelpID(contentPanel,
                                        contribution.getHelpID());
  
                    break;
                  }
                }
                catch (Exception ex)
                {
                }
              }
            }
            else
            {
              for (int i = 0; i < numContributions; ++i)
              {
                PagePropertiesContribution contribution =
                  (PagePropertiesContribution) contributions.get(i);
  
                try
                {
                  if (contribution.getGui() != null)
                  {
                    HelpUtils.setHelpID(contentPanel,
                                        contribution.getHelpID());
  
                    break;
                  }
                }
                catch (Exception ex)
                {
                }
              }
            }
            
            try
            {
              HelpUtils.getDefaultHelpProvider().showHelp(component);
            }
            catch (HelpUnavailableException e)
            {
            }
          }
        };
  
      HelpUtils.setHelpProvider(contentPanel, helpProvider);

      VetoableChangeListener vetoableChangeListener = new VetoableChangeListener()
        {
          public void vetoableChange(PropertyChangeEvent evt)
              throws PropertyVetoException
          {
            // Only a dialog-closing event triggers validation; other property changes pass
            // through.
            if (JEWTDialog.isDialogClosingEvent(evt) == false) return;

            for (int i = 0; i < numContributions; ++i)
            {
              PagePropertiesContribution contribution =
                (PagePropertiesContribution) contributions.get(i);

              try
              {
                // Validates in sorted order, including contributions without a GUI. The first
                // failure selects its tab when there is one, shows the message, and throws a veto
                // so the dialog stays open.
                contribution.validate();
              }
              catch (Exception ex)
              {
                Component gui = contribution.getGui();
                if (tabbedPane != null && gui != null)
                {
                  tabbedPane.setSelectedComponent(gui);
                }

                MessageDialog.error(dialog,
                                    ex.getMessage(), "Error", null);

                throw new PropertyVetoException(ex.getMessage(), evt);
              }
            }
          }
        };

      dialog.addVetoableChangeListener(vetoableChangeListener);

      // Changes are committed only when runDialog returns true. Each commit is tried on its own,
      // so one failure does not stop the rest.
      if (dialog.runDialog())
      {
        for (int i = 0; i < numContributions; ++i)
        {
          PagePropertiesContribution contribution =
            (PagePropertiesContribution) contributions.get(i);

          try
          {
            contribution.commitChanges();
          }
          catch (Exception ex)
          {
          }
        }
      }
    }
    finally
    {
      // Disposed in finally so the dialog is released even if building its content throws.
      dialog.dispose();
    }
  }

  // class static

  private static final PagePropertiesDynamicMenuItemsProvider m_PagePropertiesDynamicMenuItemsProvider =
    new PagePropertiesDynamicMenuItemsProvider();

  /**
   * The command ID is looked up by name and created if it does not exist yet.
   */
  private static final int PAGE_PROPERTIES_CMD_ID =
    Ide.findOrCreateCmdID("ve.common.page-properties");

  private static final IdeAction m_PagePropertiesAction;

  /**
   * This block runs after the singleton's initializer above it, so addController receives a
   * non-null instance. The mnemonic key code comes from the same localized string as the label.
   */
  static
  {
    String pageProperties = VisualArb.getString(VisualArb.PAGE_PROPERTIES_MENU_ITEM);

    m_PagePropertiesAction = EditorKeys.getAction(PAGE_PROPERTIES_CMD_ID,
                                                  StringUtils.stripMnemonic(pageProperties),
                                                  new Integer(StringUtils.getMnemonicKeyCode(pageProperties)),
                                                  null,
                                                  -1,
                                                  null,
                                                  true,
                                                  null,
                                                  null);
    m_PagePropertiesAction.addController(m_PagePropertiesDynamicMenuItemsProvider);
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy addin lookup in
   * invokePageProperties has no checked exception to handle.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // class members

  private static Class pagePropertiesAddinClass;

  // instance members

  private JMenuItem m_PageProptiesMenuItem;
}
