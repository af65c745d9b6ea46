/*
 * Base for writes that bind entities into a statement taken from q_2 and run it. f handles one
 * entity and returns stmt.m(), while g binds and runs x() for each array element. Both hand the
 * statement to d in a finally block, so d runs even if the subclass's e throws.
 */
package s0;

public abstract class f_2 extends q_2 {
    public final int f(Object entity) {
        v0.e_2 stmt = a();
        try {
            e(stmt, entity);
            return stmt.m();
        } finally {
            d(stmt);
        }
    }

    public final void g(Object[] entities) {
        v0.e_2 stmt = a();
        try {
            for (Object entity : entities) {
                e(stmt, entity);
                // The same statement object is rebound and run for each entity, so e must set
                // every parameter it uses on each call.
                stmt.x();
            }
        } finally {
            d(stmt);
        }
    }

    public f_2(m_2 database) {
        super(database);
    }

    public abstract void e(v0.e_2 statement, Object entity);
}
