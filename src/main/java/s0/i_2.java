/*
 * Plays several unrelated roles, chosen by the constructor used and by how a and b are read. c
 * saves a batch of events in one transaction, then notifies observers. f binds b's argument array
 * into a statement, and the Throwable constructor yields a t2_2 entry named db_exception that
 * carries a stack trace. The no-argument form holds two LinkedLists that b drains, and g sends a
 * request through b. Each method casts a and b to its own expected types, so calling it on an
 * instance built for another role throws ClassCastException.
 */
package s0;

import app.engine.b0_2;
import app.engine.b1_2;
import app.engine.e2;
import app.engine.o2_2;
import app.engine.q1_2;
import app.engine.s0_2;
import app.engine.s2_2;
import app.engine.t2_2;
import app.engine.y_2;
import app.engine.z1_2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class i_2 implements v0.d_2, t2_2 {
    public final Object a;
    public final Object b;

    public i_2(Object source, Object data) {
        this.a = source;
        this.b = data;
    }

    public i_2() {
        this.a = new LinkedList<>();
        this.b = new LinkedList<>();
    }

    public i_2(Throwable throwable) {
        this.a = "db_exception";
        this.b = throwable;
    }

    public final void c(List evts) {
        // An empty batch returns before any database is opened.
        if (evts.isEmpty()) {
            return;
        }
        b0_2 statistics = ((a2.e_2) this.a).d;
        // Events are sorted into these lists during the inserts so that observers are called only
        // after the transaction has ended.
        List oldEventsList = new ArrayList(4);
        List eventV3List = new ArrayList(4);
        Objects.requireNonNull(((a2.e_2) this.a).c);
        SQLiteDatabase database = null;
        try {
            database = ((e2) this.b).getWritableDatabase();
            database.beginTransaction();
            Iterator it = evts.iterator();
            ContentValues contentValues = null;
            while (it.hasNext()) {
                q1_2 event = (q1_2) it.next();
                // An event with an empty m takes the default from c.i before it is stored.
                if (TextUtils.isEmpty(event.m)) {
                    event.m = ((a2.e_2) this.a).c.i;
                }

                ((a2.e_2) this.a).w.d(event);
                String name = event.n();
                contentValues = event.c(contentValues);
                // The new row id is kept in event.b; SQLiteDatabase.insert returns -1 on failure
                // rather than throwing.
                event.b = database.insert(name, null, contentValues);
                // Events for the eventv3 table later go to the v3 observer, other s2_2 events go
                // to the session observer, and any other event is only stored.
                if ("eventv3".equals(event.n())) {
                    eventV3List.add(event);
                } else if (event instanceof s2_2) {
                    oldEventsList.add((s2_2) event);
                }

                s0_2.h("event_save_db", event);
            }
            // A throw anywhere in the loop skips this mark, so ending the transaction would roll
            // back the whole batch.
            database.setTransactionSuccessful();
        } catch (Throwable th) {
            ((a2.e_2) this.a).c.p.g(5, null, "Insert to table failed", th);
            // e2.a hears of the failure unless the first event is a y_2; events added to the lists
            // before the failure are still passed to observers below.
            if (evts.size() > 0 && !(evts.get(0) instanceof y_2)) {
                ((e2) this.b).a(th);
            }
        } finally {
            // s0_2.f receives the database even when getWritableDatabase threw and it is still
            // null.
            s0_2.f(database);
        }

        // Each notification loop has its own catch, so a failing v3 observer does not stop the
        // session notifications, though one failure ends the rest of its own loop.
        try {
            Iterator it2 = eventV3List.iterator();
            while (it2.hasNext()) {
                q1_2 event2 = (q1_2) it2.next();
                if ("eventv3".equals(event2.n())) {
                    o2_2 v3Event = (o2_2) event2;
                    z1_2 observer = ((a2.e_2) this.a).c.b;
                    String eventName = v3Event.t;
                    String param = v3Event.r;
                    // A null r is passed as a null JSONObject; a non-null r that is not valid JSON
                    // throws JSONException, which the catch below logs.
                    observer.a(eventName, param != null ? new JSONObject(param) : null);
                }
            }
        } catch (Throwable th2) {
            ((a2.e_2) this.a).c.p.g(5, null, "Notify event observer failed", th2);
        }

        try {
            Iterator it3 = oldEventsList.iterator();
            while (it3.hasNext()) {
                s2_2 evt = (s2_2) it3.next();
                ((a2.e_2) this.a).c.a.a(evt.b, evt.e);
            }
        } catch (Throwable th3) {
            ((a2.e_2) this.a).c.p.g(5, null, "Notify session observer failed ", th3);
        }
    }

    // Binds each argument at its 1-based position.
    @Override
    public final void f(v0.c_2 statement) {
        Object[] args = (Object[]) this.b;
        // A null array binds nothing.
        if (args != null) {
            int length = args.length;
            int index = 0;
            while (index < length) {
                Object arg = args[index];
                // Incrementing before the binds turns array slot 0 into statement position 1, and
                // the error message reports that same 1-based position.
                index++;
                if (arg == null) {
                    ((l_2) statement).q(index);
                    continue;
                }
                if (arg instanceof byte[]) {
                    byte[] value = (byte[]) arg;
                    ((l_2) statement).a(index, value);
                    continue;
                }
                if (arg instanceof Float) {
                    // Float is widened to double, so for example 0.1f binds as about 0.10000000149
                    // rather than 0.1.
                    double value = ((Float) arg).floatValue();
                    ((l_2) statement).b(index, value);
                    continue;
                }
                if (arg instanceof Double) {
                    double value = (Double) arg;
                    ((l_2) statement).b(index, value);
                    continue;
                }
                if (arg instanceof Long) {
                    long value = (Long) arg;
                    ((l_2) statement).k(index, value);
                    continue;
                }
                if (arg instanceof Integer) {
                    // Integer, Short and Byte are widened to long so that every whole-number type
                    // binds through k.
                    long value = ((Integer) arg).intValue();
                    ((l_2) statement).k(index, value);
                    continue;
                }
                if (arg instanceof Short) {
                    long value = ((Short) arg).shortValue();
                    ((l_2) statement).k(index, value);
                    continue;
                }
                if (arg instanceof Byte) {
                    long value = ((Byte) arg).byteValue();
                    ((l_2) statement).k(index, value);
                    continue;
                }
                if (arg instanceof String) {
                    String value = (String) arg;
                    ((l_2) statement).j(index, value);
                    continue;
                }
                // Boolean is checked last and binds as 1L for true and 0L for false; any other
                // type, such as a Character, throws IllegalArgumentException.
                if (!(arg instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                long value = ((Boolean) arg).booleanValue() ? 1L : 0L;
                ((l_2) statement).k(index, value);
            }
        }
    }

    @Override
    public final String a() {
        return (String) this.a;
    }

    /**
     * Meant for the Throwable form; the full printed stack trace is stored under the key stack.
     */
    @Override
    public final void a(JSONObject obj) throws JSONException {
        Throwable throwable = (Throwable) this.b;
        StringWriter out = new StringWriter();
        PrintWriter error = new PrintWriter(out);
        throwable.printStackTrace(error);
        obj.put("stack", out.toString());
    }

    /**
     * Moves every item from a into list and empties a while holding a's lock, so code adding to a
     * under the same lock loses nothing between copy and clear; for example, three queued items
     * return 3 and leave a empty.
     */
    public final int b(ArrayList list) {
        synchronized ((LinkedList) this.a) {
            int size = ((LinkedList) this.a).size();
            list.addAll((LinkedList) this.a);
            ((LinkedList) this.a).clear();
            return size;
        }
    }

    @Override
    public final JSONObject b() {
        return s0_2.c(this);
    }

    @Override
    public final String c() {
        return "exception";
    }

    @Override
    public final Object d() {
        String message = ((Throwable) this.b).getMessage();
        // A throwable without a message gives an empty string instead of null.
        return message == null ? "" : message;
    }

    @Override
    public final String e() {
        return (String) this.a;
    }

    public final String g(String str, byte[] bArr, Map map) throws y1.a_2 {
        // Casts b to b1_2 and the map to HashMap, so a map of any other class throws
        // ClassCastException; the leading 1 is passed through unchanged.
        return ((b1_2) this.b).c(1, str, (HashMap) map, bArr);
    }
}
