package dnp3;

/**
 * Enumeração que indica as variações estáticas de entrada analógica congelada no DNP3.
 */
public enum ENodeModuleDNP3StaticVariationFrozenAInput {
    FROZEN_ANALOGINPUT_32BIT_WITHFLAG,		//32 bit frozen value with flag
    FROZEN_ANALOGINPUT_16BIT_WITHFLAG,		//16 bit frozen value with flag
    FROZEN_ANALOGINPUT_32BIT_WITHTIMEOFFREEZE,		//32 bit frozen value with time-of-freeze
    FROZEN_ANALOGINPUT_16BIT_WITHTIMEOFFREEZE,		//16 bit frozen value with time-of-freeze
    FROZEN_ANALOGINPUT_32BIT_WITHOUTFLAG,			//32 bit frozen value without flag	
    FROZEN_ANALOGINPUT_16BIT_WITHOUTFLAG,			//16 bit frozen value without flag
    FROZEN_ANALOGINPUT_SINGLEPRECFLOAT_WITHFLAG;           //Single-precision floating-point frozen value with flag   
	
    public int getBinaryMap() {
        switch (this) {
            case FROZEN_ANALOGINPUT_32BIT_WITHFLAG			:   return 0x01;
            case FROZEN_ANALOGINPUT_16BIT_WITHFLAG			    :   return 0x02;
            case FROZEN_ANALOGINPUT_32BIT_WITHTIMEOFFREEZE          :   return 0x03;
            case FROZEN_ANALOGINPUT_16BIT_WITHTIMEOFFREEZE          : return 0x04;
            case FROZEN_ANALOGINPUT_32BIT_WITHOUTFLAG               : return 0x05;
            case FROZEN_ANALOGINPUT_16BIT_WITHOUTFLAG               :  return 0x06;
            case FROZEN_ANALOGINPUT_SINGLEPRECFLOAT_WITHFLAG        : return 0x07;
            default                                     :       throw new RuntimeException("Binary map must be defined "+ this);
        }
    }
}
