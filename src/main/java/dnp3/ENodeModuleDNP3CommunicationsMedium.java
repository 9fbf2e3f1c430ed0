package dnp3;

public enum ENodeModuleDNP3CommunicationsMedium{

	Serial,
	TCP,
	UDP;

	/**
	 * This method returns a binary map for the communication medium in DNP3. Throws error for undefined map.
	 * @return 1 | 2 | 3
	 */
	public int getBinaryMap(){

		switch(this){

		case Serial: return 1;
		case TCP: return 2;
		case UDP: return 3;
		default: throw new RuntimeException("Binary map must be defined " + this);
		}
	}

}
