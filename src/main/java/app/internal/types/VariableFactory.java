/*
 * Maps numeric type ids and class names to new runtime value objects. createVariable builds plain
 * instances. createInternalVariable and createVariableFrom build Var subclasses whose
 * isVariableInterne returns true, either with no value or copied from a source, and the of*
 * helpers wrap Java values the same way. Lookups by class name go through instantiate, which
 * prefers an ObjectFactory that getFactory finds and caches in a shared static map, and falls back
 * to reflection otherwise. Class names, the factory field name and log texts are read by index
 * from the messages array, which is filled when the class initializes.
 */
package app.internal.types;

import app.runtime.core.util.ValueParser;
import app.internal.logging.Logger;
import app.core.runtime.util.text.message.MessageFormat;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier1;
import fr.pcsoft.wdjava.core.types.WDEntier2;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDRectangle;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDUUID;
import fr.pcsoft.wdjava.core.types.WDUUID256;
import common.lang.text.builder.StringDecoder;
import base.kernel.app.context.access.locator.ServiceLocator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

public class VariableFactory {

  /**
   * Each entry is built at class initialization by passing its literal through toXorChars and then
   * decode. Callers pick entries by fixed index, for example 7 as the class name for type id 70
   * and 3 as the field name getFactory reads, so reordering the entries changes behaviour.
   */
  public static final String[] messages = {decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")), decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars("")),
      decode(toXorChars(""))};
  /**
   * Shared cache from a class to its factory, which stays null until the first getFactory call
   * creates it.
   */
  public static HashMap<Class<? extends WDObjet>, ObjectFactory<WDObjet>> factories = null;

  /**
   * Returns a new non-internal value for the id, and ids that share a case, such as 17 and 19, get
   * the same type. An id with no case, for example 0, reaches the default branch and never yields
   * a value.
   */
  public static WDObjet createVariable(int typeId, int sensAllocation) {
    switch (typeId) {
      // Ids 70, 138, 20 and 31 build their class by name through instantiateByName, so the result
      // is null when that lookup fails.
      case 70:
        return instantiateByName(messages[7]);

      case 17:
      case 19:
        return new WDChaineA();

      case 16:
      case 81:
        return new WDChaineU();

      case 4:
      case 8:
        return new WDEntier4();

      case 2:
      case 6:
        return new WDEntier1();

      case 3:
      case 7:
        return new WDEntier2();

      case 138:
        return instantiateByName(messages[4]);

      case 20:
        return instantiateByName(messages[5]);

      case 1:
        return new WDBooleen();

      case 5:
      case 9:
      case 14:
        return new WDEntier8();

      case 12:
        return new WDReel();

      case 10:
        return new WDMonetaire();

      case 28:
      case 30:
        return new WDBuffer();

      case 36:
      case 37:
      // If the constructor throws, the error goes to WDErreurManager instead of being returned,
      // and throw null then raises a NullPointerException if signalerErreur returns.
      case 111: {
        String message;
        try {
          return new WDInstanceDynamique();
        } catch (Exception e) {
          message = MessageFormat.format(messages[6], new String[0]);
        }
        WDErreurManager.signalerErreur(message);
        throw null;
      }

      case 31:
        return instantiateByName(messages[9]);

      case 154:
        return new WDUUID();

      case 155:
        return new WDUUID256();

      case 151:
        return new WDRectangle(0, 0, 0, 0);

      case 150:
        return new WDPoint(0, 0);

      case 13:
        return new WDNumerique();

      case 61:
        return new WDProcedure();

      case 24:
        return new WDDate();

      case 25:
        return new WDHeure();

      case 26:
        return new WDDateHeure();

      case 27:
        return new WDDuree();

      default:
        WDErreurManager.signalerErreur(MessageFormat.format(messages[8], ValueParser.typeName(typeId)));
        throw null;
    }
  }

  /**
   * Uses the same id mapping as createVariable but returns internal Var subclasses built with no
   * source value. Ids without a case here, such as 27, 70 or 36, log messages[2] and return null,
   * so callers must check the result.
   */
  public static final WDObjet createInternalVariable(int typeId) {
    switch (typeId) {
      case 16:
      case 81:
        return new VarChaineU();

      case 17:
      case 19:
        return new VarChaineAAlt();

      case 28:
      case 30:
        return new VarBufferEmpty();

      case 61:
        return new VarProcedure();

      case 150:
        return new VarPoint();

      case 151:
        return new VarRectangle();

      case 154:
        return new VarUuid();

      case 155:
        return new VarUuid256();

      case 1:
        return new VarBooleen();

      case 2:
      case 6:
        return new VarEntier1();

      case 3:
      case 7:
        return new VarEntier2();

      case 4:
      case 8:
        return new VarEntier4();

      case 5:
      case 9:
      case 14:
        return new VarEntier8();

      case 10:
        return new VarMonetaire();

      case 12:
        return new VarReel();

      case 13:
        return new VarNumerique();

      case 24:
        return new VarDateVar();

      case 25:
        return new VarHeure();

      case 26:
        return new VarDateHeure();
    }

    Logger.error(messages[2]);
    return null;
  }

