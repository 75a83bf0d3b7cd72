/*
 * Gives each position-related EWDPropriete constant a small number from 1 to 12, indexed by the
 * constant's ordinal, with 0 for every other property. Each entry sits in its own try, so a
 * constant absent from the EWDPropriete loaded at run time raises NoSuchFieldError for that entry
 * only and leaves it 0 while the rest are still filled.
 */
package geo.tracking;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class PropertyIndexMap {
	/**
	 * Sized from values() so every ordinal is a valid index; unlisted properties keep the default
	 * 0.
	 */
	public static final int[] propertyIndices = new int[EWDPropriete.values().length];
    static {
        try { propertyIndices[EWDPropriete.PROP_LATITUDE.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_LONGITUDE.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_DIRECTION.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_PRECISION.ordinal()] = 4; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_VITESSE.ordinal()] = 5; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_DATEMESURE.ordinal()] = 6; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_ALTITUDEVALIDE.ordinal()] = 7; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_DIRECTIONVALIDE.ordinal()] = 8; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_PRECISIONVALIDE.ordinal()] = 9; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_VITESSEVALIDE.ordinal()] = 10; } catch (NoSuchFieldError e) {}
        try { propertyIndices[EWDPropriete.PROP_POSITIONVALIDE.ordinal()] = 11; } catch (NoSuchFieldError e) {}
	    try { propertyIndices[EWDPropriete.PROP_ALTITUDE.ordinal()] = 12; } catch (NoSuchFieldError e) {}
    }
}
