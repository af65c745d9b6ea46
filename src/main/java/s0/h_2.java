/*
 * Server side of the IMultiInstanceInvalidationService Binder, passing each incoming call to
 * MultiInstanceInvalidationService$b. The object must be that subclass at run time, since each
 * branch casts this to it. Code 1 registers a callback with a name and replies with the int from
 * c. Code 2 unregisters a callback and removes its id from b, and code 3 forwards an id and table
 * names to b. Any code that is neither these nor the descriptor query goes to Binder's default
 * handling.
 */
package s0;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class h_2 extends Binder implements IInterface {
    public h_2() {
        // Registering the descriptor lets queryLocalInterface on this binder return the object
        // itself for callers in the same process.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered by writing the
                    // descriptor string.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // Code 3 writes nothing to reply, not even writeNoException.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int id = data.readInt();
                String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationService$b) this).b(id, tables);
                return true;
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            g callback = g.a_2.b(data.readStrongBinder());
            int id = data.readInt();
            MultiInstanceInvalidationService$b binder = (MultiInstanceInvalidationService$b) this;
            // Unregistering and removing the id happen under one lock on c, so no other code
            // holding that lock sees the callback gone while its id remains.
            synchronized (binder.this$0.c) {
                binder.this$0.c.unregister(callback);
                binder.this$0.b.remove(Integer.valueOf(id));
            }
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        g callback = g.a_2.b(data.readStrongBinder());
        String name = data.readString();
        int result = ((MultiInstanceInvalidationService$b) this).c(callback, name);
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
