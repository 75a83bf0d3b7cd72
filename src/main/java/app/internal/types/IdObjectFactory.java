/*
 * Factory that can also build an identified object from a numeric id, which instantiateWithId
 * calls through createById.
 */
package app.internal.types;

import app.internal.objects.IdentifiedObject;

public interface IdObjectFactory<T extends IdentifiedObject> extends ObjectFactory<T> {

  T createById(long id);

}
