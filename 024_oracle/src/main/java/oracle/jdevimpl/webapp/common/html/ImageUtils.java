/*
 * Helps the IDE's HTML tooling pick an image file, place it in the project and turn it into link
 * text, and also sizes img elements and builds icons and cursors from image URLs. getImageURL
 * calls showImageDialog. That method builds a chooser through getImageURLChooser, with a preview
 * panel, a relative-mode combo box and a selection listener, then passes the chosen URL to
 * addImageToProject. The combo box is one static instance shared by every chooser. getImageURL
 * reads its selection after the dialog closes. resetImageSize rewrites width and height inside one
 * model transaction, and createCustomCursor relies on createImageIcon to read the URL's bytes.
 */
package oracle.jdevimpl.webapp.common.html;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLChooserAdapter;
import oracle.ide.net.URLChooserEvent;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.GraphicsUtils;
import oracle.jdeveloper.palette.HtmlWizardConfiguration;
import oracle.jdeveloper.palette.HtmlWizardManager;
import oracle.jdeveloper.palette.ImagePanel;
import oracle.jdevimpl.webapp.common.jsp.JspUtils;
import oracle.jdevimpl.webapp.html.HtmlArb;

import org.w3c.dom.Element;

public final class ImageUtils
{
  public static final String WIDTH_ATTRIBUTE_NAME = "width";
  public static final String HEIGHT_ATTRIBUTE_NAME = "height";

  /**
   * Added to every chooser built by getImageURLChooser and read by getImageURL after the dialog
   * closes. Index 0 relativizes against the current document's folder, and any other index
   * relativizes against the HTML root.
   */
  private static JComboBox box =
    new JComboBox(new String[] {
      HtmlArb.getString(HtmlArb.RELATIVE_DOC),
      HtmlArb.getString(HtmlArb.RELATIVE_DOC_ROOT)});

  /**
   * Returns null when the dialog result is not 0 or nothing is selected. Otherwise it returns
   * whatever addImageToProject gives back for the selected URL, which need not be the URL that was
   * selected.
   */
  public static URL showImageDialog(Context context) throws IOException
  {
    if( context == null )
      throw new IllegalArgumentException("Argument context cannot be null.");

    URLChooser imageChooser = getImageURLChooser(context);
    int ok = imageChooser.showOpenDialog(Ide.getMainWindow(), HtmlArb.getString(HtmlArb.SELECT_IMAGE_TITLE));

    if( (ok == 0) && (imageChooser.getSelectedURLs().length > 0) )
    {
      URL url = imageChooser.getSelectedURL();

      return addImageToProject(url, context);
    }
    else
    {
      return null;
    }
  }

  public static Object[] getImageURL( Context context ) throws IOException
  {
    return getImageURL(context, true);
  }


  /**
   * Returns a two-element array of link text and image URL, or null for a null context or an empty
   * dialog result. For an image under the HTML root the text is relative, but htmlRelativization
   * false uses JspUtils whatever the combo says. Outside the root the text is the absolute URL
   * string. Example: with root /app/web, document /app/web/pages/a.html, image /app/web/img/x.png
   * and combo index 0, the text is computed relative to /app/web/pages.
   */
  public static Object[] getImageURL( Context context,
                                      boolean htmlRelativization ) throws IOException
  {
    if (context == null)
    {
      return null;
    }

    HtmlWizardConfiguration cfg =
      HtmlWizardManager.getInstance().getHtmlWizardConfiguration(context);
    URL url = showImageDialog(context);
    URL htmlRoot = cfg.getRootPath(context);
    URL currentURL = URLFileSystem.getParent(context.getNode().getURL());

    if (url != null)
    {
      // Tested against the URL returned by addImageToProject, so an image kept outside the root
      // gets an absolute link.
      boolean approvedMove = URLFileSystem.isBaseURLFor(htmlRoot, url);
      if (box.getSelectedIndex() == 0)
      {
        Object[] obj = {approvedMove ?
                        (htmlRelativization ? HtmlUtils.getRelativeString(context, currentURL, url) : JspUtils.getRelativeString(context, url)) :
                        url.toString(),
                        url};
        return obj;
      }
      else
      {
        Object[] obj = {approvedMove ? (htmlRelativization ? HtmlUtils.getRelativeString(context, htmlRoot, url) : JspUtils.getRelativeString(context, url)) : url.toString(), url};
        return obj;
      }
    }
    else
    {
      return null;
    }
  }

