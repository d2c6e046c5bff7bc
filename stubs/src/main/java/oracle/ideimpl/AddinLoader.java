// Part of the IDE host stand-in: finds the add-ins listed in META-INF/services/oracle.ide.Addin on the class path, constructs and initializes each.
package oracle.ideimpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Addin;

public class AddinLoader
{
  /** The resource, in each part, that lists its add-in classes, one a line ('#' starts a comment). */
  public static final String ADDIN_LIST = "META-INF/services/oracle.ide.Addin";

  private final List<Addin> addins = new ArrayList<Addin>();
  private final Map<String, Throwable> failures = new LinkedHashMap<String, Throwable>();

  /**
   * Constructs and initializes every add-in listed on loader's class path, in class-path order.
   * An add-in that cannot be loaded, constructed or initialized is reported and left out; the
   * others still load.
   */
  public void loadAddins(ClassLoader loader) throws IOException
  {
    for (String name : listedAddins(loader))
    {
      // the IDE starts once a VM: an add-in initialized at an earlier start is the add-in (its registrations stand)
      Addin earlier = initializedInThisVM.get(name);
      if (earlier != null)
      {
        addins.add(earlier);
        continue;
      }
      try
      {
        java.lang.reflect.Constructor ctor = Class.forName(name, true, loader).getDeclaredConstructor();
        ctor.setAccessible(true);
        Addin addin = (Addin) ctor.newInstance();
        oracle.ide.AddinManager.getAddinManager().register(addin);
        addin.initialize();
        addins.add(addin);
        initializedInThisVM.put(name, addin);
      }
      catch (Throwable t)
      {
        if (t instanceof InvocationTargetException && t.getCause() != null)
          t = t.getCause();
        // a singleton add-in an earlier start in this VM made: that one is the add-in
        Addin existing = t instanceof oracle.ide.exception.SingletonClassException
          ? oracle.ide.AddinManager.getAddinManager().getAddin(name) : null;
        if (existing != null)
        {
          addins.add(existing);
          continue;
        }
        failures.put(name, t);
        System.err.println("Add-in " + name + " failed to load: " + t);
      }
    }
    loadGallery(loader);
    loadActions(loader);
  }

