/*
 * Preferences panel for editing the list of device emulators held by the EmulatorManager
 * singleton. The table shows that list, and selecting a row copies the emulator into the details
 * fields and the category checkboxes. Each edit in the details writes straight into the selected
 * emulator and repaints the matching cell; apply commits these changes through the manager and
 * cancel rolls them back. The test button starts the selected emulator's executable as a separate
 * process. Most handlers capture the selected row at once and defer the update with
 * SwingUtilities.invokeLater; the Thread objects there serve only as Runnables and are never
 * started.
 */
package oracle.wireless.dt;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.wireless.dt.resources.MobileArb;

/**
 * The preferences panel for the device emulators
 *
 */

public final class EmulatorPanel extends DefaultTraversablePanel
                                 implements ApplyListener
{
  private JButton        button_add;
  private JTextField     text_name;
  private JButton        button_remove;
  private JTextField     text_executable;
  /**
   * One DeviceCategoryCheckBox per category from DeviceCategoryManager, in that manager's order;
   * filled in initializeComponent and read by the enable and disable methods.
   */
  private List           checkboxes;
  private JButton        button_browse;
  private JTextField     text_params;
  private JButton        button_test;


  /**
   * Column numbers passed to fireTableCellUpdated after an edit. The category column also gets its
   * own renderer.
   */
  private static final int TEXT_NAME_COLUMN_INDEX       = 0;
  private static final int TEXT_EXECUTABLE_COLUMN_INDEX = 1;
  private static final int TEXT_PARAMETERS_COLUMN_INDEX = 2;
  private static final int DEVICE_CATEGORY_COLUMN_INDEX = 3;

  private JTable         table_emulators;


  /**
   * initializeFields runs before initializeComponent, which is where table_emulators is actually
   * assigned.
   */
  public EmulatorPanel()
  {
    initializeFields();
    setLayout(new GridBagLayout());
    setHelpID( "f1_preferencesmobileemulators_html");
    initializeComponent();
  }

  /**
   * Reloads the table from the manager each time the panel is shown. A full data change also
   * clears the JTable selection, so the details are blanked to match.
   */
  public void onEntry(TraversableContext traversableContext)
  {
    SwingUtilities.invokeLater(
      new Thread()
      {
        public void run()
        {
          ((EmulatorTableModel)table_emulators.getModel()).fireTableDataChanged();
          disableDetailsPanel();
        }
      }
    );
  }

  public void onExit(TraversableContext traversableContext)
    throws TraversalException
  {
  }

  /**
   * Edits go straight into the manager's emulators as they are made, so commit here and rollback
   * in cancel decide whether they are kept.
   */
  public void apply(ApplyEvent applyEvent)
  {
    EmulatorManager.getInstance().commit();
  }

  public void cancel(ApplyEvent applyEvent)
  {
    EmulatorManager.getInstance().rollback();
  }

  /**
   * Copies one emulator into the details. Each checkbox is first cleared, then checked if any of
   * the emulator's supported category names equals the name of its inner check box.
   */
  private void enableDetailsPanel(DeviceEmulator emulator)
  {
    text_name.setEnabled(true);
    text_name.setText(emulator.getName());
    text_executable.setText(emulator.getExecutable());
    text_executable.setEnabled(true);
    text_params.setText(emulator.getParameters());
    text_params.setEnabled(true);
    for(Iterator it=checkboxes.iterator(); it.hasNext(); )
    {
      DeviceCategoryCheckBox checkbox = (DeviceCategoryCheckBox)it.next();
      checkbox.setEnabled(true);
      checkbox.setSelected(false);
      for(Iterator it2=emulator.getSupportedDeviceCategories().iterator(); it2.hasNext(); )
      {
        DeviceCategoryName deviceCategoryName = (DeviceCategoryName)it2.next();
        if( deviceCategoryName.equals(checkbox.getCbox().getName()) )
          checkbox.setSelected(true);
      }
    }
    button_browse.setEnabled(true);
  }

  /**
   * Blanks and disables every detail control. It is called when no row is meant to be edited, so
   * the edit listeners have no row to write to.
   */
  private void disableDetailsPanel()
  {
    text_name.setEnabled(false);
    text_name.setText("");
    text_executable.setText("");
    text_executable.setEnabled(false);
    text_params.setText("");
    text_params.setEnabled(false);
    button_browse.setEnabled(false);
    for(Iterator it=checkboxes.iterator(); it.hasNext(); )
    {
      DeviceCategoryCheckBox checkbox = (DeviceCategoryCheckBox)it.next();
      checkbox.setEnabled(false);
      checkbox.setSelected(false);
    }
  }

  private void initializeComponent()
  {
    final Insets insets = new Insets(5, 5, 5, 5);

    final JPanel panel_emulators = new JPanel( new GridBagLayout() );
    {
      panel_emulators.setBorder( BorderFactory.createTitledBorder( MobileArb.getString( MobileArb.EMULATOR_PANEL_EMULATOR_LIST ) ) );
    }

    final JPanel panel_details = new JPanel( new GridBagLayout() );
    {
      panel_details.setBorder( BorderFactory.createTitledBorder( MobileArb.getString( MobileArb.EMULATOR_PANEL_DETAILS ) ) );
    }

    // Table rows are read by position: row i is looked up as element i of
    // EmulatorManager.getEmulators() throughout this class.
    table_emulators = new JTable(new EmulatorTableModel());
    button_add = new JButton();
    {
      ResourceUtils.resButton(button_add, MobileArb.getString( MobileArb.EMULATOR_PANEL_ADD ));
    }

    button_remove = new JButton();
    {
      ResourceUtils.resButton(button_remove, MobileArb.getString( MobileArb.EMULATOR_PANEL_REMOVE ));
    }

    button_test = new JButton();
    {
      ResourceUtils.resButton(button_test, MobileArb.getString( MobileArb.EMULATOR_PANEL_TEST ));
    }

    final JScrollPane pane = new JScrollPane(table_emulators);
    {
      table_emulators.setPreferredScrollableViewportSize( new Dimension(300, 100) );
      // With single selection, the lead selection index is the one selected row, and every handler
      // uses it as the emulator index.
      table_emulators.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      TableColumnModel tcm = table_emulators.getColumnModel();
      tcm.getColumn(DEVICE_CATEGORY_COLUMN_INDEX).setCellRenderer(new DeviceCategoryCellRenderer());

      table_emulators.getSelectionModel().addListSelectionListener(
        new ListSelectionListener()
        {
          public void valueChanged(final ListSelectionEvent event)
          {
            // Intermediate events during a mouse drag are skipped; only the final selection is
            // handled.
            if( event.getValueIsAdjusting() )
              return;

            // The selection state is read now, because the deferred Runnable runs later and the
            // selection may have changed by then.
            final ListSelectionModel lsm = (ListSelectionModel)event.getSource();
            final boolean selectionEmpty = lsm.isSelectionEmpty();
            final int selectedIndex = lsm.getLeadSelectionIndex();

            SwingUtilities.invokeLater(
              new Thread()
              {
                public void run()
                {
                  button_remove.setEnabled(! selectionEmpty );
                  button_test.setEnabled(! selectionEmpty );
                  // An empty selection only disables remove and test here. The details are cleared
                  // by the callers of disableDetailsPanel, such as onEntry and remove.
                  if( ! selectionEmpty )
                  {
                    DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(selectedIndex);
                    if( emulator != null )
                    {
                      enableDetailsPanel(emulator);
                    }
                  }
                }
              }
            );
          }
        }
      );
    }

    button_add.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
            SwingUtilities.invokeLater(
                new Thread()
                {
                    public void run()
                    {
                        // A new emulator gets a name from generateFreeName and the localized
                        // browse prompt as a placeholder executable.
                        DeviceEmulator emulator = new DeviceEmulator();
                        emulator.setName( EmulatorManager.getInstance().generateFreeName() );
                        emulator.setExecutable( MobileArb.getString( MobileArb.EMULATOR_BROWSE_FOR_EXECUTABLE ) );
                        try
                        {
                            EmulatorManager.getInstance().addEmulator( emulator );
                            EmulatorTableModel etm = (EmulatorTableModel)table_emulators.getModel();
                            etm.fireTableDataChanged();
                            // This assumes the manager appends the new emulator at the end. With
                            // two emulators (rows 0 and 1), the row count becomes 3 and row 2 is
                            // selected, which fires the selection listener that fills the details.
                            table_emulators.setEditingRow(etm.getRowCount()-1);
                            table_emulators.getSelectionModel().setSelectionInterval(etm.getRowCount()-1, etm.getRowCount()-1);
                        } catch (NameInUseException e)
                        {
                            // On a name clash the stack trace is printed, and the table and
                            // selection stay unchanged.
                            e.printStackTrace();
                        }

                    }
                }
            );
        }
      });

    button_test.setEnabled( false );
    button_test.addActionListener( new ActionListener() {
        public void actionPerformed( final ActionEvent evt ) {
          // The row is captured at click time and used when the deferred Runnable runs.
          final int index = table_emulators.getSelectionModel().getLeadSelectionIndex();
          SwingUtilities.invokeLater( new Thread() {
              public void run() {
                // Locking the MobileADFManager class makes this block wait for, and exclude, other
                // blocks that lock the same class, such as the remove handler.
                synchronized( oracle.wireless.dt.MobileADFManager.class ) {
                  final DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get( index );
                  try {
                    System.out.println( "Executing:" + emulator.getName() + ":" +  emulator.getExecutable() + ":" + emulator.getParameters() );
                    // The executable is passed as one argument; only the parameters are split
                    // on whitespace.
                    final Process process;
                    // Null or empty parameters give a one-element command. Otherwise commandLine
                    // appends each whitespace-separated token, so "-skin big" gives {executable,
                    // "-skin", "big"}.
                    if( emulator.getParameters() == null || emulator.getParameters().equals("") )
                      process = Runtime.getRuntime().exec( new String[] { emulator.getExecutable() } );
                    else
                      process = Runtime.getRuntime().exec( commandLine( emulator.getExecutable(), emulator.getParameters() ) );
                    // Both output pipes are read to the end on daemon threads so the child process
                    // does not stall on a full pipe buffer. The process is never waited for.
                    drain( process.getInputStream() );
                    drain( process.getErrorStream() );

                  } catch( final Exception exception ) {
                    // Any exception from the lookup or the launch produces the same generic
                    // message dialog. No details are shown.
                    JOptionPane.showMessageDialog( null, MobileArb.getString( MobileArb.EMULATOR_EXECUTABLE_ERROR ));
                  }
                }

              }
            }
            );
        }
      });

    button_remove.setEnabled(false);
    button_remove.addActionListener( new ActionListener()
    {
      public void actionPerformed( final ActionEvent event )
      {
        // The row is captured at click time and removed later under the same class lock as the
        // test handler.
        final int index = table_emulators.getSelectionModel().getLeadSelectionIndex();
        SwingUtilities.invokeLater(
          new Thread()
          {
            public void run()
            {
              synchronized( oracle.wireless.dt.MobileADFManager.class )
              {
                DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
                EmulatorManager.getInstance().removeEmulator(emulator);
                ((EmulatorTableModel)table_emulators.getModel()).fireTableDataChanged();
                // After removal no row is meant to be edited, so the details are blanked.
                disableDetailsPanel();
              }
            }
          }
        );
      }
    });

    // The table spans all four grid columns of row 0; the glue and the three buttons fill the four
    // columns of row 1.
    panel_emulators.add(pane, new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0,
                                                     GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // The glue in column 0 has weightx 1 and takes all the extra width, which pushes test, add and
    // remove to the right edge.
    GridBagConstraints buttonGrid = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, insets, 0, 0);
    panel_emulators.add(Box.createHorizontalGlue(), buttonGrid);
    buttonGrid = new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE, insets, 0, 0);
    panel_emulators.add(button_test, buttonGrid);
    buttonGrid = new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE, insets, 0, 0);
    panel_emulators.add(button_add, buttonGrid);
    buttonGrid = new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE, insets, 0, 0);
    panel_emulators.add(button_remove, buttonGrid);


    final JLabel label_name      = new JLabel( MobileArb.getString( MobileArb.EMULATOR_PANEL_NAME_LABEL )  );
    final JLabel label_executable = new JLabel( MobileArb.getString( MobileArb.EMULATOR_PANEL_EXECUTABLE_LABEL ) );
    final JLabel label_params = new JLabel( MobileArb.getString( MobileArb.EMULATOR_PANEL_PARAMS_LABEL ) );

    text_name              = new JTextField();
    {
      ResourceUtils.resLabel(label_name, text_name, MobileArb.getString( MobileArb.EMULATOR_PANEL_NAME_LABEL ) );
    }

    text_name.addKeyListener( new KeyListener()
    {
      public void keyPressed(KeyEvent keyEvent){}

      public void keyReleased(KeyEvent keyEvent)
      {
        // Every key release copies the whole field text into the selected emulator, so the
        // emulator tracks the field keystroke by keystroke.
        final int index = table_emulators.getSelectionModel().getLeadSelectionIndex();
        SwingUtilities.invokeLater(
          new Thread()
          {
            public void run()
            {
              DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
              emulator.setName(text_name.getText());
              ((EmulatorTableModel)table_emulators.getModel()).fireTableCellUpdated(index,TEXT_NAME_COLUMN_INDEX);
            }
          }
        );
      }

      public void keyTyped(KeyEvent keyEvent){}
    });

    text_executable = new JTextField();
    {
      ResourceUtils.resLabel(label_executable, text_executable, MobileArb.getString( MobileArb.EMULATOR_PANEL_EXECUTABLE_LABEL ) );
    }

    text_executable.addKeyListener( new KeyListener()
    {
      public void keyPressed(KeyEvent keyEvent){}

      public void keyReleased(KeyEvent keyEvent)
      {
        // Same pattern as the name field, for the executable path.
        final int index = table_emulators.getSelectionModel().getLeadSelectionIndex();
        SwingUtilities.invokeLater(
          new Thread()
          {
            public void run()
            {
              DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
              emulator.setExecutable(text_executable.getText());
              ((EmulatorTableModel)table_emulators.getModel()).fireTableCellUpdated(index,TEXT_EXECUTABLE_COLUMN_INDEX);
            }
          }
        );
      }

      public void keyTyped(KeyEvent keyEvent){}
    });

    text_params = new JTextField();
    {
      ResourceUtils.resLabel(label_params, text_params, MobileArb.getString( MobileArb.EMULATOR_PANEL_PARAMS_LABEL ) );
    }

    text_params.addKeyListener( new KeyListener()
    {
      public void keyPressed(KeyEvent keyEvent){}

      public void keyReleased(KeyEvent keyEvent)
      {
        // Same pattern for the parameter string, which is split into tokens only when the test
        // button runs.
        final int index = table_emulators.getSelectionModel().getLeadSelectionIndex();
        SwingUtilities.invokeLater(
          new Thread()
          {
            public void run()
            {
              DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
              emulator.setParameters(text_params.getText());
              ((EmulatorTableModel)table_emulators.getModel()).fireTableCellUpdated(index,TEXT_PARAMETERS_COLUMN_INDEX);
            }
          }
        );
      }

      public void keyTyped(KeyEvent keyEvent){}
    });

    button_browse = new JButton( MobileArb.getString( MobileArb.EMULATOR_PANEL_BROWSE_LABEL ) );
    {
      ResourceUtils.resButton(button_browse, MobileArb.getString( MobileArb.EMULATOR_PANEL_BROWSE_LABEL ));
    }

    button_browse.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(final ActionEvent actionEvent)
        {
          // The row is captured before the modal chooser opens. The chooser has no parent
          // component.
          final int index = table_emulators.getSelectionModel().getLeadSelectionIndex();

          final JFileChooser fileChooser = new JFileChooser();
          int returnVal = fileChooser.showOpenDialog( null );
          if( returnVal == JFileChooser.APPROVE_OPTION )
          {
            SwingUtilities.invokeLater(
              new Thread()
              {
                public void run()
                {
                  // setText fires no key events, so the key listener would not pick this up. The
                  // emulator is updated here directly as well as the text field.
                  File file = fileChooser.getSelectedFile();
                  DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
                  emulator.setExecutable( file.getAbsolutePath() );
                  text_executable.setText(file.getAbsolutePath());
                  ((EmulatorTableModel)table_emulators.getModel()).fireTableCellUpdated(index,TEXT_EXECUTABLE_COLUMN_INDEX);
                }
              }
            );
          }
        }
      });


    checkboxes = new ArrayList();

    DeviceCategoryManager dcm = DeviceCategoryManager.getInstance();
    // The order of this array sets the order of the checkboxes in the details panel.
    DeviceCategory[] deviceCategories = dcm.deviceCategories();
    for(int i=0; i < deviceCategories.length; i++)
    {
      DeviceCategory deviceCategory = deviceCategories[i];

      DeviceCategoryCheckBox devicecategorycheckbox = new DeviceCategoryCheckBox(deviceCategory);
      devicecategorycheckbox.getCbox().addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent evt ) {
          // The row and the new check state are captured now, because the deferred Runnable runs
          // later.
          final int index = table_emulators.getSelectionModel().getLeadSelectionIndex();
          final JCheckBox checkBox = (JCheckBox)evt.getSource();
          final boolean checked = checkBox.isSelected();
          SwingUtilities.invokeLater(
                  new Thread() {
                    public void run()
                    {
                      DeviceEmulator emulator = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
                      try {
                        // The check box's component name is turned into a DeviceCategoryName, so
                        // each inner check box must carry a valid category name.
                        DeviceCategoryName deviceCategoryName = DeviceCategoryName.instance(checkBox.getName());
                        // A checked box adds the category to the emulator and an unchecked box
                        // deletes it; then only the category cell is repainted.
                        if( checked )
                          emulator.addSupportedDeviceCategory(deviceCategoryName);
                        else
                          emulator.deleteSupportedDeviceCategory(deviceCategoryName);
                        ((EmulatorTableModel)table_emulators.getModel()).fireTableCellUpdated(index,DEVICE_CATEGORY_COLUMN_INDEX);
                      } catch (DeviceCategoryException e) {
                        // an invalid category name is ignored
                      }
                    }
                  }
                  );
        }
      });

      checkboxes.add(devicecategorycheckbox);
    }

    panel_details.add(label_name, new GridBagConstraints(0, 0, 1, 1,
                                                           0.0, 0.0,
                                                           GridBagConstraints.LINE_START,
                                                           GridBagConstraints.NONE, insets, 0, 0));
    panel_details.add(text_name, new GridBagConstraints(1, 0, 1, 1,
                                                                 1.0, 0.0,
                                                                 GridBagConstraints.LINE_START,
                                                                 GridBagConstraints.HORIZONTAL, insets, 0, 0));

    panel_details.add(label_executable, new GridBagConstraints(0, 1, 1, 1,
                                                                 0.0, 0.0,
                                                                 GridBagConstraints.LINE_START,
                                                                 GridBagConstraints.NONE, insets, 0, 0));
    panel_details.add(text_executable, new GridBagConstraints(1, 1, 1, 1,
                                                                 1.0, 0.0,
                                                                 GridBagConstraints.LINE_START,
                                                                 GridBagConstraints.HORIZONTAL, insets, 0, 0));
    panel_details.add(button_browse, new GridBagConstraints(2, 1, 1, 1,
                                                                 0.0, 0.0,
                                                                 GridBagConstraints.LINE_START,
                                                                 GridBagConstraints.NONE, insets, 0, 0));
    panel_details.add(label_params, new GridBagConstraints(0, 2, 1, 1,
                                                            0.0, 0.0,
                                                            GridBagConstraints.LINE_START,
                                                            GridBagConstraints.NONE, insets, 0, 0));
    panel_details.add(text_params, new GridBagConstraints(1, 2, 1, 1,
                                                                1.0, 0.0,
                                                                GridBagConstraints.LINE_START,
                                                                GridBagConstraints.HORIZONTAL, insets, 0, 0));

    JLabel label_devicecategories = new JLabel( MobileArb.getString( MobileArb.EMULATOR_TABLE_DEVICE_CATEGORIES ) + ":" );
    JPanel panel_cb = new JPanel();
    panel_details.add(label_devicecategories, new GridBagConstraints(0, 3, 1, 1,
                                                        0.0, 0.0,
                                                        GridBagConstraints.LINE_START,
                                                        GridBagConstraints.NONE, insets, 0, 0));
    for(Iterator it=checkboxes.iterator(); it.hasNext(); )
    {
      // The cast requires DeviceCategoryCheckBox to be a JPanel; the boxes go into a
      // default-layout panel in list order.
      panel_cb.add((JPanel)it.next());
    }
    panel_details.add(panel_cb, new GridBagConstraints(1, 3, 1, 1,
                                                                 0.0, 0.0,
                                                                 GridBagConstraints.LINE_START,
                                                                 GridBagConstraints.NONE, insets, 0, 0));

    final Insets insetOuter = new Insets(0,5,0,5);

    // The two titled panels take only their preferred height. The vertical glue below them, with
    // weighty 1, takes the extra space and keeps them at the top.
    add(panel_emulators, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, insetOuter, 0, 0));
    add(panel_details, new GridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, insetOuter, 0, 0));
    add(Box.createVerticalGlue(), new GridBagConstraints(0, 2, 1, 1, 1.0d, 1.0d, GridBagConstraints.LINE_START, GridBagConstraints.BOTH, insetOuter, 0, 0));
  }

  /**
   * Runs in the constructor before the layout is built. It resets the table reference, which
   * initializeComponent then replaces.
   */
  void initializeFields()
  {
    table_emulators = null;
  }

  /**
   * Builds the exec array as the executable followed by each token of the parameters. Tokens are
   * split on StringTokenizer's default whitespace, and quotes are not honoured. For example, "a b"
   * with executable E gives {E, "a", "b"}, with length countTokens()+1 = 3.
   */
  private static String[] commandLine(String executable, String parameters)
  {
    StringTokenizer st = new StringTokenizer(parameters);
    String[] cmd = new String[st.countTokens() + 1];
    cmd[0] = executable;
    for(int i = 1; i < cmd.length; i++)
      cmd[i] = st.nextToken();
    return cmd;
  }

  /**
   * Reads the stream into a 1024-byte buffer until end of stream, discarding the data, then closes
   * it. An IOException simply ends the reading. The thread is a daemon so it does not keep the JVM
   * alive.
   */
  private static void drain(final InputStream in)
  {
    Thread t = new Thread()
    {
      public void run()
      {
        byte[] buf = new byte[1024];
        try
        {
          while( in.read(buf) != -1 ) {}
        } catch( IOException e ) {
        } finally {
          try { in.close(); } catch( IOException e ) {}
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }
}
