// Stand-in for the XML toolkit's command-line metadata file generator: reads a schema and writes the metadata file of one of its grammars with the generator a subclass gives.
package oracle.bali.xml.metadata.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Objects;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;

public class StandaloneMetadataFileGenerator
{
  protected MetadataFileGenerator createGenerator()
  {
    return new MetadataFileGenerator();
  }

  /**
   * Writes outputFile: the metadata of the grammar of namespace in the schema at schemaURL, from
   * its element root (all its global elements when root is null).
   */
  public void run(String schemaURL, String outputFile, String namespace, String root)
  {
    try
    {
      write(schemaURL, outputFile, namespace, root);
    }
    catch (IOException e)
    {
      throw new java.io.UncheckedIOException(e);
    }
    catch (GrammarException e)
    {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }

  private void write(String schemaURL, String outputFile, String namespace, String root)
    throws IOException, GrammarException
  {
    Grammar grammar = null;
    for (Iterator i = new SchemaGrammarProvider().addSchema(new URL(schemaURL)).iterator(); i.hasNext();)
    {
      Grammar g = (Grammar) i.next();
      if (Objects.equals(g.getTargetNamespace(), namespace))
        grammar = g;
    }
    if (grammar == null)
      throw new GrammarException("no grammar of namespace " + namespace + " in " + schemaURL);
    ElementDef rootDef = null;
    if (root != null && (rootDef = grammar.getElementDefByName(root)) == null)
      throw new GrammarException("no element " + root + " in " + schemaURL);
    File out = new File(outputFile);
    if (out.getAbsoluteFile().getParentFile() != null)
      out.getAbsoluteFile().getParentFile().mkdirs();
    Files.write(out.toPath(), createGenerator().generate(grammar, rootDef).getBytes(StandardCharsets.UTF_8));
  }
}