  /** The add-in class names listed on loader's class path, each once. */
  public static List<String> listedAddins(ClassLoader loader) throws IOException
  {
    Set<String> names = new LinkedHashSet<String>();
    Enumeration<URL> lists = loader.getResources(ADDIN_LIST);
    while (lists.hasMoreElements())
    {
      URL list = lists.nextElement();
      try (BufferedReader in = new BufferedReader(new InputStreamReader(list.openStream(), StandardCharsets.UTF_8)))
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          int hash = line.indexOf('#');
          if (hash >= 0)
            line = line.substring(0, hash);
          line = line.trim();
          if (line.length() > 0)
            names.add(line);
        }
      }
    }
    return new ArrayList<String>(names);
  }

  /** The add-ins that initialized, in load order. */
  public List<Addin> getAddins()
  {
    return Collections.unmodifiableList(addins);
  }

  /** The add-ins that failed, by class name, with what went wrong. */
  public Map<String, Throwable> getFailures()
  {
    return Collections.unmodifiableMap(failures);
  }

  /** The list of gallery items (wizards, one class a line) of a part, as its manifest's gallery declared them. */
  public static final String GALLERY_LIST = "META-INF/services/oracle.ide.wizard.Wizard";

  private final List<oracle.ide.wizard.Wizard> gallery = new ArrayList<oracle.ide.wizard.Wizard>();

  /**
   * Registers every gallery item listed on loader's class path with the wizard manager and offers
   * it under File > New, where choosing it runs it in the active project; each time New opens, an
   * item is enabled only where its wizard is available in the active project. The context also
   * holds the main window's selection; words after an item's class name are the parameters it is
   * started with (its legacy parameters).
   */
  public void loadGallery(ClassLoader loader) throws IOException
  {
    Set<String> names = new LinkedHashSet<String>();
    Enumeration<URL> lists = loader.getResources(GALLERY_LIST);
    while (lists.hasMoreElements())
    {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(lists.nextElement().openStream(), StandardCharsets.UTF_8)))
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          int hash = line.indexOf('#');
          line = (hash >= 0 ? line.substring(0, hash) : line).trim();
          if (line.length() > 0)
            names.add(line);
        }
      }
    }
    javax.swing.JMenu newMenu = null;
    for (String line : names)
    {
      final String[] params = line.split("\\s+");
      String name = params[0];
      try
      {
        java.lang.reflect.Constructor ctor = Class.forName(name, true, loader).getDeclaredConstructor();
        ctor.setAccessible(true);
        final oracle.ide.wizard.Wizard wizard = (oracle.ide.wizard.Wizard) ctor.newInstance();
        oracle.ide.wizard.WizardManager.getInstance().registerWizard(wizard);
        gallery.add(wizard);
        if (newMenu == null)
        {
          newMenu = new javax.swing.JMenu("New");
          oracle.ide.controller.MenuManager.getJMenu("File").add(newMenu, 0);
          final javax.swing.JMenu items = newMenu;
          newMenu.addMenuListener(new javax.swing.event.MenuListener()
          {
            public void menuSelected(javax.swing.event.MenuEvent e)
            {
              oracle.ide.Context context = galleryContext();
              for (java.awt.Component c : items.getMenuComponents())
              {
                javax.swing.Action a = c instanceof javax.swing.JMenuItem ? ((javax.swing.JMenuItem) c).getAction() : null;
                if (a != null && a.getValue(GALLERY_LIST) instanceof oracle.ide.wizard.Wizard)
                  a.setEnabled(((oracle.ide.wizard.Wizard) a.getValue(GALLERY_LIST)).isAvailable(context));
              }
            }

            public void menuDeselected(javax.swing.event.MenuEvent e)
            {
            }

            public void menuCanceled(javax.swing.event.MenuEvent e)
            {
            }
          });
        }
        javax.swing.Action item = new javax.swing.AbstractAction(wizard.getShortLabel())
        {
          public void actionPerformed(java.awt.event.ActionEvent e)
          {
            oracle.ide.Context context = galleryContext();
            String[] legacy = java.util.Arrays.copyOfRange(params, 1, params.length);
            if (legacy.length > 0)
              oracle.ide.wizard.Wizard.setLegacyParams(context, legacy);
            oracle.ide.wizard.WizardManager.getInstance().invokeWizard(wizard, context, legacy, new String[0]);
          }
        };
        item.putValue(GALLERY_LIST, wizard);
        newMenu.add(new javax.swing.JMenuItem(item));
      }
      catch (Throwable t)
      {
        if (t instanceof InvocationTargetException && t.getCause() != null)
          t = t.getCause();
        // a singleton add-in an earlier start in this VM made: that one is the add-in
        Addin existing = t instanceof oracle.ide.exception.SingletonClassException
          ? oracle.ide.AddinManager.getAddinManager().getAddin(name) : null;
        if (existing != null)
        {
          addins.add(existing);
          continue;
        }
        failures.put(name, t);
        System.err.println("Gallery item " + name + " failed to load: " + t);
      }
    }
    // more items than a screen's height holds are laid out in columns (row by row), so that each can be reached
    if (newMenu != null && newMenu.getMenuComponentCount() > 40)
      newMenu.getPopupMenu().setLayout(new java.awt.GridLayout(0, (newMenu.getMenuComponentCount() + 39) / 40));
  }

  /** The context File > New runs in: the active workspace and project, with the main window's selection. */
  private static oracle.ide.Context galleryContext()
  {
    oracle.ide.Context context = new oracle.ide.Context(oracle.ide.Ide.getActiveWorkspace(), oracle.ide.Ide.getActiveProject());
    if (oracle.ide.Ide.getMainWindow() != null)
      context.setSelection(oracle.ide.Ide.getMainWindow().getContext().getSelection());
    return context;
  }

  /** The gallery items that loaded, in load order. */
  public List<oracle.ide.wizard.Wizard> getGallery()
  {
    return gallery;
  }

  /** The actions a part's manifest declares with their controllers, one a line: menu|label|controller class. */
  public static final String ACTION_LIST = "META-INF/services/oracle.ide.controller.Controller";

  private final List<oracle.ide.controller.IdeAction> actions = new ArrayList<oracle.ide.controller.IdeAction>();

  /**
   * Gives each declared action its controller and an item in its menu. When the menu opens, its
   * items are updated for the context of the current editor (else the window's); chosen, an item
   * hands that context to its controller.
   */
  public void loadActions(ClassLoader loader) throws IOException
  {
    Enumeration<URL> lists = loader.getResources(ACTION_LIST);
    while (lists.hasMoreElements())
    {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(lists.nextElement().openStream(), StandardCharsets.UTF_8)))
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          int hash = line.indexOf('#');
          String[] parts = (hash >= 0 ? line.substring(0, hash) : line).trim().split("\\|");
          if (parts.length != 3)
            continue;
          try
          {
            java.lang.reflect.Constructor ctor = Class.forName(parts[2].trim(), true, loader).getDeclaredConstructor();
            ctor.setAccessible(true);
            oracle.ide.controller.Controller controller = (oracle.ide.controller.Controller) ctor.newInstance();
            String label = parts[1].trim();
            oracle.ide.controller.IdeAction action = oracle.ide.controller.IdeAction.get(
              oracle.ide.Ide.findOrCreateCmdID(parts[2].trim()), null, label, parts[0].trim(), null, null, null, true);
            action.addController(controller);
            if (!actions.contains(action))
            {
              actions.add(action);
              addToMenu(parts[0].trim(), action);
            }
          }
          catch (Throwable t)
          {
            failures.put(parts[2].trim(), t);
            System.err.println("Action " + parts[1].trim() + " failed to load: " + t);
          }
        }
      }
    }
  }

  /** The declared actions that loaded, in load order. */
  public List<oracle.ide.controller.IdeAction> getActions()
  {
    return Collections.unmodifiableList(actions);
  }

  private static void addToMenu(String menuName, oracle.ide.controller.IdeAction action)
  {
    final javax.swing.JMenu menu = oracle.ide.controller.MenuManager.getJMenu(menuName);
    if (menu.getClientProperty(ACTION_LIST) == null)
    {
      menu.putClientProperty(ACTION_LIST, Boolean.TRUE);
      menu.addMenuListener(new javax.swing.event.MenuListener()
      {
        public void menuSelected(javax.swing.event.MenuEvent e)
        {
          oracle.ide.Context context = actionContext();
          menu.putClientProperty(oracle.ide.controller.IdeAction.CONTEXT_PROPERTY, context);
          for (java.awt.Component c : menu.getMenuComponents())
            if (c instanceof javax.swing.AbstractButton
                && ((javax.swing.AbstractButton) c).getAction() instanceof oracle.ide.controller.IdeAction)
              ((oracle.ide.controller.IdeAction) ((javax.swing.AbstractButton) c).getAction()).updateAction(context);
        }

        public void menuDeselected(javax.swing.event.MenuEvent e)
        {
        }

        public void menuCanceled(javax.swing.event.MenuEvent e)
        {
        }
      });
    }
    menu.add(new javax.swing.JMenuItem(action));
  }

  /** The context a declared action runs in: the current editor's (its view, node, caret), else the window's. */
  public static oracle.ide.Context actionContext()
  {
    oracle.ide.editor.Editor editor = oracle.ide.editor.EditorManager.getEditorManager().getCurrentEditor();
    return editor != null ? editor.getContext() : oracle.ide.Context.newIdeContext();
  }

  /** The add-ins that initialized at a start in this VM, by class name (the IDE starts once). */
  private static final Map<String, Addin> initializedInThisVM =
    java.util.Collections.synchronizedMap(new java.util.HashMap<String, Addin>());
}
