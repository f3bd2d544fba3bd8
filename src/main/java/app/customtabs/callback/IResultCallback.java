/*
 * Carries a one-way result, an int code and an optional Bundle, across Binder under transaction
 * code 1. Proxy.send writes the interface token, the code, a presence flag and then the Bundle.
 * Stub.onTransact checks the token, reads the same fields in the same order and passes them to the
 * subclass's send, so both sides must change together.
 */
package app.customtabs.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a one-way result callback. Code 1 carries send; the descriptor must match
 * on both sides.
 */
public interface IResultCallback extends IInterface {
    public abstract static class Stub extends Binder implements IResultCallback
    {
	public static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

	public Stub(){ this.attachInterface(this, DESCRIPTOR); }

	/**
	 * Returns the in-process object when the binder is local, else a Proxy. A null binder gives
	 * null.
	 */
	public static IResultCallback asInterface(IBinder obj){
	    if (obj == null) return null;
	    IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
	    return (iface != null && (iface instanceof IResultCallback))
		? (IResultCallback) iface : new Proxy(obj);
	}

	@Override
	public IBinder asBinder(){ return this; }

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
	    if (code != 1) return super.onTransact(code, data, reply, flags);
	    // Throws SecurityException on any token other than DESCRIPTOR, before a single field is
	    // read.
	    data.enforceInterface(DESCRIPTOR);
	    int resultCode = data.readInt();
	    // A flag of 0 means null; any other value means a parcelled Bundle follows.
	    Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
	    send(resultCode, resultData);
	    return true;
	}

      public static class Proxy implements IResultCallback
      {
	  public IBinder remote;

	  public Proxy(IBinder remote){ this.remote = remote; }

	  @Override
	  public IBinder asBinder(){ return remote; }

	  @Override
	  public void send(int resultCode, Bundle resultData) throws RemoteException {
	      Parcel p = Parcel.obtain();
	      try {
		  p.writeInterfaceToken(DESCRIPTOR);
		  p.writeInt(resultCode);
		  if (resultData != null) {
		      p.writeInt(1);
		      resultData.writeToParcel(p, 0);
		  } else p.writeInt(0);
		  // One-way: no reply is read.
		  remote.transact(1, p, null, IBinder.FLAG_ONEWAY);
	      } finally {
		  // Recycled in finally so the pooled parcel is returned even when transact throws.
		  p.recycle();
	      }
	  }
      }
    }

    public abstract void send(int resultCode, Bundle resultData) throws RemoteException;
}
