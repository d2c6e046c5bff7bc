package oracle.jdevimpl.sqlj.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import oracle.javatools.data.HashStructure;

import org.junit.jupiter.api.Test;

/**
 * The SQLJ translator settings built from a project's SQLJ configuration.
 */
class SqljConfigurationTest
{
  /** The additional parameters reach the translator also when no context is mapped to a connection. */
  @Test
  void additionalParametersApplyWithoutContextMappings()
  {
    HashStructure properties = HashStructure.newInstance();
    SqljConfiguration config = SqljConfiguration.getInstance(() -> properties);
    config.setAdditionalParameters("foo=bar cache=0");
    assertEquals("bar", config.toProperties().getProperty("foo"));
    assertEquals("0", config.toProperties().getProperty("cache"));
  }
}
