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
        // H60: likewise an add-in that initialized at an earlier start in this VM and refuses a
        // second initialization (its registrations stand): the earlier one is the add-in
        if (existing == null)
          existing = initializedInThisVM.get(name);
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
   * it under File > New, where choosing it runs it in the active project.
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
    for (String name : names)
    {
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
        }
        newMenu.add(new javax.swing.JMenuItem(new javax.swing.AbstractAction(wizard.getShortLabel())
        {
          public void actionPerformed(java.awt.event.ActionEvent e)
          {
            oracle.ide.Context context = new oracle.ide.Context(oracle.ide.Ide.getActiveWorkspace(), oracle.ide.Ide.getActiveProject());
            oracle.ide.wizard.WizardManager.getInstance().invokeWizard(wizard, context, new String[0], new String[0]);
          }
        }));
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
  }

  /** The gallery items that loaded, in load order. */
  public List<oracle.ide.wizard.Wizard> getGallery()
  {
    return gallery;
  }

  /** H60: the add-ins that initialized at a start in this VM, by class name (the IDE starts once). */
  private static final Map<String, Addin> initializedInThisVM =
    java.util.Collections.synchronizedMap(new java.util.HashMap<String, Addin>());
}
