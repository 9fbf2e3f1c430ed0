/*
 * Lists the frozen analog input variations that can be chosen when reading and maps each one to a
 * fixed integer code through getBinaryMap.
 */
package dnp3;

/**
 * Permit to chose the event and variation type when reading Frozen Analog input
 * Input
 * <ul>
 * <li><code>FROZENANALOGINPUT_32BIT_WITHOUTTIME</code>
 * <li><code>FROZENANALOGINPUT_16BIT_WITHOUTTIME</code>
 * <li><code>FROZENANALOGINPUT_32BIT_WITHTIME</code>
 * <li><code>FROZENANALOGINPUT_16BIT_WITHTIME</code>
 * <li><code>FROZENANALOGINPUT_SINGLEPREC_WITHOUTTIME</code>
 * <li><code>FROZENANALOGINPUT_SINGLEPREC_WITHTIME</code>
 * </ul>
 */
public enum ENodeModuleDNP3EventVariationFrozenAInput {
    FROZENANALOGINPUT_32BIT_WITHOUTTIME,
    FROZENANALOGINPUT_16BIT_WITHOUTTIME,
    FROZENANALOGINPUT_32BIT_WITHTIME,
    FROZENANALOGINPUT_16BIT_WITHTIME,
    FROZENANALOGINPUT_SINGLEPREC_WITHOUTTIME,
    FROZENANALOGINPUT_SINGLEPREC_WITHTIME;
    
	/**
	 * Each constant gets a distinct code: the first five in declaration order return 0x01 through
	 * 0x05, and the single-precision with-time constant returns 0x07.
	 */
	public int getBinaryMap() {
		switch(this) {
			case FROZENANALOGINPUT_32BIT_WITHOUTTIME:
				return 0x01;

			case FROZENANALOGINPUT_16BIT_WITHOUTTIME:
				return 0x02;

			case FROZENANALOGINPUT_32BIT_WITHTIME:
				return 0x03;

			case FROZENANALOGINPUT_16BIT_WITHTIME:
				return 0x04;

			case FROZENANALOGINPUT_SINGLEPREC_WITHOUTTIME:
				return 0x05;

			case FROZENANALOGINPUT_SINGLEPREC_WITHTIME:
				return 0x07;

			// This branch is reached only if a constant is added without its own case, and it
			// throws a RuntimeException naming that constant.
			default:
				throw new RuntimeException("Binary map must be defined " + this);
		}
		
	}
}
