/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

/**
 * What the host knows of the device and the application a module configures.
 */
public interface IENodeDesignerPlatformInformation {

    ENodeInformationADHApplication getENodeInformationADHApplication(IENodeModule module);

    ENodeDeviceSettings getENodeDeviceSettings(IENodeModule module);
}
