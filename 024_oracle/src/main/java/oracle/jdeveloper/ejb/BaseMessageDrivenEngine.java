/*
 * Message-driven bean engine with no behavior of its own; both constructors only forward to the
 * base engine with the fixed last argument 4.
 */
package oracle.jdeveloper.ejb;

class BaseMessageDrivenEngine extends BaseEjbEngine implements MessageDrivenEngine
{
  BaseMessageDrivenEngine(BaseEjbModuleEngine ejbModuleEngine, String ejbId, String ejbName)
  {
    super(ejbModuleEngine, ejbId, ejbName, 4);
  }

  BaseMessageDrivenEngine(BaseEjbModuleEngine ejbModuleEngine, String ejbClassName)
  {
    super(ejbModuleEngine, ejbClassName, 4);
  }
}
