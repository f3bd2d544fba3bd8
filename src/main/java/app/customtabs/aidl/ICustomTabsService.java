/*
 * Binder client for a custom-tabs service. asInterface returns the object itself when the binder
 * is local and implements this interface, and otherwise wraps it in a Proxy. Each Proxy method
 * writes the interface token and its argument into a pooled Parcel and sends it by a fixed
 * transaction code. It then reads any remote exception and returns the reply int as a boolean.
 * Checked exceptions escape unchecked through sneakyThrow.
 */
package app.customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ICustomTabsService extends IInterface {
    public abstract static class Stub extends Binder
	implements ICustomTabsService
    {
	public static ICustomTabsService asInterface(IBinder obj){
	    if (obj == null) return null;
	    // A non-null result means the binder lives in this process, so calls skip marshalling
	    // entirely.
	    IInterface iface = obj.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            return (iface != null && (iface instanceof ICustomTabsService))
		? (ICustomTabsService) iface : new Proxy(obj);
	}
      
      public static class Proxy implements ICustomTabsService
      {
	  public IBinder remote;

	  public Proxy(IBinder remote){ this.remote = remote; }

	  @Override
	  public IBinder asBinder(){ return remote; }

	  @Override
	  public boolean newSession(ICustomTabsCallback cb){
	      try {
		Parcel p = Parcel.obtain();
		Parcel r = Parcel.obtain();
		try {
		    p.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
		    // A null callback fails here with a NullPointerException, which the outer catch
		    // rethrows unchanged.
		    p.writeStrongBinder(cb.asBinder());
		    // Code 3 and the write order (token, then binder) are what the receiving side matches
		    // to decode this call; warmup uses code 2 with a long.
		    remote.transact(3, p, r, 0);
		    // This must run before readInt, because the reply starts with the exception header and
		    // it throws if the remote call failed.
		    r.readException();
		    return 0 != r.readInt();
		} finally {
		    // Runs on every path, returning both parcels to the pool even when transact or
		    // readException throws.
		    r.recycle();
		    p.recycle();
		}
	      } catch (Throwable t) {
		  throw sneakyThrow(t);
	      }
	    }
      
	  @Override
	  public boolean warmup(long flags){
	      try {
		Parcel p = Parcel.obtain();
		Parcel r = Parcel.obtain();
		try {
		    p.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
		    p.writeLong(flags);
		    remote.transact(2, p, r, 0);
		    r.readException();
		    return 0 != r.readInt();
		} finally {
		    r.recycle();
		    p.recycle();
		}
	      } catch (Throwable t) {
		  throw sneakyThrow(t);
	      }
	    }

	  // Rethrows the binder's checked exceptions without declaring them
	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	      // The cast is erased, so any Throwable, checked or not, is thrown as is; the declared
	      // return type only lets callers write "throw sneakyThrow(t)".
	      throw (T) thrown;
	  }
    
      }
  }

    public abstract boolean warmup(long arg1);
    public abstract boolean newSession(ICustomTabsCallback arg1);
}
