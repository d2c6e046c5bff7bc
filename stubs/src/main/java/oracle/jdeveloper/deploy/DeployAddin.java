// Stand-in for the IDE's deployment framework: a deployment extension started the first time deployment is used.
package oracle.jdeveloper.deploy;

public interface DeployAddin
{
  void startup();
}
