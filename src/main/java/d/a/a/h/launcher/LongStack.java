/*
 * Keeps longs in elements from start to end inclusive. push writes just above end, and when end
 * reaches the last slot it first calls resize(0) to compact the values and grow by half.
 */
package d.a.a.h.launcher;

import java.util.Arrays;

import common.lang.text.builder.StringDecoder;

public class LongStack implements Cloneable {

	public long[] elements;

	public int start, end;

	public long fill;

	public LongStack(int capacity) {
		start = 0;
		end = -1;
		elements = new long[Math.max(4, capacity)];
		fill = 0;
	}

	public void push(long e) {
		try {
			// With four slots full (start 0, end 3), resize(0) makes six slots and the new value
			// lands at index 4.
			if (end == elements.length - 1) {
				resize(0);
			}
		} catch (ArrayIndexOutOfBoundsException _ex) {
			throw _ex;
		}

		elements[++end] = e;
	}

	public final void resize(int _newCapacity) {
		int newLength;
		if (_newCapacity == 0) {
			int size = this.size();
			newLength = size + size / 2;
		} else {
			newLength = _newCapacity;
		}

		if (newLength > elements.length) {
			long[] _newElements = new long[newLength];
			System.arraycopy(elements, start, _newElements, 0, this.size());
			elements = _newElements;
		} else {
			// When no growth is needed, the live values shift down to index 0 in the same array;
			// arraycopy copes with the overlap.
			System.arraycopy(elements, start, elements, 0, this.size());
		}

		try {
			end = end - start;
			start = 0;
			if (fill != 0) {
				Arrays.fill(elements, end + 1, elements.length, fill);
			}
		} catch (ArrayIndexOutOfBoundsException _ex) {
			throw _ex;
		}
	}

	public int size() {
		return end - start + 1;
	}

	// decodes a constant string
	static {
		char _xorCharactere[] = "".toCharArray();
		int _length = _xorCharactere.length;

		if (_length < 2) {
			_xorCharactere[0] = (char) (_xorCharactere[0] ^ 0x3f);
		}

		// Each char is XORed with a key picked by its position mod 5, e.g. position 7 uses the key
		// for case 2.
		for (int indXor = 0; _length > indXor; indXor++) {
			int key;
			switch (indXor % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 124;
				break;
			case 2:
				key = 43;
				break;
			case 3:
				key = 88;
				break;
			default:
				key = 63;
				break;
			}
			_xorCharactere[indXor] = (char) (_xorCharactere[indXor] ^ key);
		}

		StringDecoder.decode(_xorCharactere);
	}
}
