/*
 * Binder interface for a callback that receives table names, under the descriptor
 * androidx.room.IMultiInstanceInvalidationCallback. a_2.b turns an IBinder into a g: a null binder
 * gives null, a same-process object that implements g is returned directly, and any other binder
 * is wrapped in the a_3 proxy. The proxy writes the descriptor and the table array into a Parcel
 * and transacts code 1.
 */
package s0;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface g extends IInterface {
    void a(String[] tables) throws RemoteException;

    abstract class a_2 extends Binder implements g {
        public static final int a;

        static {
            a = 0;
        }

        public static g b(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (localInterface != null && localInterface instanceof g) {
                return (g) localInterface;
            }
            return new a_3(binder);
        }

        public static final class a_3 implements g {
            public IBinder a;

            public a_3(IBinder remote) {
                a = remote;
            }

            @Override
            public final void a(String[] tables) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcel.writeStringArray(tables);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call
                    // does not wait; a false return from transact leads only to an unused read of
                    // a.
                    if (!a.transact(1, parcel, null, 1)) {
                        int ignored = g.a_2.a;
                    }
                } finally {
                    // The parcel is recycled in finally, so it returns to the pool even when
                    // transact throws RemoteException.
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return a;
            }
        }
    }
}
