/*
 * An int-keyed map whose removals only mark a slot, with compaction deferred until a size or index
 * read. delete finds a slot through c.a(keys, size, key) and sets the garbage flag. a(i), b() and
 * b(i) then call gc() before reading, so indexes always refer to live entries packed from 0. clone
 * and a() copy both arrays so the copy and the original do not share slots.
 */
package android.support.v4.c;

/**
 * Int-keyed map that deletes lazily. Removed slots get the sentinel DELETED and garbage is set,
 * and gc() compacts before any index-based read.
 */
public class m
    implements Cloneable
{

    private static final Object DELETED = new Object();
    private boolean garbage;
    private int keys[];
    private int size;
    private Object values[];

    public m()
    {
        this(10);
    }

    /**
     * A requested capacity of 0 reuses the arrays c.a and c.c without allocating. Any other value
     * is first passed through c.a(i) to get the array length.
     */
    public m(int i)
    {
        garbage = false;
        if (i == 0)
        {
            keys = c.a;
            values = c.c;
        } else
        {
            i = c.a(i);
            keys = new int[i];
            values = new Object[i];
        }
        size = 0;
    }

    /**
     * Slides live entries left over DELETED slots in one pass and keeps their relative order.
     * Example: values [x, DELETED, z] with size 3 becomes [x, z, null] and size 2, with key 3
     * moved into slot 1.
     */
    private void gc()
    {
        int i = size;
        int k = 0;
        int keys[] = this.keys;
        Object values[] = this.values;
        for (int j = 0; j < i; j++)
        {
            Object value = values[j];
            if (value != DELETED)
            {
                if (j != k)
                {
                    keys[k] = keys[j];
                    values[k] = value;
                    // Clears the old slot so it holds no reference to a moved value. The key there
                    // is left as it was.
                    values[j] = null;
                }
                k++;
            }
        }
        garbage = false;
        size = k;
    }

    /**
     * super.clone() copies only the field references, so the two arrays are cloned to stop the
     * copy and the original from writing into each other's slots. The values themselves are
     * shared.
     */
    public m a()
    {
        m copy;
        try
        {
            copy = (m)super.clone();
            copy.keys = keys.clone();
            copy.values = values.clone();
        }
        catch (CloneNotSupportedException exception)
        {
            return null;
        }
        return copy;
    }

    /**
     * Does nothing when the key is absent (negative index) or its slot is already marked.
     */
    public void delete(int i)
    {
        i = c.a(keys, size, i);
        if (i >= 0 && values[i] != DELETED)
        {
            values[i] = DELETED;
            garbage = true;
        }
    }

    /**
     * Returns the key at the compacted position i. The index is not checked against size, only
     * against the array length.
     */
    public int a(int i)
    {
        if (garbage)
        {
            gc();
        }
        return keys[i];
    }

    public int b()
    {
        if (garbage)
        {
            gc();
        }
        return size;
    }

    public Object b(int i)
    {
        if (garbage)
        {
            gc();
        }
        return values[i];
    }

    /**
     * Nulls every value up to size and sets garbage to false, because no DELETED marks remain
     * within the cleared range.
     */
    public void c()
    {
        int j = size;
        Object values[] = this.values;
        for (int i = 0; i < j; i++)
        {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    public Object clone()
    {
        return a();
    }

    public String toString()
    {
        if (b() <= 0)
        {
            return "{}";
        }
        // b() has already compacted, so size counts only live entries. The capacity guess is 28
        // chars per entry, so 5 entries start at 140.
        StringBuilder builder = new StringBuilder(size * 28);
        builder.append('{');
        for (int i = 0; i < size; i++)
        {
            if (i > 0)
            {
                builder.append(", ");
            }
            builder.append(a(i));
            builder.append('=');
            Object value = b(i);
            // A map stored as its own value is printed as a label instead of calling its toString,
            // which would recurse without end.
            if (value != this)
            {
                builder.append(value);
            } else
            {
                builder.append("(this Map)");
            }
        }

        builder.append('}');
        return builder.toString();
    }
}
