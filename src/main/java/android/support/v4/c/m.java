package android.support.v4.c;

/**
 * Int-keyed map that deletes lazily. Removed slots get the sentinel a and b is set, and d()
 * compacts before any index-based read.
 */
public class m
    implements Cloneable
{

    /**
     * Static, so clones share this sentinel and still recognise deletions that are pending.
     */
    private static final Object a = new Object();
    private boolean b;
    private int c_3[];
    private int e;
    private Object d[];

    public m()
    {
        this(10);
    }

    public m(int i)
    {
        b = false;
        if (i == 0)
        {
            c_3 = c.a;
            d = c.c;
        } else
        {
            i = c.a(i);
            c_3 = new int[i];
            d = new Object[i];
        }
        e = 0;
    }

    /**
     * Shifts live entries left in order and nulls the vacated value slots so they hold no
     * references. Keys past the new end are left as they are.
     */
    private void d()
    {
        int i = e;
        int k = 0;
        int keys[] = c_3;
        Object values[] = d;
        for (int j = 0; j < i; j++)
        {
            Object value = values[j];
            if (value != a)
            {
                if (j != k)
                {
                    keys[k] = keys[j];
                    values[k] = value;
                    values[j] = null;
                }
                k++;
            }
        }
        b = false;
        e = k;
    }

    /**
     * Both arrays are copied, but the stored values are shared with the original. m implements
     * Cloneable, so the null return is not reached.
     */
    public m a()
    {
        m copy;
        try
        {
            copy = (m)super.clone();
            copy.c_3 = c_3.clone();
            copy.d = d.clone();
        }
        catch (CloneNotSupportedException exception)
        {
            return null;
        }
        return copy;
    }

    public void delete(int i)
    {
        // A negative result means the key is absent. Deleting an absent or already deleted key
        // changes nothing.
        i = c.a(c_3, e, i);
        if (i >= 0 && d[i] != a)
        {
            d[i] = a;
            b = true;
        }
    }

    public int a(int i)
    {
        if (b)
        {
            d();
        }
        return c_3[i];
    }

    public int b()
    {
        if (b)
        {
            d();
        }
        return e;
    }

    public Object b(int i)
    {
        if (b)
        {
            d();
        }
        return d[i];
    }

    /**
     * Only values are nulled; keys and array capacity stay.
     */
    public void c()
    {
        int j = e;
        Object values[] = d;
        for (int i = 0; i < j; i++)
        {
            values[i] = null;
        }

        e = 0;
        b = false;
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
        // b() above has already compacted, so e counts only live entries. The capacity guess is 28
        // chars per entry, so 5 entries start at 140.
        StringBuilder builder = new StringBuilder(e * 28);
        builder.append('{');
        for (int i = 0; i < e; i++)
        {
            if (i > 0)
            {
                builder.append(", ");
            }
            builder.append(a(i));
            builder.append('=');
            Object value = b(i);
            // Appending the map to itself would recurse, so a self-reference is printed as text.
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
