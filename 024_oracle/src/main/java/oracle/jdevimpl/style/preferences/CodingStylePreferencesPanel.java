/*
 * Lets the user choose and manage coding style profiles on a working set of copies that lives in
 * the dialog context under WORKING_PROFILES, so leaving and re-entering the page keeps unsaved
 * changes. On the first entry, onEntry builds that set from the profile repository and selects the
 * preferences' profile, or the repository default. Each button handler changes the working map and
 * then calls fill or update, which rebuild the combo box and redraw the indented preview. onExit
 * writes the selected name into the preferences. apply makes the repository match the working map
 * and then saves the preferences held in the IDE settings.
 */
package oracle.jdevimpl.style.preferences;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.style.profile.CodingStyleProfile;
import oracle.jdevimpl.style.profile.CodingStyleProfilePanel;
import oracle.jdevimpl.style.profile.CodingStyleProfiles;
import oracle.jdevimpl.style.profile.ProfileRepository;
import oracle.jdevimpl.style.resource.CodingStyleArb;

/**
 * The Code Style page: the profile the code is laid out by, chosen among the user's profiles, which
 * are edited, saved under another name, deleted, imported, exported and restored to their defaults
 * here; a preview shows the chosen profile's layout. The page works on copies (kept in the dialog's
 * context while the dialog is up); OK makes them the user's profiles and the chosen one the
 * preferences' profile, and saves both.
 */
public class CodingStylePreferencesPanel extends DefaultTraversablePanel implements ApplyListener
{
  /**
   * Context key under which the working profiles persist between entries to this page while the
   * dialog stays open.
   */
  private static final String WORKING_PROFILES = "CodingStylePreferencesPanel.profiles";
  /**
   * Each leading '>' marks one indentation level, which update replaces with indent.size spaces;
   * with a size of 2, ">>>count += n;" is drawn with six leading spaces.
   */
  private static final String SAMPLE =
    "public class Sample {\n>private int count;\n\n>public void count(int n) {\n>>if (n > 0) {\n"
    + ">>>count += n;\n>>}\n>}\n}\n";

  private final JComboBox profileBox = new JComboBox();
  private final JButton deleteButton = new JButton();
  private final JTextArea preview = new JTextArea(10, 40);
  /**
   * The working profiles, keyed by name and shared through the context; every action on the page
   * edits these, and the repository changes only in apply.
   */
  private CodingStyleProfiles profiles;
  private CodingStylePreferences preferences;