  /**
   * Builds an internal variable whose value comes from the source, through the parent's copy
   * constructor or, for ids 10 and 13, through setValeur. Ids outside this list, such as 150 or
   * 154, log messages[2] and return null.
   */
  public static final WDObjet createVariableFrom(int typeId, WDObjet source) {
    switch (typeId) {
      case 17:
      case 19:
        return new VarChaineACopy(source);

      case 16:
      case 81:
        return new VarChaineUCopy(source);

      case 4:
      case 8:
        return new VarEntier4Copy(source);

      case 2:
      case 6:
        return new VarEntier1Copy(source);

      case 3:
      case 7:
        return new VarEntier2Copy(source);

      case 1:
        return new VarBooleenCopy(source);

      case 5:
      case 9:
      case 14:
        return new VarEntier8Copy(source);

      case 12:
        return new VarReelCopy(source);

      case 10:
        return new VarMonetaireCopy(source);

      case 28:
      case 30:
        return new VarBufferCopy(source);

      case 61:
        return new VarProcedureCopy(source);

      case 13:
        return new VarNumeriqueCopy(source);

      case 24:
        return new VarDate(source);

      case 25:
        return new VarHeureCopy(source);

      case 26:
        return new VarDateHeureCopy(source);

      case 27:
        return new VarDureeCopy(source);
    }

    Logger.error(messages[2]);
    return null;
  }

  /**
   * Delegates to createVariable with sensAllocation fixed at 2, so it follows the same id rules
   * and error path.
   */
  public static WDObjet createVariableWithAllocator(int i, IWDAllocateur iwdallocateur) {
    return createVariable(i, 2);
  }

  /**
   * Prefers the class's registered ObjectFactory. Without one, it calls the no-argument
   * constructor by reflection, and any failure is logged with messages[1] plus the class name and
   * gives null.
   */
  public static WDObjet instantiate(Class<? extends WDObjet> type) {
    ObjectFactory<WDObjet> factory = getFactory(type);
    Logger.checkNotNull(factory, messages[12]);

    if (factory == null) {
      try {
        return type.newInstance();
      } catch (Exception ex) {
        Logger.error(messages[1] + type.getName(), ex);
        return null;
      }
    }
    return factory.create();
  }

  /**
   * Resolves the class with Class.forName. An unknown name, or any exception on the way through
   * instantiate, is logged with messages[1] plus the name and gives null.
   */
  public static final WDObjet instantiateByName(String name) {
    try {
      return instantiate((Class) Class.forName(name));
    } catch (Exception ex) {
      Logger.error(messages[1] + name, ex);
      return null;
    }
  }

  /**
   * Uses the registered factory's createById when a factory exists, and otherwise a public
   * constructor taking a Long, with id boxed to fit. A factory that is not an IdObjectFactory
   * fails the cast, and like a missing class or constructor this ends in a logged error and null.
   */
  public static WDObjet instantiateWithId(String name, long id) {
    try {
      ObjectFactory<WDObjet> factory = getFactory((Class<? extends WDObjet>) Class.forName(name));
      Logger.checkNotNull(factory, messages[0]);

      if (factory == null) {
        Constructor<?> constructor = Class.forName(name) // create object using constructor with 'Long' param
            .getConstructor(new Class[] { Long.class });
        return (WDObjet) constructor.newInstance(
            new Object[] { id });
      } else {
        return ((IdObjectFactory) factory).createById(id);
      }
    } catch (Exception ex) {
      Logger.error(messages[1] + name, ex);
      return null;
    }
  }

  /**
   * ofBooleen, ofBuffer, ofEntier8, ofReel, ofEntier4 and ofChaine each wrap a Java value in a Var
   * subclass whose isVariableInterne returns true.
   */
  public static final WDBooleen ofBooleen(boolean b) {
    return new VarBooleenFromBool(b);
  }

  public static final WDBuffer ofBuffer(byte[] c) {
    return new VarBuffer(c);
  }

  public static final WDEntier8 ofEntier8(long v) {
    return new VarEntier8FromLong(v);
  }

  public static final WDReel ofReel(double v) {
    return new VarReelFromDouble(v);
  }

  /**
   * On a cache miss, reads the public static field named messages[3] from the class, which
   * getField also finds when it is declared on a supertype. A null field value is cached too, so
   * it is read again on each call. A missing field or any other reflective failure returns null
   * and caches nothing.
   */
  public static ObjectFactory<WDObjet> getFactory(Class<? extends WDObjet> type) {
    if (factories == null) {
      factories = new HashMap<>();
    }

    try {
      ObjectFactory<WDObjet> factory = factories.get(type);

      if (factory == null) {
        Field field = type.getField(messages[3]);
        factory = (ObjectFactory<WDObjet>) field.get(null);
        factories.put(type, factory);
      }

      return factory;
    } catch (Exception ex) {
      // ignore
    }

    return null;
  }

  /**
   * The string kind follows the current context: VarChaineA when isAnsi is true, and
   * VarChaineUFromString otherwise.
   */
  public static final WDChaine ofChaine(String s) {
    if (ServiceLocator.getContexte().isAnsi()) {
      return new VarChaineA(s);
    } else {
      return new VarChaineUFromString(s);
    }
  }

  public static final WDEntier4 ofEntier4(int v) {
    return new VarEntier4FromInt(v);
  }

  /**
   * For a single-character input that char is XORed with 16, and longer inputs come back as their
   * plain char array.
   */
  public static char[] toXorChars(final String s) {
    char[] chars = s.toCharArray();

    if (chars.length < 2) {
      chars[0] ^= 16;
    }

    return chars;
  }

  /**
   * Rewrites the array in place, XORing each char with a key chosen by its position modulo 5. For
   * example, index 7 gives 7 % 5 = 2 and so key 10, while index 5 gives 0 and so key 52. The
   * result then goes to StringDecoder.decode.
   */
  public static String decode(final char[] chars) {
    char c;
    for (int i = 0, l = chars.length; i < l; i++) {
      c = chars[i];

      switch (i % 5) {
        case 0:
          c ^= 52;
          break;
        case 1:
          c ^= 25;
          break;
        case 2:
          c ^= 10;
          break;
        case 3:
          c ^= 93;
          break;
        default:
          c ^= 16;
      }

      chars[i] = c;
    }

    return StringDecoder.decode(chars);
  }
}
