package oracle.jdevimpl.ejb.ejbimport;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.model.NodeFactory;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbImporter;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;

/**
 * EJB import page: the beans of the descriptor being imported, all chosen at first. The chosen
 * beans go under EjbImporter.INCLUDE_EJBS_LIST, the files of their classes (compiled, sources and
 * inner classes found in the jar or source directory) under INCLUDE_EJB_CLASSES_SET, the source's
 * files that belong to no bean (other descriptors, helper classes) under INCLUDE_OTHER_FILES_LIST;
 * choosing fewer than all makes a partial import (PARTIAL_IMPORT).
 */
public class ImportBeansPanel extends DefaultTraversablePanel
{
  final DefaultListModel beans = new DefaultListModel();
  final JList beanList = new JList(beans);
  private Ejb[] ejbs = new Ejb[0];
  private Exception loadError;

  public ImportBeansPanel()
  {
    setLayout(new BorderLayout(0, 5));
    add(new JLabel("Enterprise JavaBeans to Import:"), BorderLayout.NORTH);
    add(new JScrollPane(beanList), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    beans.clear();
    ejbs = new Ejb[0];
    loadError = null;
    try
    {
      EjbJarNode node = (EjbJarNode) NodeFactory.findOrCreate(EjbJarNode.class,
                                       (URL) tc.find(EjbImporter.EJB_DESCRIPTOR_URL));
      ejbs = EjbJarHelper.findEjbs(node.getEjbJar());
    }
    catch (Exception e)
    {
      // an unreadable descriptor offers no bean; leaving the page says so
      loadError = e;
    }
    for (int i = 0; i < ejbs.length; i++)
      beans.addElement(ejbs[i].getEjbName());
    if (!beans.isEmpty())
      beanList.setSelectionInterval(0, beans.size() - 1);
  }

  /** At least one bean must be chosen. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked
    if (tc.getDirection() == 2)
      return;
    if (loadError != null)
      throw new TraversalException("The EJB deployment descriptor could not be read: " + loadError.getMessage());
    int[] chosen = beanList.getSelectedIndices();
    if (chosen.length == 0)
      throw new TraversalException("Select the beans to import.");
    URL descriptor = (URL) tc.find(EjbImporter.EJB_DESCRIPTOR_URL);
    List<String> files = sourceFiles(descriptor, (URL) tc.find(EjbImporter.DESCRIPTOR_SOURCEDIR));
    List<Ejb> included = new ArrayList<Ejb>();
    Set<String> classFiles = new HashSet<String>();
    Set<String> beanFiles = new HashSet<String>();
    for (int i = 0; i < ejbs.length; i++)
    {
      Set<String> own = beanFiles(ejbs[i], files);
      beanFiles.addAll(own);
      if (beanList.isSelectedIndex(i))
      {
        included.add(ejbs[i]);
        classFiles.addAll(own);
      }
    }
    List<String> others = new ArrayList<String>();
    for (String name : files)
      if (!beanFiles.contains(name) && !ImportJarPanel.EJB_JAR_XML.equals(name))
        others.add(name);
    tc.put(EjbImporter.INCLUDE_EJBS_LIST, included);
    tc.put(EjbImporter.INCLUDE_EJB_CLASSES_SET, classFiles);
    tc.put(EjbImporter.INCLUDE_OTHER_FILES_LIST, others);
    tc.put(EjbImporter.PARTIAL_IMPORT, Boolean.valueOf(chosen.length < ejbs.length));
  }

  /** The files of a bean's classes: each class's .class and .java, and its inner classes present in files. */
  private static Set<String> beanFiles(Ejb ejb, List<String> files)
  {
    String[] classes = { ejb.getEjbClass(), EjbJarHelper.getHome(ejb), EjbJarHelper.getRemote(ejb),
                         EjbJarHelper.getLocalHome(ejb), EjbJarHelper.getLocal(ejb),
                         ejb instanceof Entity ? ((Entity) ejb).getPrimKeyClass() : null };
    Set<String> own = new HashSet<String>();
    for (String cls : classes)
    {
      if (cls == null || cls.trim().length() == 0)
        continue;
      String base = cls.trim().replace('.', '/');
      own.add(base + ".class");
      own.add(base + ".java");
      for (String name : files)
        if (name.startsWith(base + "$"))
          own.add(name);
    }
    return own;
  }

  /** The files of the source, by path relative to it: the jar's entries, or the source directory's files. */
  private static List<String> sourceFiles(URL descriptor, URL sourceDir)
  {
    List<String> names = new ArrayList<String>();
    try
    {
      if (JarUtil.isJarURL(descriptor))
      {
        try (ZipFile zip = new ZipFile(URLFileSystem.getPlatformPathName(JarUtil.getJarFileURL(descriptor))))
        {
          for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); )
          {
            ZipEntry entry = e.nextElement();
            if (!entry.isDirectory())
              names.add(entry.getName());
          }
        }
      }
      else if (sourceDir != null)
      {
        Path root = new File(URLFileSystem.getPlatformPathName(sourceDir)).toPath();
        try (Stream<Path> walk = Files.walk(root))
        {
          walk.filter(Files::isRegularFile)
              .forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
        }
      }
    }
    catch (IOException e)
    {
      // an unreadable source gives no other files; the beans' own class names still go in
    }
    return names;
  }
}
