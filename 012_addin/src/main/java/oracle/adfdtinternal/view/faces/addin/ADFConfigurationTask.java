package oracle.adfdtinternal.view.faces.addin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.adfdtinternal.view.faces.addin.config.ADFFacesConfigNode;
import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.ide.model.Project;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class ADFConfigurationTask
  extends ConfigurationTask
{
  public ADFConfigurationTask()
  {
  }
  public String getTaskDescription()
  {
    return "Configuring project for ADF Faces";
  }

  /**
   * Make ADF Faces specific additions to the end of the task.
   *
   * @param project The Project to be configured for ADF Faces
   */
  //--------------------------------------------------------------------------
  protected void configureProjectImpl(Project project, Map options) throws Exception
  //--------------------------------------------------------------------------
  //
  {
    // Runs in this order. An exception from the web.xml step propagates and skips the later steps,
    // while faces-config failures are caught inside their own step.
    configureWebXmlForADFFaces(project);
    configureFacesConfigForADFFaces(project);
    configureADFConfigForADFFaces(project);
  } 
    
  /**
   * Add the needed ADF Faces entries to the project's  faces-config.xml file.
   * @param oProject The Project to be configured for ADF Faces
   */
  protected void configureFacesConfigForADFFaces(Project oProject)
  {
      // if project doesn't have a faces-config.xml file, create one.
      final FacesConfigNode facesConfigNode =
            FacesConfigNode.findAnyOrCreate(oProject);
        FacesConfig oFacesConfig = facesConfigNode.getFacesConfig(oProject);

      // does it already have the default-render-kit-id?
      Application application =
          oFacesConfig.getApplication();

      //if they've got it don't add it
      if (application != null && application.getDefaultRenderKitIDs().iterator().hasNext())
        return;
      
      // Reached only when no default render kit id exists. An existing id is kept whatever its
      // value, so running the task again adds nothing.
      oFacesConfig.startTransaction("Adding ADF Faces Default render kit id");
      try {
        //if no application add application and default render kit id
        if (application == null) {
            // A created application element is not part of the document until it is added to the
            // list.
            application = oFacesConfig.createApplication();
            oFacesConfig.getApplications().add(application);
        }
        
        DefaultRenderKitID defaultRenderKitID = application.createDefaultRenderKitID("oracle.adf.core");
        application.getDefaultRenderKitIDs().add(defaultRenderKitID);
        
        oFacesConfig.commitTransaction();
                                                                                      
      } catch (ThreadDeath death) {
            // Rolls back, then rethrows ThreadDeath so that stopping the thread still works.
            oFacesConfig.rollbackTransaction();
            throw death;
      } catch (Throwable e) {
            // Any other failure is rolled back and dropped. faces-config.xml stays unchanged and
            // the task carries on.
            oFacesConfig.rollbackTransaction();
      }
    }
   
  /**
   * A task for ADFFaces configuration tasks for web.xml. 
   * 
   * @param oProject The Project to be configured for ADF Faces
   * @throws Exception 
   */
  protected void configureWebXmlForADFFaces(Project oProject) throws Exception
  {
    // Check the web.xml
    WebAppNode oWebXmlNode =
         WebAppNode.findOrCreateIn(oProject);

    final WebApp oWebXml = oWebXmlNode.getWebApp();

    // Add ADF Faces Filter
    _addWebAppFilter(oWebXml, "adfFaces", "oracle.adf.view.faces.webapp.AdfFacesFilter");
    
    // Add the ADF Faces Resource servlet
    _addWebAppServlet(oWebXml, "resources", "oracle.adf.view.faces.webapp.ResourceServlet", "/adf/*");
    
    // Writes the filter and servlet additions together. If either helper throws, nothing is
    // committed.
    oWebXmlNode.commit();
  }

  /**
   * 
   * @param oProject The Project to be configured for ADF Faces
   */
  protected void configureADFConfigForADFFaces(Project oProject)
  {
    // The result is discarded; the call only makes sure the ADF Faces config file exists.
    ADFFacesConfigNode.findOrCreate(oProject);
  }  

  //--------------------------------------------------------------------------
  private static final String _FACES_SERVLET_CLASSNAME =
    "javax.faces.webapp.FacesServlet";

  //--------------------------------------------------------------------------
  private void _addWebAppFilter(
    final WebApp webApp,
    final String sFilterName,
    final String sFilterClass)
  //--------------------------------------------------------------------------
  //
  {
    // If Filter is defined we'll assume it's properly mapped
    if (webApp.findFilter(sFilterName) != null)
      return;
   
    // If several servlets use the FacesServlet class, the last one listed wins.
    String sfacesServletName = null;
    
    ElementList servlets = webApp.getServlets();

    if (servlets != null)
    { 
      Iterator iter = servlets.iterator();
      while (iter.hasNext())
      {
        Servlet servlet = (Servlet)iter.next();
        if (_FACES_SERVLET_CLASSNAME.equals(servlet.getServletClass()))
        {
          sfacesServletName = servlet.getServletName();      
        }
      }
    }
    
    // Add the Filter
    webApp.addFilter(sFilterName, sFilterClass);

    // Map the filter to the Faces servlet if there is one, otherwise to JSP pages
    if (sfacesServletName != null)
    {
      // Mapping by servlet name covers every URL pattern the Faces servlet is mapped to.
      webApp.addFilterMappingServletName(sFilterName, sfacesServletName);
    }
    else 
    {
      // Without a FacesServlet, the filter is mapped to both JSP and JSP document pages.
      webApp.addFilterMappingUrlPattern(sFilterName, "*.jsp");
      webApp.addFilterMappingUrlPattern(sFilterName, "*.jspx");
    }
    
  }

  //--------------------------------------------------------------------------
  private void _addWebAppServlet(
    final WebApp webApp,
    final String sServletName,
    final String sServletClass,
    final String sURLPattern)
  //--------------------------------------------------------------------------
  //
  {
    // Add the servlet if not present 
    if (webApp.findServlet(sServletName) == null)
    {
      webApp.addServlet(sServletName, sServletClass, false);
    }

    // Add the servlet mapping if not present 
    if (webApp.findServletMapping(sURLPattern) == null) 
    {
      webApp.addServletMapping(sServletName, sURLPattern);
    }

  }
 
  /**
   * Expands a zipfile into a specified directory.
   *
   * @param archivePath the path to the zip file.
   * @param destDir the path to explode the zipfile into.
   */
  public static void expandArchive(final String archivePath,
                               final String destDir) throws Exception
  {
    // open the zip file.
    ZipFile z;

    try
    {
      // If the archive cannot be opened, the trace is printed and the exception is passed on to
      // the caller.
      z = new ZipFile(archivePath);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw e;
    }

    try
    {
    // go through entry by entry and copy out the files or create directory
    // where applicable
    Enumeration entries = z.entries();

    // Destination root used for the containment check on each entry.
    File baseDir = new File(destDir + File.separator);

    while (entries.hasMoreElements())
    {
      ZipEntry entry = (ZipEntry)entries.nextElement();

      // get the file name.
      String name = destDir + File.separator + entry.getName();

      File f = new File(name);

      // skip entries that would resolve outside of the destination directory
      if (!_isWithinDirectory(baseDir, f))
      {
        // For example, destDir "/tmp/out" and entry "../etc/x" canonicalize to "/tmp/etc/x", which
        // is outside "/tmp/out/", so the entry is skipped.
        continue;
      }

      // skip files that are already present with the same size
      if (f.exists() && (f.length() == entry.getSize()))
      {
        // A file is matched on size only, so a same-size file with different content is kept.
        continue;
      }
      
      if (entry.isDirectory())
      {
        // Directory entries are created here; file entries create their parent directories below.
        f.mkdirs();
      }
      else
      {
        // if the file already exists, delete it first to start afresh
        if (f.exists())
        {
          f.delete();
        }

        File parent = f.getParentFile();
        if (parent != null)
        {
          parent.mkdirs();
        }

        BufferedInputStream inputStream = new BufferedInputStream(z.getInputStream(entry));
        try
        {
          FileOutputStream fileOutputStream = new FileOutputStream(f);
          try
          {
            int size = (int)entry.getSize();
            byte b[] = new byte[size];
            int off = 0;
            while (off < size)
            {
              int n = inputStream.read(b, off, size - off);
              if (n < 0)
                break;
              off += n;
            }
            fileOutputStream.write(b, 0, off);      
            fileOutputStream.flush();
          }
          finally
          {
            fileOutputStream.close();
          }
        }
        finally
        {
          inputStream.close();
        }
      }
    }


    }
    finally
    {
      // close the zipfile.
      z.close();
    }
  }

  private static boolean _isWithinDirectory(File baseDir, File f)
    throws IOException
  {
    String basePath = baseDir.getCanonicalPath();
    // A trailing separator stops "/tmp/out" from matching a sibling such as "/tmp/outside".
    String prefix = basePath.endsWith(File.separator)
                      ? basePath : basePath + File.separator;
    String filePath = f.getCanonicalPath();
    // The destination directory itself counts as inside.
    return filePath.equals(basePath) || filePath.startsWith(prefix);
  }
  

  
  public boolean ifExists(String strFileName) {
     File f=new File(strFileName);

     return (f.exists());
   }
  
}
