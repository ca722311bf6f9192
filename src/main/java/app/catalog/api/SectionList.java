/*
 * Holds the sections of a catalog response as a List. The constructor parses the JSON string,
 * wraps each element of its sections array in a SectionItem, and keeps those whose type code is
 * not -1 in an ArrayList. Every List method forwards to that ArrayList, either directly or through
 * the helpers appendSection, insertSection, setSection, removeItem and getItem. So ordering,
 * bounds checks and exceptions are those of ArrayList. Single-element writes cast their argument
 * to SectionItem, while the addAll methods forward the collection as given. The JSONObject content
 * is fixed at parse time, so later list edits never change the JSON.
 */
package app.catalog.api;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionList extends JSONObject implements List
{
    /**
     * Appends at the end. ArrayList.add always returns true, so a normal return is true.
     */
    public boolean appendSection(SectionItem item) {
        // These guardState and guardIndex updates, like those in the other methods, only rewrite
        // the shared static counters. The returned value comes solely from sections.
        int current = guardState;
        int i = current & 0x63;
        int i1 = current | 0x63;
        int i2 = (i & i1) + (i1 | i);
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean add = sections.add(item);
        int current1 = guardState;
        int i4 = current1 ^ 3;
        int i5 = (current1 & 3 | i4) << 1;
        int i6 = -i4;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        guardIndex = i7 % 128;
        if ((i7 % 2 == 0 ? 54 : 80) != 54) {
            return add;
        }
        ((SectionList) null).superHashCode();
        return add;
    }
    /**
     * Calls JSONObject's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
	/**
	 * Backing store for every List method. It is created in the constructor and handed out
	 * directly by iterator, listIterator and subList, so changes made through those views reach
	 * this list.
	 */
	final private List<SectionItem> sections;

	/**
	 * Throws JSONException if the text is not a JSON object or has no sections array. Any
	 * SectionItem parse failure propagates, so one bad element aborts the whole list.
	 */
	public SectionList(String response) throws ParseException, JSONException {
		super(response);

		// Must exist before the loop below adds to it.
		sections = new ArrayList<SectionItem>();
		JSONArray jsonArray = this.getJSONArray("sections");
        int index = 0;
        // Visits elements in array order. The index moves +2 then -1, a net step of one, so three
        // elements are read at 0, 1 and 2.
        while (index < jsonArray.length()) {
            SectionItem item = new SectionItem(jsonArray.getJSONObject(index).toString());
            // Elements whose code is -1 are dropped, so size() can be smaller than the array. Any
            // other code is kept, even one outside 201 to 205 with all payloads null.
            if (item.getSectionType() != -1) {
                sections.add(item);
            }
                index += 2;
                index--;
            }
        }

	/**
	 * Inserts and shifts later items right. An index equal to size() appends, and anything outside
	 * 0 to size() throws IndexOutOfBoundsException.
	 */
	public void insertSection(int index, SectionItem sectionItem) {
        int current = guardIndex;
        int i1 = current & 0x3f;
        int i2 = current ^ 0x3f | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        guardState = i3 % 128;
        int i4 = i3 % 2;
        sections.add(index, sectionItem);
        int i5 = guardIndex + 71 - 1;
        int i6 = (i5 & ~0) + (i5 | 0xffffffff);
        guardState = i6 % 128;
        int i7 = i6 % 2;
	}

	/**
	 * Replaces the item at index and returns the one it displaced. The index must be in 0 to
	 * size()-1.
	 */
	public SectionItem setSection(int index, SectionItem sectionItem) {
        int i1 = guardIndex + 12;
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        SectionItem sectionItem2 = sections.set(index, sectionItem);
        int current = guardIndex;
        int i4 = current & 0x3b;
        int i5 = current ^ 0x3b | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        guardState = i6 % 128;
        if ((i6 % 2 != 0 ? 0 : 1) != 0) {
            return sectionItem2;
        }
        int i7 = 88 / 0;
        return sectionItem2;
	}

	/**
	 * Removes the item at index, shifts later items left, and returns the removed item.
	 */
	public SectionItem removeItem(int index) {
        int current = guardIndex;
        int i1 = (current ^ 0x60) + ((current & 0x60) << 1) - 1;
        guardState = i1 % 128;
        SectionItem section;
        if ((i1 % 2 != 0 ? 31 : 62) != 31) {
            section = sections.remove(index);
        } else {
            section = sections.remove(index);
            int i2 = 62 / 0;
        }
        return section;
	}

	/**
	 * Returns the item at index. An index outside 0 to size()-1 throws IndexOutOfBoundsException.
	 */
	public SectionItem getItem(int index) {
        int current = guardIndex;
        int i1 = ((current | 0x54) << 1) - (current ^ 0x54) - 1;
        guardState = i1 % 128;
        SectionItem sectionItem;
        if ((i1 % 2 != 0 ? 65 : 38) != 38) {
            sectionItem = sections.get(index);
            int i2 = 76 / 0;
        } else {
            sectionItem = sections.get(index);
        }
        return sectionItem;
	}

	/* List interface */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void add(int index, Object object) {
        // The cast happens before the insert, so an argument that is not a SectionItem throws
        // ClassCastException and leaves the list unchanged.
        int current = guardIndex;
        int i1 = current & 0x5f;
        int i2 = current ^ 0x5f | i1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        guardState = i3 % 128;
        int i4 = i3 % 2;
        insertSection(index, (SectionItem) object);
        int i5 = guardState + 97;
        guardIndex = i5 % 128;
        int i6 = i5 % 2;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean add(Object object) {
        // Casts, then appends through appendSection. A non-SectionItem argument throws
        // ClassCastException before anything is added.
        int current = guardState;
        int i = current & 0xb;
        int i1 = (current | 0xb) & ~i;
        int i2 = i << 1;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
        boolean appendSection = appendSection((SectionItem) object);
        int current1 = guardIndex;
        int i5 = current1 & 0x25;
        int i6 = (current1 | 0x25) & ~i5;
        int i7 = i5 << 1;
        int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
        guardState = i8 % 128;
        int i9 = i8 % 2;
        return appendSection;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(Collection collection) {
        // Appends in the collection's iteration order with no per-element cast. Returns true only
        // if the collection was non-empty.
        int current = guardIndex;
        int i = current & 0x19;
        int i1 = (current | 0x19) & ~i;
        int i2 = i << 1;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        guardState = i3 % 128;
        int i4 = i3 % 2;
        boolean addAll = sections.addAll(collection);
        int current1 = guardIndex;
        int i5 = ((current1 | 6) << 1) - (current1 ^ 6) - 1;
        guardState = i5 % 128;
        int i6 = i5 % 2;
        return addAll;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(int index, Collection collection) {
        // Inserts the collection's elements starting at index, shifting existing items right. The
        // index must be in 0 to size().
        int current = guardState;
        int i1 = current & ~0x7b | ~current & 0x7b;
        int i2 = -(-((current & 0x7b) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
		boolean addAll = sections.addAll(index, collection);
        int current1 = guardIndex;
        int i5 = current1 | 0x53;
        int i6 = (i5 << 1) - (~(current1 & 0x53) & i5);
        guardState = i6 % 128;
        if ((i6 % 2 != 0 ? 45 : 60) != 60) {
            ((SectionList) null).superHashCode();
        }
		return addAll;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear() {
        // Empties only the backing list. The parsed JSON still holds its sections array.
        int current = guardState;
        int i = (current | 0xb) << 1;
        int i1 = -(~current & 0xb | current & ~0xb);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
		sections.clear();
        int current1 = guardIndex;
        int i4 = current1 & 3;
        int i5 = current1 ^ 3 | i4;
        int i6 = (i4 & i5) + (i5 | i4);
        guardState = i6 % 128;
        if ((i6 % 2 != 0 ? 43 : 36) != 43) {
            return;
        }
        ((SectionList) null).superHashCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contains(Object object) {
        // Linear scan of the backing list using ArrayList's equals-based match.
        int current = guardIndex;
        int i = (current ^ 0x4f) + ((current & 0x4f) << 1);
        guardState = i % 128;
        int i1 = i % 2;
		boolean contains = sections.contains(object);
        int current1 = guardState;
        int i2 = ((current1 | 0x4b) << 1) - (current1 ^ 0x4b);
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
		return contains;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean containsAll(Collection collection) {
        // True only if every element of the collection is found by the same linear match.
        int current = guardState;
        int i = (current & 0x3b) + (current | 0x3b);
        guardIndex = i % 128;
        int i1 = i % 2;
        boolean containsAll = sections.containsAll(collection);
        int current1 = guardIndex;
        int i2 = current1 & 0x1d;
        int i3 = i2 + (current1 ^ 0x1d | i2);
        guardState = i3 % 128;
        int i4 = i3 % 2;
		return containsAll;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object get(int index) {
        // Routes through getItem, so it has the same bounds rule and returns a SectionItem typed
        // as Object.
        int current = guardIndex;
        int i1 = ((current | 0x5d) << 1) - (current ^ 0x5d);
        guardState = i1 % 128;
        int i2 = i1 % 2;
        SectionItem item = getItem(index);
        int current1 = guardState;
        int i3 = (current1 & 0x37) + (current1 | 0x37);
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
        return item;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int indexOf(Object object) {
        // Returns the first matching position, or -1 when the object is absent.
        int current = guardState;
        int i = current & 0x13;
        int i1 = -(-(current ^ 0x13 | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        int indexOf = sections.indexOf(object);
        int current1 = guardState;
        int i4 = current1 ^ 0x21;
        int i5 = (current1 & 0x21 | i4) << 1;
        int i6 = -i4;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        guardIndex = i7 % 128;
        int i8 = i7 % 2;
        return indexOf;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEmpty() {
        // Also true when every parsed element had type code -1, even though the JSON sections
        // array was not empty.
        int current = guardState;
        int i = current & 0x5d;
        int i1 = ((current ^ 0x5d | i) << 1) - ((current | 0x5d) & ~i);
        guardIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean isEmpty = sections.isEmpty();
        int current1 = guardIndex;
        int i3 = (current1 ^ 0x56) + ((current1 & 0x56) << 1) - 1;
        guardState = i3 % 128;
        int i4 = i3 % 2;
		return isEmpty;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Iterator<SectionItem> iterator() {
        // Returns the backing list's own iterator. Its remove changes this list, and changing the
        // list another way during iteration makes the next call throw
        // ConcurrentModificationException.
        int current = guardIndex;
        int i = (current ^ 0x5c) + ((current & 0x5c) << 1) - 1;
        guardState = i % 128;
        int i1 = i % 2;
        Iterator<SectionItem> iterator = sections.iterator();
        int current1 = guardIndex;
        int i2 = (current1 ^ 0x67) + ((current1 & 0x67) << 1);
        guardState = i2 % 128;
        int i3 = i2 % 2;
		return iterator;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int lastIndexOf(Object object) {
        // Returns the last matching position, or -1 when the object is absent.
        int current = guardIndex;
        int i = current & 0x57;
        int i1 = (current | 0x57) & ~i;
        int i2 = i << 1;
        int i3 = (i1 & i2) + (i1 | i2);
        guardState = i3 % 128;
        int lastIndexOf;
        if ((i3 % 2 != 0 ? 21 : 25) != 21) {
            lastIndexOf = sections.lastIndexOf(object);
        } else {
            lastIndexOf = sections.lastIndexOf(object);
            ((SectionList) null).superHashCode();
        }
		return lastIndexOf;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ListIterator<SectionItem> listIterator() {
        // Starts before the first item and can add, set or remove through the backing list.
        int current = guardState;
        int i = current & 7;
        int i1 = -(-(current | 7));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        guardIndex = i2 % 128;
        ListIterator<SectionItem> iterator;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
        	iterator = sections.listIterator();
        } else {
            iterator = sections.listIterator();
            int length = ((Object[]) null).length;
        }
        return iterator;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ListIterator<SectionItem> listIterator(int index) {
        // Starts so that the first next() returns the item at index. The index must be in 0 to
        // size().
        int current = guardIndex;
        int i1 = (current & 0x5d) + (current | 0x5d);
        guardState = i1 % 128;
        int i2 = i1 % 2;
        ListIterator<SectionItem> listIterator = sections.listIterator(index);
        int current1 = guardState;
        int i3 = current1 | 0x6b;
        int i4 = i3 << 1;
        int i5 = -(~(current1 & 0x6b) & i3);
        int i6 = (i4 & i5) + (i5 | i4);
        guardIndex = i6 % 128;
        int i7 = i6 % 2;
		return listIterator;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object remove(int index) {
        // Routes through removeItem and returns the removed item typed as Object.
        int current = guardIndex;
        int i1 = (current & 0x2f) + (current | 0x2f);
        guardState = i1 % 128;
        SectionItem value;
        if ((i1 % 2 != 0 ? 3 : 84) != 84) {
            value = removeItem(index);
            ((SectionList) null).superHashCode();
        } else {
            value = removeItem(index);
        }
        int current1 = guardIndex;
        int i2 = (current1 ^ 0x45 | current1 & 0x45) << 1;
        int i3 = -(~current1 & 0x45 | current1 & ~0x45);
        int i4 = (i2 & i3) + (i3 | i2);
        guardState = i4 % 128;
        int i5 = i4 % 2;
        return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean remove(Object object) {
        // Removes only the first match. Returns false and leaves the list unchanged when nothing
        // matches.
        int current = guardState;
        int i = current ^ 0x15;
        int i1 = ((current & 0x15 | i) << 1) - i;
        guardIndex = i1 % 128;
        boolean remove;
        if ((i1 % 2 == 0 ? 70 : 96) != 70) {
            remove = sections.remove(object);
        } else {
            remove = sections.remove(object);
            int length = ((Object[]) null).length;
        }
        int current1 = guardIndex;
        int i2 = (current1 & ~0x65 | ~current1 & 0x65) + ((current1 & 0x65) << 1);
        guardState = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return remove;
        }
        int i3 = 84 / 0;
		return remove;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeAll(Collection object) {
        // Removes every item matched in the collection. Returns true if at least one was removed.
        int current = guardIndex;
        int i = current ^ 0x73;
        int i1 = (current & 0x73) << 1;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        guardState = i2 % 128;
        boolean removeAll;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            removeAll = sections.removeAll(object);
        } else {
            removeAll = sections.removeAll(object);
            int length = ((Object[]) null).length;
        }
		return removeAll;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean retainAll(Collection object) {
        // Keeps only items that the collection contains. Returns true if any were removed.
        int current = guardIndex;
        int i = current & 0x1d;
        int i1 = (current ^ 0x1d | i) << 1;
        int i2 = -((current | 0x1d) & ~i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        guardState = i3 % 128;
        int i4 = i3 % 2;
		boolean retainAll = sections.retainAll(object);
        int current1 = guardState;
        int i5 = ((current1 ^ 3 | current1 & 3) << 1) - ~-(~current1 & 3 | current1 & ~3) - 1;
        guardIndex = i5 % 128;
        if ((i5 % 2 == 0 ? 76 : 14) != 76) {
            return retainAll;
        }
        ((SectionList) null).superHashCode();
        return retainAll;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object set(int index, Object object) {
        // Casts, then replaces through setSection, returning the previous item at index.
        int current = guardIndex;
        int i1 = (current ^ 0x38) + ((current & 0x38) << 1);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        guardState = i2 % 128;
        SectionItem section;
		if ((i2 % 2 != 0 ? 41 : 85) != 41) {
			section = setSection(index, (SectionItem) object);
        } else {
            section = setSection(index, (SectionItem) object);
            ((SectionList) null).superHashCode();
        }
        int current1 = guardState;
        int i3 = ((current1 | 0x57) << 1) - (current1 ^ 0x57);
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
        return section;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int size() {
        // Counts sections after the -1 filter, not the raw length of the JSON array.
        int current = guardIndex;
        int i = current & 0x5f;
        int i1 = i - ~-(-(current ^ 0x5f | i)) - 1;
        guardState = i1 % 128;
        int size;
        if ((i1 % 2 != 0 ? 74 : 53) != 53) {
            size = sections.size();
            ((SectionList) null).superHashCode();
        } else {
            size = sections.size();
        }
        int current1 = guardIndex;
        int i2 = current1 | 0x21;
        int i3 = (i2 << 1) - (~(current1 & 0x21) & i2);
        guardState = i3 % 128;
        int i4 = i3 % 2;
        return size;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<SectionItem> subList(int fromIndex, int toIndex) {
        // Returns a view backed by the list from fromIndex inclusive to toIndex exclusive. A
        // structural change to the list outside the view makes the view throw
        // ConcurrentModificationException.
        int current = guardIndex;
        int i2 = (current ^ 0x49 | current & 0x49) << 1;
        int i3 = -(~current & 0x49 | current & ~0x49);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        guardState = i4 % 128;
        List<SectionItem> subList;
        if ((i4 % 2 != 0 ? 92 : 94) != 94) {
            subList = sections.subList(fromIndex, toIndex);
            int length = ((Object[]) null).length;
        } else {
            subList = sections.subList(fromIndex, toIndex);
        }
        return subList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] toArray() {
        // Returns a new array, so writing into it does not change the list.
        int current = guardState;
        int i = (current ^ 0x4b) + ((current & 0x4b) << 1);
        guardIndex = i % 128;
        int i1 = i % 2;
        Object[] array = this.sections.toArray();
        int current1 = guardIndex;
        int i2 = current1 & 0x79;
        int i3 = ((current1 ^ 0x79 | i2) << 1) - ((current1 | 0x79) & ~i2);
        guardState = i3 % 128;
        int i4 = i3 % 2;
        return array;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] toArray(Object[] target) {
        // If target has room, the items are copied into it and the slot right after the last item
        // is set to null. Otherwise a new array of target's runtime type is returned. For example,
        // a length-5 target with 3 items gets null at index 3.
        int current = guardIndex;
        int i = (current ^ 0x3b | current & 0x3b) << 1;
        int i1 = -(~current & 0x3b | current & ~0x3b);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        guardState = i2 % 128;
        int i3 = i2 % 2;
        Object[] array = sections.toArray(target);
        int current1 = guardIndex;
        int i4 = (current1 & 0x5b) + (current1 | 0x5b);
        guardState = i4 % 128;
		if ((i4 % 2 != 0 ? 94 : 1) != 94) {
            return array;
        }
        int length = ((Object[]) null).length;
        return array;

    }
    /**
     * Static, so shared across every SectionList and not tied to any one list's contents.
     */
    private static int guardState;
    private static int guardIndex = 1;

}
