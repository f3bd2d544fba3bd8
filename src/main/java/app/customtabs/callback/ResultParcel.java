/*
 * Parcelable that carries a result callback across processes. The writing side lazily creates a
 * BinderCallback and writes its binder, and the reading side wraps the received binder with
 * IResultCallback.Stub.asInterface. A send on that binder reaches deliverResult, either directly
 * or through a DeliverTask posted to handler; here the empty body of deliverResult discards the
 * result.
 */
package app.customtabs.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultParcel implements Parcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new Parcelable.Creator<ResultParcel>() {
	@Override
	public ResultParcel createFromParcel(Parcel source) {
	    return new ResultParcel(source);
	}
	@Override
	public ResultParcel[] newArray(int size) {
	    return new ResultParcel[size];
	}};
    /**
     * Being final and null, this makes BinderCallback always call deliverResult directly instead
     * of posting.
     */
    public final Handler handler = null;
    public IResultCallback callback;
    
    public ResultParcel(Parcel in){ this.callback = IResultCallback.Stub.asInterface(in.readStrongBinder()); }

    @Override
    public int describeContents(){ return 0; }

    public void deliverResult(int resultCode, Bundle data){ }

    @Override
    public void writeToParcel(Parcel dest, int flags){
	// The lock ensures concurrent writes create one BinderCallback and all send the same binder.
	synchronized (this) {
	    if (this.callback == null){
		this.callback = new BinderCallback(); }
		dest.writeStrongBinder(this.callback.asBinder());
	    }
    }
    
    public class BinderCallback extends IResultCallback.Stub {
	@Override
	public void send(int code, Bundle data){
            // With a handler, delivery would move to the handler's thread; without one it runs on
            // the thread that made the binder call.
            if (handler != null){
		handler.post(new DeliverTask(code, data));
	    } else {
		deliverResult(code, data);
	    }
	}
    }

  public class DeliverTask implements Runnable{

      public final int resultCode;
      public final Bundle resultData;

      public DeliverTask(int resultCode, Bundle resultData){
	  this.resultCode = resultCode;
	  this.resultData = resultData;
      }
	@Override
	public void run(){
	    deliverResult(resultCode, resultData);
	}
    }
}
