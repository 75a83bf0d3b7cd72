package app.internal.objects;

import fr.pcsoft.wdjava.core.WDObjet;

/** An object that the runtime creates from its identifier (VariableFactory.instantiateWithId). */
public abstract class IdentifiedObject extends WDObjet {
}