  public CodingStylePreferencesPanel()
  {
    setLayout(new BorderLayout());
    JLabel profileLabel = new JLabel();
    ResourceUtils.resLabel(profileLabel, profileBox, CodingStyleArb.getString(CodingStyleArb.PROFILE_LABEL));
    // Names whose working copy differs from the saved profile are drawn through the
    // MODIFIED_PROFILE pattern; before onEntry, profiles is null, so isModified reports nothing.
    profileBox.setRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
      {
        return super.getListCellRendererComponent(list, isModified((String) value)
          ? MessageFormat.format(CodingStyleArb.getString(CodingStyleArb.MODIFIED_PROFILE), new Object[] { value }) : value,
          index, selected, focus);
      }
    });
    // A change of selection refreshes the preview and the Delete button's state; fill reaches the
    // same code by calling update directly.
    profileBox.addActionListener(e -> update());
    JPanel top = new JPanel(new BorderLayout(5, 5));
    top.add(profileLabel, BorderLayout.WEST);
    top.add(profileBox, BorderLayout.CENTER);
    // Two rows of three: Edit, Save As and Delete above Import, Export and Restore Defaults, in
    // the order they are added.
    JPanel buttons = new JPanel(new GridLayout(2, 3, 5, 5));
    buttons.add(button(CodingStyleArb.EDIT_PROFILE, e -> edit()));
    buttons.add(button(CodingStyleArb.SAVE_PROFILE, e -> saveAs()));
    ResourceUtils.resButton(deleteButton, CodingStyleArb.getString(CodingStyleArb.DELETE_PROFILE));
    deleteButton.addActionListener(e -> delete());
    buttons.add(deleteButton);
    buttons.add(button(CodingStyleArb.IMPORT_PROFILE, e -> importProfile()));
    buttons.add(button(CodingStyleArb.EXPORT_PROFILE, e -> exportProfile()));
    buttons.add(button(CodingStyleArb.RESTORE_DEFAULT_PROFILE, e -> restoreDefaults()));
    // The left-aligned flow row keeps the button grid at its preferred width instead of stretching
    // it across the page.
    JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
    row.add(buttons);
    top.add(row, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    JLabel previewLabel = new JLabel();
    ResourceUtils.resLabel(previewLabel, preview, CodingStyleArb.getString(CodingStyleArb.PREVIEW_LABEL));
    preview.setEditable(false);
    preview.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 12));
    JPanel bottom = new JPanel(new BorderLayout(5, 5));
    bottom.add(previewLabel, BorderLayout.NORTH);
    bottom.add(new JScrollPane(preview), BorderLayout.CENTER);
    add(bottom, BorderLayout.CENTER);
  }

  /**
   * Builds a button whose text and mnemonic come from the resource key and attaches the action.
   */
  private static JButton button(int key, java.awt.event.ActionListener action)
  {
    JButton button = new JButton();
    ResourceUtils.resButton(button, CodingStyleArb.getString(key));
    button.addActionListener(action);
    return button;
  }

  public void onEntry(TraversableContext context)
  {
    preferences = (CodingStylePreferences) context.find("CodingStylePreferences");
    // Null only on the first entry in this dialog; later entries reuse the stored set and so keep
    // earlier edits.
    profiles = (CodingStyleProfiles) context.getDesignTimeObject(WORKING_PROFILES);
    if (profiles == null)
    {
      profiles = new CodingStyleProfiles();
      // The repository's profiles are first gathered into a temporary set keyed by name, then
      // copied into the working set with copyTo.
      CodingStyleProfiles saved = new CodingStyleProfiles();
      for (Iterator i = ProfileRepository.getProfileRepository().getProfiles().iterator(); i.hasNext(); )
      {
        CodingStyleProfile profile = (CodingStyleProfile) i.next();
        saved.getProfileMap().put(profile.getName(), profile);
      }
      saved.copyTo(profiles);
      // Stored so that the next entry, and the renderer's comparisons, see the same working map.
      context.putDesignTimeObject(WORKING_PROFILES, profiles);
    }
    String chosen = preferences.getProfileName();
    // Falls back to the repository's default profile when the preferences name none or name one no
    // longer in the working set, for example after a delete.
    if (chosen == null || !profiles.getProfileMap().containsKey(chosen))
      chosen = ProfileRepository.getProfileRepository().getDefaultProfile().getName();
    fill(chosen);
  }

  public void onExit(TraversableContext context)
  {
    // The selection reaches the preferences only when the page is left.
    preferences.setProfileName((String) profileBox.getSelectedItem());
  }

  /** OK: the page's profiles become the user's profiles, and they are saved with the preferences. */
  public void apply(ApplyEvent event)
  {
    // First pass: repository profiles whose names are missing from the working map were deleted on
    // the page and are removed.
    ProfileRepository repository = ProfileRepository.getProfileRepository();
    for (Iterator i = repository.getProfiles().iterator(); i.hasNext(); )
    {
      CodingStyleProfile profile = (CodingStyleProfile) i.next();
      if (!profiles.getProfileMap().containsKey(profile.getName()))
        repository.removeProfile(profile);
    }
    // Second pass: each working profile goes to the repository as a fresh copy, so later edits on
    // the page cannot reach the repository objects without another apply.
    for (Iterator i = profiles.getProfileMap().values().iterator(); i.hasNext(); )
    {
      CodingStyleProfile copy = new CodingStyleProfile();
      ((CodingStyleProfile) i.next()).copyTo(copy);
      repository.addProfile(copy);
    }
    try
    {
      // A failed save is printed and shown to the user, with toString used when the exception has
      // no message.
      CodingStylePreferences.save((CodingStylePreferences) Ide.getSettings().getData("CodingStylePreferences"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      MessageDialog.error(this, e.getMessage() == null ? e.toString() : e.getMessage(),
                          CodingStyleArb.getString(CodingStyleArb.SAVE_PROFILE_TITLE), null);
    }
  }

  public void cancel(ApplyEvent event)
  {
  }

  /** The profile of the page that is chosen. */
  private CodingStyleProfile chosen()
  {
    // Null when nothing is selected or the selected name is not in the working map.
    return (CodingStyleProfile) profiles.getProfileMap().get(profileBox.getSelectedItem());
  }

  /** Whether the page's profile of the name differs from the user's saved profile of that name. */
  private boolean isModified(String name)
  {
    // False when either side is missing, so a profile created by Save As or Import is not marked
    // as modified until it exists in the repository.
    CodingStyleProfile saved = ProfileRepository.getProfileRepository().getProfile(name);
    CodingStyleProfile profile = profiles == null ? null : (CodingStyleProfile) profiles.getProfileMap().get(name);
    return saved != null && profile != null && !saved.getSettings().equals(profile.getSettings());
  }

  /** Lists the page's profiles, the one named chosen. */
  private void fill(String chosen)
  {
    // The list follows the key order of the working map; the chosen name is then selected and the
    // preview redrawn.
    profileBox.setModel(new DefaultComboBoxModel(profiles.getProfileMap().keySet().toArray()));
    profileBox.setSelectedItem(chosen);
    update();
  }

  /** Shows the chosen profile's layout in the preview. */
  private void update()
  {
    CodingStyleProfile profile = chosen();
    if (profile == null)
      return;
    // Delete is enabled only while more than one profile exists, which keeps the working map from
    // ever becoming empty.
    deleteButton.setEnabled(profiles.getProfileMap().size() > 1);
    Object size = profile.getSettings().get("indent.size");
    // A missing or non-Integer indent.size draws the preview with 2 spaces per level.
    String indent = " ".repeat(size instanceof Integer ? ((Integer) size).intValue() : 2);
    StringBuilder text = new StringBuilder();
    for (String line : SAMPLE.split("\n"))
    {
      int level = 0;
      // Counts the leading '>' markers, which give the level; the rest of the line is kept as it
      // is.
      while (level < line.length() && line.charAt(level) == '>')
        level++;
      text.append(indent.repeat(level)).append(line.substring(level)).append('\n');
    }
    preview.setText(text.toString());
    // Repaints the combo box so the modified marker follows edits and restores.
    profileBox.repaint();
  }

  /** Edit...: the chosen profile's settings in the profile panel; OK keeps them. */
  private void edit()
  {
    CodingStyleProfile profile = chosen();
    // The dialog edits a copy, so Cancel leaves the working profile untouched; on OK, copyTo
    // writes the copy's name and settings back into the same object.
    CodingStyleProfile copy = new CodingStyleProfile();
    profile.copyTo(copy);
    Namespace data = new Namespace();
    data.put("CodingStyleProfile", copy);
    TDialogLauncher launcher = new TDialogLauncher(this,
      MessageFormat.format(CodingStyleArb.getString(CodingStyleArb.EDIT_PROFILE_TITLE), new Object[] { profile.getName() }),
      new CodingStyleProfilePanel(), data);
    // Opens the tabbed profile panel at 560 by 480, with the copy reachable in its context under
    // "CodingStyleProfile".
    launcher.setInitialSize(560, 480);
    if (launcher.showDialog())
    {
      copy.copyTo(profile);
      update();
    }
  }

  /** Save As...: the chosen profile's settings under a new name (an existing name asked about first). */
  private void saveAs()
  {
    JTextField nameField = new JTextField(20);
    JLabel nameLabel = new JLabel();
    ResourceUtils.resLabel(nameLabel, nameField, CodingStyleArb.getString(CodingStyleArb.PROFILE_NAME_LABEL));
    JPanel panel = new JPanel(new BorderLayout(5, 5));
    panel.add(nameLabel, BorderLayout.WEST);
    panel.add(nameField, BorderLayout.CENTER);
    JEWTDialog dialog = JEWTDialog.createDialog(this, CodingStyleArb.getString(CodingStyleArb.SAVE_PROFILE_TITLE),
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setOKButtonText(CodingStyleArb.getString(CodingStyleArb.SAVE_PROFILE_LABEL));
    dialog.setContent(panel);
    dialog.setInitialFocus(nameField);
    dialog.pack();
    boolean ok = dialog.runDialog();
    dialog.dispose();
    // Cancel or a blank name, after trimming, leaves everything as it was.
    String name = nameField.getText().trim();
    if (!ok || name.length() == 0)
      return;
    // An existing name is replaced only after the user confirms the overwrite.
    if (profiles.getProfileMap().containsKey(name)
        && !MessageDialog.confirm(this, MessageFormat.format(CodingStyleArb.getString(CodingStyleArb.SAVE_AS_OVERWRITE_WARNING_MESSAGE), new Object[] { name }),
                                  CodingStyleArb.getString(CodingStyleArb.SAVE_AS_OVERWRITE_WARNING_TITLE), null))
      return;
    CodingStyleProfile copy = new CodingStyleProfile();
    // copyTo also copies the source's name, so setName renames the copy afterwards; saving
    // "Default" as "Team" keeps Default and adds Team.
    chosen().copyTo(copy);
    copy.setName(name);
    profiles.getProfileMap().put(name, copy);
    fill(name);
  }

  /** Delete: the chosen profile goes (the last one stays). */
  private void delete()
  {
    // The button is disabled at one profile, so at least one name remains and iterator().next()
    // has an element to select.
    profiles.getProfileMap().remove(profileBox.getSelectedItem());
    fill((String) profiles.getProfileMap().keySet().iterator().next());
  }

  /** Restore Defaults: the chosen profile takes the shipped settings of its name (else of the default profile). */
  private void restoreDefaults()
  {
    CodingStyleProfile profile = chosen();
    ProfileRepository repository = ProfileRepository.getProfileRepository();
    // Uses the shipped profile of the same name, or the repository's default profile for a name
    // with no shipped counterpart.
    CodingStyleProfile shipped = repository.getDefaultProfile(profile.getName());
    if (shipped == null)
      shipped = repository.getDefaultProfile();
    // A new map keeps the working profile from sharing, and later changing, the shipped profile's
    // settings map.
    profile.setSettings(new java.util.HashMap(shipped.getSettings()));
    update();
  }

  /** A chooser of profile files (.xml). */
  private static URLChooser chooser()
  {
    URLChooser chooser = new URLChooser();
    chooser.setURLFilter(new URLFilter()
    {
      public boolean accept(URL url)
      {
        // Directories are accepted so the user can move through folders; among files, only .xml
        // files are listed.
        return URLFileSystem.isDirectory(url) || URLFileSystem.hasSuffix(url, ".xml");
      }

      public String toString()
      {
        // The chooser shows this text as the filter's name.
        return CodingStyleArb.getString(CodingStyleArb.PROFILE_FILTER_NAME);
      }
    });
    return chooser;
  }

  /** Export...: the chosen profile written to a file (an existing file asked about first). */
  private void exportProfile()
  {
    URLChooser chooser = chooser();
    // Nothing happens unless the user approves a location.
    if (chooser.showSaveDialog(this, CodingStyleArb.getString(CodingStyleArb.EXPORT_PROFILE_TITLE)) != JFileChooser.APPROVE_OPTION
        || chooser.getSelectedURL() == null)
      return;
    URL url = chooser.getSelectedURL();
    // Adds the suffix when it is missing, so "team" is written as "team.xml".
    if (!URLFileSystem.hasSuffix(url, ".xml"))
      url = oracle.ide.net.URLFactory.newFileURL(URLFileSystem.getPlatformPathName(url) + ".xml");
    String path = URLFileSystem.getPlatformPathName(url);
    File file = new File(path);
    // An existing read-only file is refused before any overwrite prompt is shown.
    if (file.exists() && !file.canWrite())
    {
      MessageDialog.error(this, MessageFormat.format(CodingStyleArb.getString(CodingStyleArb.EXPORT_READ_ONLY_MESSAGE), new Object[] { path }),
                          CodingStyleArb.getString(CodingStyleArb.EXPORT_ERROR_TITLE), null);
      return;
    }
    if (file.exists() && !MessageDialog.confirm(this, MessageFormat.format(CodingStyleArb.getString(CodingStyleArb.EXPORT_OVERWRITE_WARNING_MESSAGE), new Object[] { path }),
                                                CodingStyleArb.getString(CodingStyleArb.EXPORT_OVERWRITE_WARNING_TITLE), null))
      return;
    try
    {
      // Writes the chosen profile as a bean under the element "profile"; any failure is reported
      // with the path and the exception's message.
      Object2Dom.newInstance().toDocument(chosen(), "profile", url);
    }
    catch (Exception e)
    {
      MessageDialog.error(this, MessageFormat.format(CodingStyleArb.getString(CodingStyleArb.EXPORT_ERROR_MESSAGE), new Object[] { path, e.getMessage() }),
                          CodingStyleArb.getString(CodingStyleArb.EXPORT_ERROR_TITLE), null);
    }
  }

  /** Import...: a profile read from a file becomes the chosen one (one of an existing name asked about first). */
  private void importProfile()
  {
    URLChooser chooser = chooser();
    if (chooser.showOpenDialog(this, CodingStyleArb.getString(CodingStyleArb.IMPORT_PROFILE_TITLE)) != JFileChooser.APPROVE_OPTION
        || chooser.getSelectedURL() == null)
      return;
    Object read;
    try
    {
      // A failure is kept in read, so one check below handles both an unreadable file and a file
      // holding something other than a profile.
      read = Object2Dom.newInstance().toObject(chooser.getSelectedURL());
    }
    catch (Exception e)
    {
      read = e;
    }
    // Also rejects a profile without a name, since the name is its key in the working map.
    if (!(read instanceof CodingStyleProfile) || ((CodingStyleProfile) read).getName() == null)
    {
      // a file that is not there is said to be missing (its reader's message is only its address)
      String problem = read instanceof java.io.FileNotFoundException ? "The file does not exist."
        : read instanceof Exception ? ((Exception) read).getMessage() : "";
      MessageDialog.error(this, URLFileSystem.getPlatformPathName(chooser.getSelectedURL()) + "\n" + problem,
                          CodingStyleArb.getString(CodingStyleArb.IMPORT_PROFILE_TITLE), null);
      return;
    }
    CodingStyleProfile profile = (CodingStyleProfile) read;
    String name = profile.getName();
    if (profiles.getProfileMap().containsKey(name)
        && !MessageDialog.confirm(this, MessageFormat.format(CodingStyleArb.getString(CodingStyleArb.IMPORT_OVERWRITE_WARNING_MESSAGE), new Object[] { name }),
                                  CodingStyleArb.getString(CodingStyleArb.IMPORT_OVERWRITE_WARNING_TITLE), null))
      return;
    // Stores the object read from the file itself and selects it.
    profiles.getProfileMap().put(name, profile);
    fill(name);
  }
}
