/*
 * Defines a three-call Binder interface for a Custom Tabs service, plus a Stub whose asInterface
 * returns either an in-process implementation or a Proxy that marshals calls across processes.
 * Each Proxy method writes the interface token and its arguments into a Parcel, sends it with
 * transact under a fixed code, and decodes an int reply as a boolean. If transact returns false
 * and a default implementation has been set, the call goes to that implementation instead.
 */
package customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

/**
 * Binder interface through which clients talk to the Custom Tabs service.
 */
public interface ICustomTabsService extends IInterface {
  abstract class Stub extends Binder implements ICustomTabsService {
    public Stub() {
    }
    /**
     * A null binder gives null. A binder whose local interface already implements this type is
     * returned as is, and any other binder is wrapped in a Proxy.
     */
    public static ICustomTabsService asInterface(IBinder binder) {
      if(binder == null) {
        return null;
      } else {
        // This descriptor must equal the token each Proxy method writes first, because the
        // receiving side checks it before it reads any arguments.
        IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
        return (ICustomTabsService)(localInterface != null && localInterface instanceof ICustomTabsService?(ICustomTabsService)localInterface:new Proxy(binder));
      }
    }
    public static ICustomTabsService getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    private static class Proxy implements ICustomTabsService {
    private IBinder mRemote;
    /**
     * Fallback used when transact returns false; Stub.getDefaultImpl reads it.
     */
    public static ICustomTabsService sDefaultImpl;
    Proxy(IBinder remote) {
      this.mRemote = remote;
    }

    public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
        data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
        IBinder callbackBinder;
        // A null callback is written as a null binder, so the argument slot is always present in
        // the parcel.
        if(callback != null) {
          callbackBinder = callback.asBinder();
        } else {
          callbackBinder = null;
        }

        data.writeStrongBinder(callbackBinder);
        // Sends under transaction code 3. A false return with no default implementation falls
        // through to reading the reply.
        if(!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
          result = Stub.getDefaultImpl().newSession(callback);
          return result;
        }

        // readException rethrows an exception written by the remote side. Otherwise the next int
        // is the result, and any nonzero value means true.
        reply.readException();
        result = false;
        if(reply.readInt() != 0) {
          result = true;
        }
      } finally {
        // Runs on every exit, including the early return through the default implementation, so
        // both parcels are always recycled.
        reply.recycle();
        data.recycle();
      }

      return result;
    }

    public boolean warmup(long value) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
        data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
        data.writeLong(value);
        if(!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
          result = Stub.getDefaultImpl().warmup(value);
          return result;
        }

        reply.readException();
        result = false;
        if(reply.readInt() != 0) {
          result = true;
        }
      } finally {
        reply.recycle();
        data.recycle();
      }

      return result;
    }

    public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
        data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
        IBinder callbackBinder;
        if(callback != null) {
          callbackBinder = callback.asBinder();
        } else {
          callbackBinder = null;
        }

        data.writeStrongBinder(callbackBinder);
        // The 1 or 0 flag tells the reader whether a Bundle follows; null extras writes only the
        // 0.
        if(extras != null) {
          data.writeInt(1);
          extras.writeToParcel(data, 0);
        } else {
          data.writeInt(0);
        }

        if(!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
          result = Stub.getDefaultImpl().newSessionWithExtras(callback, extras);
          return result;
        }

        reply.readException();
        result = false;
        if(reply.readInt() != 0) {
          result = true;
        }
      } finally {
        reply.recycle();
        data.recycle();
      }

      return result;
    }

    /**
     * Returns the remote binder, not this proxy object.
     */
    public IBinder asBinder() {
      return this.mRemote;
    }
    }
  }

   boolean newSession(ICustomTabsCallback callback) throws RemoteException;
   boolean warmup(long value) throws RemoteException;
   // Sends the callback together with an optional extras bundle.
   boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) throws RemoteException;
}
