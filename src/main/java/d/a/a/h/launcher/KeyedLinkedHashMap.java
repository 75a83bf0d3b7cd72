package d.a.a.h.launcher;

import java.util.LinkedHashMap;

/**
 * Custom subclass of LinkedHashMap which transforms the key used to identify items of the LinkedHashMap.
 * 
 * @param <T>
 *            the type of the LinkedHashMap items.
 */
public class KeyedLinkedHashMap<T> extends LinkedHashMap<String, T> {
	/**
	 * The seed used to transform the key.
	 */
	public int seed = 0;

	/**
	 * Constructor.<br>
	 * 
	 * @param _seed
	 *            the seed used to transform the key.
	 */
	public KeyedLinkedHashMap(final int _seed) {
		super();
		seed = _seed;
	}

	@Override
	public T put(String _key, T _value) {
		return super.put(transformKey(_key), _value);
	}

	/**
	 * Transform a key with the seed.
	 * 
	 * @param _key
	 *            the key used to identify the item in the list
	 * @return the transformed key stored in the map
	 */
	public final String transformKey(final Object _key) {
		return StringUtils.encode(_key.toString(), seed, 0);
	}

	@Override
	public boolean containsKey(Object _key) {
		return super.containsKey(transformKey(_key));
	}

	@Override
	public T get(Object _key) {
		return super.get(transformKey(_key));
	}

	@Override
	public T remove(Object _key) {
		return super.remove(transformKey(_key));
	}

}