  @SuppressWarnings("serial")
  public static URLChooser getImageURLChooser(Context context)
  {
    HtmlWizardConfiguration cfg =
      HtmlWizardManager.getInstance().getHtmlWizardConfiguration(context);
    URLChooser imageChooser = DialogUtil.newURLChooser(context);
    imageChooser.setSelectionScope(0);
    imageChooser.setSelectionMode(0);
    imageChooser.setURLFilter(cfg.getImageFilter());

    ImagePanel imagePanel = new ImagePanel();
    // The preview panel sits in column 6 of the chooser's grid. It stretches vertically and has
    // 100 pixels of extra width padding.
    imageChooser.add(imagePanel, new GridBagConstraints(6, 1, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0,5,0,0), 100, 0));

    // The label and the shared combo box go in row 10, at column 1 and columns 2 to 4.
    imageChooser.add(new JLabel(HtmlArb.getString(HtmlArb.RELATIVE_LABEL)), new GridBagConstraints(1, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,5,0,0), 0, 0));
    imageChooser.add(box, new GridBagConstraints(2, 10, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,5,0,0), 0, 0));

    // The listener refreshes the preview on each selection change. The text field created here is
    // never added to the chooser.
    imageChooser.addURLChooserListener(new ImageListener(imageChooser,
                                                      imagePanel,
                                                      new JTextField(),
                                                      context));

    return imageChooser;
  }

  public static URL addImageToProject(URL imageURL,
                                      Context context)
  {
    return HtmlUtils.addURLToProject(imageURL,
                                     context,
                                     HtmlArb.getString(HtmlArb.SAVE_UNDER_DOC_ROOT),
                                     HtmlArb.getString(HtmlArb.IMAGE_LOCATION_ERROR),
                                     HtmlArb.getString(HtmlArb.SAVE_IMAGE_TITLE));
  }

  /**
   * Resolves the ImageNode class once, caching it in imageNodeClass, then copies each child the
   * project reports for that class into a new list. If the class is absent, loadClass raises
   * NoClassDefFoundError.
   */
  public static List getImagesInProject(Project project)
  {
    ArrayList list = new ArrayList();
    Class nodeClass = imageNodeClass == null ?
      (imageNodeClass = loadClass("oracle.ide.model.ImageNode")) :
      imageNodeClass;
    Iterator iter = project.findChildren(nodeClass);

    while (iter.hasNext())
    {
      list.add(iter.next());
    }
    return list;
  }

  /**
   * Sets width and height to the image's natural pixel size inside one transaction named for the
   * action. An empty src, or a size that reads as -1, leaves the attributes untouched unless
   * removeAttributesIfCannotLoad asks to strip them. If the commit throws XmlCommitException, or
   * anything else escapes, success stays false and finally rolls the transaction back.
   */
  public static void resetImageSize(Element imgNode, String imgSrcAttributeName, boolean removeAttributesIfCannotLoad, XmlContext xmlContext)
  {

    XmlModel model = xmlContext.getModel();
    boolean success = false;
    model.startTransaction(HtmlArb.getString(HtmlArb.SET_IMAGE_TO_ORIGINAL_SIZE));

    try
    {
      // First try and access the image and, if one can't be read, then
      // remove the image width and height attributes
      boolean sizeAccessible = false;
      String src = imgNode.getAttributeNS(null, imgSrcAttributeName);
      if (src.length() != 0)
      {
        // Resolved through the XML context, so a relative src such as img/x.png is found next to
        // the document.
        URL srcURL = xmlContext.getURLForRelativePath(src);
        Image image = Toolkit.getDefaultToolkit().createImage(srcURL);
        // ImageIcon waits for the image to load, and a failed load reports -1 for both dimensions.
        ImageIcon imageIcon = new ImageIcon(image);
        int height = imageIcon.getIconHeight();
        int width = imageIcon.getIconWidth();
        if(height !=-1 && width != -1)
        {
          imgNode.setAttributeNS(null,HEIGHT_ATTRIBUTE_NAME, Integer.toString(height));
          imgNode.setAttributeNS(null,WIDTH_ATTRIBUTE_NAME, Integer.toString(width));
          sizeAccessible = true;
        }
      }

      if(removeAttributesIfCannotLoad &&  !sizeAccessible)
      {
        imgNode.removeAttributeNS(null,WIDTH_ATTRIBUTE_NAME);
        imgNode.removeAttributeNS(null,HEIGHT_ATTRIBUTE_NAME);
      }

      model.commitTransaction(false);
      success = true;
    }
    catch(XmlCommitException ex)
    {
      // Do nothing
    }
    finally
    {
      if( !success )
      {
        model.rollbackTransaction();
      }
    }
  }

  @SuppressWarnings("serial")
  private static final class ImageListener extends URLChooserAdapter
  {
    ImageListener(URLChooser imageChooser, ImagePanel imagePanel, JTextField urlTextField, Context context)
    {
      m_ImageChooser = imageChooser;
      m_ImagePanel = imagePanel;
      m_URLTextField = urlTextField;
      m_Context = context;
    }

    public void listSelectionChanged(URLChooserEvent event)
    {
      showImage();
    }

    /**
     * Acts only when something is selected, so an emptied selection leaves the last preview
     * showing. A file without a known image extension clears the preview instead of trying to
     * render it.
     */
    private void showImage()
    {
      URL[] selectedURLs;

      selectedURLs = m_ImageChooser.getSelectedURLs();

      if( selectedURLs.length > 0 )
      {
        URL imageURL = m_ImageChooser.getSelectedURL();

        // Do a sanity check on whether the URL is an image file or not
        if (URLFileSystem.hasSuffix(imageURL, GraphicsUtils.getImageExtensions()))
        {
          m_ImagePanel.setIcon(imageURL);
          m_URLTextField.setText(HtmlUtils.getRelativeString(m_Context,
                                                             imageURL));
        }
        else
        {
          // Not an image: clear the preview
          try
          {
            m_ImagePanel.clear();
            m_URLTextField.setText("");
          }
          catch(Exception ex)
          {
            ex.printStackTrace();
          }
        }
      }
    }

    private final URLChooser m_ImageChooser;
    private final ImagePanel m_ImagePanel;
    private final JTextField m_URLTextField;
    private final Context    m_Context;
  }

  /**
   * Draws the image at the top-left of a transparent 32x32 ARGB canvas, so larger images are
   * clipped and smaller ones padded. The hotspot is in that canvas's coordinates. A null from
   * createImageIcon is not handled before getImage.
   */
  public static Cursor createCustomCursor(URL imageUrl, Point hotspot,
                                        String cursorName)
  {
    BufferedImage bImage =
      new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
    Image image = ImageUtils.createImageIcon(imageUrl).getImage();
    Graphics2D g = bImage.createGraphics();
    g.drawImage(image, 0, 0, null);
    Cursor cursor = Toolkit.getDefaultToolkit().createCustomCursor(bImage,
                                                                   hotspot,
                                                                   cursorName);
    g.dispose();
    return cursor;
  }

  /**
   * Reads the whole URL into memory in 1 KB chunks and builds the icon from the bytes. Returns
   * null when the stream can't be opened, a read fails, or no bytes arrive.
   */
  public static ImageIcon createImageIcon(URL url)
  {
    BufferedInputStream in = null;

    try
    {
      in = new BufferedInputStream(url.openStream());
    }
    catch(Exception e)
    {
      return null;
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream(1024);

    byte[] buffer = new byte[1024];
    int read;

    try
    {
      // read returns -1 at end of stream, which ends the loop.
      while ((read = in.read(buffer)) > 0)
      {
        out.write(buffer, 0, read);
      }

      in.close();
      out.flush();
    }
    catch (IOException ioe)
    {
      try
      {
        in.close();
      }
      catch (IOException closeEx)
      {
        // Ignore
      }
      return null;
    }

    buffer = out.toByteArray();

    if (buffer.length == 0)
    {
      return null;
    }

    return new ImageIcon(buffer);
  }

  private ImageUtils() {}

  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so callers need no checked
   * exception handling.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  /**
   * Filled by getImagesInProject on first use and reused afterwards.
   */
  private static Class imageNodeClass;
}
