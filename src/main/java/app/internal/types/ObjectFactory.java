/*
 * Supplies new runtime objects. getFactory finds one in a static field of a class, and instantiate
 * calls create on it.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;

public interface ObjectFactory<T extends WDObjet> {

  T create();

}
