/*
 * Binder interface for sending a Bundle to another process. asInterface returns the local
 * implementation when the binder lives in the same process; otherwise it wraps the binder in a
 * proxy. The proxy writes the Bundle into a Parcel and sends it as transaction code 1 under the
 * descriptor com.mcs.aidl.IMcsSdkService.
 */
package app.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface{
    void sendBundle(Bundle bundle) throws RemoteException;
    abstract class McsSdkServiceStub extends Binder implements McsSdkService{
        public static McsSdkService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Same descriptor that sendBundle writes as its interface token, so both sides must
            // agree on it.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if(queryLocalInterface !=null && (queryLocalInterface instanceof McsSdkService))
                return (McsSdkService) queryLocalInterface;
            return new McsSdkServiceProxy(iBinder);
        }

        public static class McsSdkServiceProxy implements McsSdkService{
            /**
             * Fallback that getDefaultImpl reads when transact returns false; while it is null, no
             * fallback call is made.
             */
            public static McsSdkService sDefaultImpl;
            public IBinder remote;
            public McsSdkServiceProxy(IBinder iBinder){
                remote = iBinder;
            }

            @Override
            public IBinder asBinder(){
                return remote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException{
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try{
                    obtain.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // A leading 1 or 0 flag tells the reader whether a Bundle follows, so a null
                    // bundle is sent as just the flag 0.
                    if(bundle!= null){
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain,0);
                    }else {
                        obtain.writeInt(0);
                    }
                    // 远程调用失败时交给默认实现处理
                    if(!remote.transact(1, obtain, obtain2, 0) && McsSdkServiceStub.getDefaultImpl() != null){
                        McsSdkServiceStub.getDefaultImpl().sendBundle(bundle);
                        return;
                    }
                    // Rethrows here any exception the remote side wrote into the reply parcel.
                    obtain2.readException();
                }finally {
                    // Both parcels come from the pool via obtain, so they are recycled even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static McsSdkService getDefaultImpl(){
            return McsSdkServiceProxy.sDefaultImpl;
        }
    }
}
