package oracle.adf.share.config;

import oracle.adf.share.ADFConfig;

/**
 * FallbackConfigImpl
 * ------------------
 * The ADFConfig used when the application has no adf-config.xml:
 * it holds no configuration, so every component uses its defaults.
 */
public class FallbackConfigImpl implements ADFConfig
{
  public FallbackConfigImpl()
  {
  }
}
