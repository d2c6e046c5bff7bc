package oracle.jdevimpl.webapp.faces.metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdeveloper.faces.model.renderer.RenderKit;

/**
 * Chooses the render kits whose renderers describe a page's faces tags: the kit the page is
 * rendered with at run time. That is the application's default-render-kit-id (for example
 * ADF Faces' {@code oracle.adf.core}) when the faces configuration names one, else the
 * standard {@code HTML_BASIC} kit (a kit without an id is the standard one). When no such kit
 * is configured, every kit is relevant, as in the base class. Pages here all target the
 * browser (HTML) device; other devices' kits are not chosen.
 * (Written from its caller, JspSourceNode, which makes one per page context.)
 */
public class DeviceBasedRenderKitDeterminer
  extends RenderKitDeterminer
{
  public static final String HTML_BASIC = "HTML_BASIC";

  public DeviceBasedRenderKitDeterminer(JDevXmlContext context)
  {
    _context = context;
  }

  public JDevXmlContext getContext()
  {
    return _context;
  }

  public List getRelevantRenderKits(FacesConfig facesConfig, FacesMetadataProvider facesMetadataProvider,
                                    XmlKey key, String componentFamily, String rendererType)
  {
    List all = facesConfig.getRenderKits();
    String wanted = getRenderKitId(facesConfig);
    List relevant = new ArrayList();
    for (Iterator it = all.iterator(); it.hasNext();)
    {
      RenderKit kit = (RenderKit) it.next();
      String id = kit.getRenderKitID() == null || kit.getRenderKitID().trim().length() == 0
        ? HTML_BASIC : kit.getRenderKitID().trim();
      if (id.equals(wanted))
      {
        relevant.add(kit);
      }
    }
    return relevant.isEmpty() ? all : relevant;
  }

  /** The id of the render kit pages are rendered with: the application's default, else HTML_BASIC. */
  public static String getRenderKitId(FacesConfig facesConfig)
  {
    for (Iterator apps = facesConfig.getApplications().iterator(); apps.hasNext();)
    {
      Application app = (Application) apps.next();
      for (Iterator ids = app.getDefaultRenderKitIDs().iterator(); ids.hasNext();)
      {
        String id = ((DefaultRenderKitID) ids.next()).getDefaultRenderKitID();
        if (id != null && id.trim().length() > 0)
        {
          return id.trim();
        }
      }
    }
    return HTML_BASIC;
  }

  private final JDevXmlContext _context;
}
