package oracle.jdevimpl.webapp.util;

/**
 * Told by an ImageLoader how loading its image goes (the status codes the loader passes on).
 */
public interface ImageLoaderListener
{
  public void imageLoadUpdate(int status);
}
