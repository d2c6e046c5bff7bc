package oracle.adfdtinternal.model.adapter.url;

/**
 * The URL data-control adapter: the data formats a URL source can deliver.
 */
public class URLAdapter
{
  public static final DataFormatEnum CSV_TYPE = new DataFormatEnum("CSV");
  public static final DataFormatEnum XML_TYPE = new DataFormatEnum("XML");

  /**
   * A data format of a URL source.
   */
  public static final class DataFormatEnum
  {
    private final String _name;

    private DataFormatEnum(String name)
    {
      _name = name;
    }

    public String toString()
    {
      return _name;
    }
  }
}
