/*
 * Provides a Swing panel with a labelled, scrollable standalone code editor for the body of a JSP
 * scripting element. The constructor first builds the label, scroll pane and layout (initFields,
 * then jbInit), then creates the editor, places it in the scroll pane and picks its language
 * support from a file extension. An Escape key release in the editor is forwarded to the Escape
 * action of the enclosing wizard, when one is found.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.scriptingelements;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.ceditor.keymap.EditorFactory;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.webapp.WebappArb;

final class ScriptingElementPanel extends JPanel
{
  private final BasicEditorPane m_BasicEditorPane;
    
  public ScriptingElementPanel()
  {
    // Defaults to Java syntax.
    this("java");
  }
  
  public ScriptingElementPanel(String fileExtension)
  {
    // initFields must run before jbInit, which adds the components it creates; reversing the order
    // would hand null components to the layout.
    initFields();

    try
    {
      jbInit();
    }

    catch (Exception e)
    {
      // A failure while laying out the panel is only printed; construction goes on and the editor
      // is still created.
      e.printStackTrace();
    }

    m_BasicEditorPane = EditorFactory.createStandaloneEditorPane();

    m_ScriptingElementScrollPane.getViewport().add(m_BasicEditorPane, null);

    // The language is picked from a dummy file name. For example, "java" gives "Temp.java".
    m_BasicEditorPane.setLanguageSupport(new StringBuffer("Temp.").append(fileExtension).toString());

    ResourceUtils.resLabel(m_Label, m_BasicEditorPane, WebappArb.getString(WebappArb.SCRIPTELEMENT_PANEL_SCRIPT_LABEL));
    
    m_BasicEditorPane.addKeyListener(new KeyAdapter()
    {
      public void keyReleased(KeyEvent e)
      {
        // Handles only Escape releases and ignores every other key.
        if (e.getKeyCode() != KeyEvent.VK_ESCAPE)
        {
          return;
        }

        WizardDialog wizardDialog = null;

        // Look for the first enclosing WizardDialog.
        for (
          Component component = m_BasicEditorPane;
          ;
          )
        {
          // Walks up the parent chain until it finds a WizardDialog or reaches a component with no
          // parent; in the second case wizardDialog stays null and nothing happens.
          Container container = component.getParent();

          if (container != null)
          {
            component = container;
            if (component instanceof WizardDialog)
            {
              wizardDialog = (WizardDialog) component;

              break;
            }
          }
          else
          {
            break;
          }
        }

        if (wizardDialog != null)
        {
          KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

          ActionListener actionListener = wizardDialog.getWizard().getActionForKeyStroke(keyStroke);

          if (actionListener != null)
          {
            // Calls the wizard's Escape action directly with a null event, so that action must not
            // depend on its event argument.
            actionListener.actionPerformed(null);
          }
        }
      }
    });

    setPreferredSize(new Dimension(400, 300));
  }

  public String getText()
  {
    return m_BasicEditorPane.getText();
  }

  public void setText(String text)
  {
    m_BasicEditorPane.setText(text);
  }

  public java.awt.Component getInitialFocus()
  {
    return m_BasicEditorPane;
  }

  private JLabel m_Label;

  private JScrollPane m_ScriptingElementScrollPane;

  private BorderLayout borderLayout1;

  private void jbInit() throws Exception
  {
    setLayout(borderLayout1);

    add(m_Label, BorderLayout.NORTH);
    add(m_ScriptingElementScrollPane, BorderLayout.CENTER);
  }

  /**
   * Creates the label, scroll pane and layout used by <tt>jbInit</tt>.
   */
  void initFields()
  {
    m_Label = new JLabel();
    m_ScriptingElementScrollPane = new JScrollPane();
    borderLayout1 = new BorderLayout(0, 5);
  }
}
