/*
 * Supplies the bytes, text and URL of a resource named by a path inside a document. An ordinary
 * path is resolved once to a URL and then read through getResourceStream. It is taken as absolute
 * when it starts with file:, http: or jar:, and otherwise resolved against the document's base URL
 * or through the document's own resolver. A path starting with DEFAULT_BACKGROUND_IMAGE instead
 * names a generated image: the text after its first dot is drawn into a picture, cached in a
 * static map and returned as JPEG bytes. UrlResourceProducer reuses getResourceStream for its
 * reads.
 */
package oracle.jdevimpl.webapp.model.producer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webapp.IdeHelper;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;

public class DefaultResourceProducer implements ResourceProducer {


// ------------------ METHODS ------------------

	//Construction
	public DefaultResourceProducer(final ODocument odocument, final String resourcePath) {
		document = odocument;
		this.resourcePath = resourcePath;
		// Decided once here. A custom path never gets a URL, so getResourceURL returns null and
		// reads go to the image generator.
		customResource = resourcePath != null && resourcePath.startsWith(DEFAULT_BACKGROUND_IMAGE);
	}

	public byte[] getResourceByteArray() {
		ByteArrayOutputStream bos = null;
		if (customResource)
			bos = getCustomResourceStream(resourcePath);
		else
			bos = getResourceStream(getResourceURL());
		return bos != null ? bos.toByteArray() : null;
	}
	public String getResourceText() {
		ByteArrayOutputStream bos = null;
		if (customResource)
			bos = getCustomResourceStream(resourcePath);
		else
			bos = getResourceStream(getResourceURL());
		// Bytes are decoded with the platform default charset by ByteArrayOutputStream.toString.
		return bos != null ? bos.toString() : null;
	}
	public URL getResourceURL() {
		// Only the resolved URL is stored, so a null result is recomputed on each call.
		if (resourceURL != null)
			return resourceURL;
		else if (resourcePath == null)
			return null;
		else if (customResource)
			return null;
		else if (resourcePath.startsWith("file:") || resourcePath.startsWith("http:")
				|| resourcePath.startsWith("jar:"))
			return resourceURL = IdeHelper.newURL(resourcePath);
		else {
			if (document.getBaseURL() != null)
				return resourceURL = IdeHelper.newURL(document.getBaseURL(), resourcePath);
			else
				return resourceURL = document.resolveURL(resourcePath);
		}
	}
	public ResourceProducer getDerivedResourceProducer(final String resourcePath) {
		final URL baseURL = getResourceURL();
		if (baseURL != null) {
			final UrlResourceProducer baseProducer = new UrlResourceProducer(baseURL);
			return baseProducer.getDerivedResourceProducer(resourcePath);
		}
		// Reached for custom images and for paths that resolve to no URL, since there is then
		// nothing to resolve the derived path against.
		throw new IllegalStateException(
		"The resource coulnd not loaded. Getting relative resource from it can not happen.");
	}
	// Custom Resource
	public static ByteArrayOutputStream getCustomResourceStream(final String resource) {
		BufferedImage bufferedImage = _CustomImageCache.get(resource);
		// getCustomImage checks the cache again, so a miss here costs only one extra lookup.
		if (bufferedImage == null)
			bufferedImage = getCustomImage(resource);
		if (bufferedImage != null)
			try {
				final ByteArrayOutputStream bos = new ByteArrayOutputStream(_BUFFER_SIZE);
				// The image is cached but the JPEG bytes are not, so encoding runs on each call.
				// If encoding throws, the method returns null.
				javax.imageio.ImageIO.write(bufferedImage, "jpeg", bos);
				bos.close();
				return bos;
			}
			catch (IOException e) { }
		return null;
	}
	// Custom Resource
	public static BufferedImage getCustomImage(final String resource) {
		// custom image?
		BufferedImage bufferedImage = _CustomImageCache.get(resource);
		if (bufferedImage == null && resource.startsWith(DEFAULT_BACKGROUND_IMAGE)) {
			// Uses the first dot, so "oraJdevEmptyTagBackgroundImage.a.b" renders the text "a.b".
			// No dot, or nothing after it, yields null and caches nothing.
			int textIndex = resource.indexOf(".");
			if (textIndex != -1)
			{
				final String imageText = resource.substring(textIndex + 1);
				if (imageText.length() > 0)
				{
					//create a buffer image with the desired size
					final Font font = new Font("Arial", Font.BOLD, 12);
					// A 1x1 scratch image supplies a graphics context for measuring the text
					// before the real image size is known.
					final BufferedImage dummyImg = new BufferedImage(1,1,BufferedImage.TYPE_4BYTE_ABGR_PRE);
					final Graphics2D g2d = dummyImg.createGraphics();
					final FontRenderContext fc = g2d.getFontRenderContext();
					final TextLayout layout = new TextLayout(imageText, font, fc);
					final Rectangle2D bounds = layout.getBounds();
					// Rounds the ink width up and adds 2 pixels, so a width of 20.3 gives 23.
					final int width = (int)(Math.ceil(bounds.getWidth()) + 2.0);
					final FontMetrics fm = g2d.getFontMetrics();
					// The height comes from the font metrics of the scratch graphics' current
					// font.
					final int height = fm.getHeight();
					bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
					// get render context
					final Graphics2D g = (Graphics2D)bufferedImage.getGraphics();
					g.setBackground(Color.WHITE);
					g.setColor(Color.GRAY);
					g.clearRect(0,0,width,height);
					g.setFont(font);
					// draw the image
					layout.draw(g, -(float)Math.floor(bounds.getX()), (float)fm.getMaxAscent());
					g.dispose();
					bufferedImage.flush();
					// cache the image
					_CustomImageCache.put(resource, bufferedImage);
				}
			}
		}
		return bufferedImage;
	}
	public static void clearCustomImageCache() {
		_CustomImageCache.clear();
	}


// ------------------ IMPLEMENTATION ------------------

	private static void pipeBytes(final InputStream from, final OutputStream to, final byte[] tmp) throws IOException {
		int nRead;
		// read returns -1 only at end of stream, so a read of zero bytes just loops again.
		while ((nRead = from.read(tmp)) >= 0)
			to.write(tmp, 0, nRead);
	}
	// Helper
	static ByteArrayOutputStream getResourceStream(final URL url) {
		// A null or missing URL gives null instead of an exception. I/O and state errors during
		// reading are swallowed and also give null.
		if (url != null && URLFileSystem.exists(url))
			try {
				URLConnection urlc = url.openConnection();
				urlc.setDoInput(true);
				urlc.setDoOutput(false);
				InputStream is = urlc.getInputStream();
				ByteArrayOutputStream bos = new ByteArrayOutputStream(_BUFFER_SIZE);
				byte[] byteBuf = new byte[_BUFFER_SIZE];
				try {
					pipeBytes(is, bos, byteBuf);
				}
				finally {
					try {
						// The nested finally closes the output stream even when closing the input
						// throws.
						is.close();
					}
					finally {
						bos.close();
					}
				}
				return bos;
			}
			catch (IllegalStateException ise) { }
			catch (IOException ioe) { }
		return null;
	}


// ------------------ FIELDS ------------------

	private final ODocument document;
	private final boolean customResource;
	private URL resourceURL;

	protected final String resourcePath;
	// used to hold the images for the default background
	private static Map<String,BufferedImage> _CustomImageCache = new HashMap<String,BufferedImage>();


// ------------------ CONSTS ------------------

	private static final int _BUFFER_SIZE = 2048;
	public static String DEFAULT_BACKGROUND_IMAGE = "oraJdevEmptyTagBackgroundImage";
}
