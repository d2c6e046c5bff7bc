// Stand-in for the IDE's XML library: the metadata evaluator of a model (its metadata provider, with the model's grammars).
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.metadata.CoreMetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;

public class XmlMetadataEvaluator
  extends CoreMetadataEvaluator
{
  private final AbstractModel _model;

  public XmlMetadataEvaluator(MetadataProvider provider, GrammarProvider gp, GrammarResolver resolver, AbstractModel model)
  {
    super(provider, gp, null);
    _model = model;
  }

  public AbstractModel getModel()
  {
    return _model;
  }
}
