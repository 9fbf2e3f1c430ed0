package velviTia;

import dnp3.ENodeModuleDNP3;

/**
 * DNP3 module implementation
 */
public class ENodeModule extends ENodeModuleDNP3 {
}
